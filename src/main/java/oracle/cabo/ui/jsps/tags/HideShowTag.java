/*
 * Maps the attributes of a JSP tag onto a HideShowBean. createUINode supplies the bean, and each
 * attribute has a pair of setters that write to the same UIConstants key: one stores a literal,
 * the other stores whatever parseBoundValue builds from the binding text. Literal text is
 * converted by the attribute's type before it is stored: flags go through parseBoolean, the
 * partial target list goes through parseStringArray, and text, destinations, script handlers and
 * style names are stored unchanged. The setters only record values, because storing, parsing and
 * converting are done by the inherited BaseUINodeTag methods, so behaviour on null, empty or
 * malformed text is decided there.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.layout.HideShowBean;

public class HideShowTag extends BaseUINodeTag
{
  /**
   * Supplies the node that the inherited attribute setters fill in; a new HideShowBean is returned
   * on each call, so no bean state is shared between calls.
   */
  protected MutableUINode createUINode() { return new HideShowBean(); }
  
  /**
   * The literal text is turned into a flag by parseBoolean before it is stored, unlike the plain
   * text attributes further down, which keep the string as written.
   */
  public void setSelected(String newSelected)
  {
    setAttributeValue(UIConstants.SELECTED_ATTR, parseBoolean(newSelected));
  }
  
  /**
   * The binding text is not read as a flag but handed to parseBoundValue, and the result is stored
   * through setBoundAttributeValue under the same SELECTED_ATTR key that the literal setter uses.
   */
  public void setSelectedBinding(String newSelectedBinding)
  {
    setBoundAttributeValue(UIConstants.SELECTED_ATTR,
                           parseBoundValue(newSelectedBinding));
  }
  
  /**
   * Stored as a parsed flag, the same way as selected.
   */
  public void setDisclosed(String newDisclosed)
  {
    setAttributeValue(UIConstants.DISCLOSED_ATTR, parseBoolean(newDisclosed));
  }
  
  public void setDisclosedBinding(String newDisclosedBinding)
  {
    setBoundAttributeValue(UIConstants.DISCLOSED_ATTR,
                           parseBoundValue(newDisclosedBinding));
  }
  
  /**
   * Stored exactly as given, with no parsing, so the bean receives the same string the page wrote.
   */
  public void setDisclosedText(String newDisclosedText)
  {
    setAttributeValue(UIConstants.DISCLOSED_TEXT_ATTR, newDisclosedText);
  }
  
  public void setDisclosedTextBinding(String newDisclosedTextBinding)
  {
    setBoundAttributeValue(UIConstants.DISCLOSED_TEXT_ATTR,
                           parseBoundValue(newDisclosedTextBinding));
  }
  
  public void setUndisclosedText(String newUndisclosedText)
  {
    setAttributeValue(UIConstants.UNDISCLOSED_TEXT_ATTR, newUndisclosedText);
  }
  
  public void setUndisclosedTextBinding(String newUndisclosedTextBinding)
  {
    setBoundAttributeValue(UIConstants.UNDISCLOSED_TEXT_ATTR,
                           parseBoundValue(newUndisclosedTextBinding));
  }
  
  /**
   * The destination is kept as a raw string, and no URL checking happens at this level.
   */
  public void setDestination(String newDestination)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, newDestination);
  }
  
  public void setDestinationBinding(String newDestinationBinding)
  {
    setBoundAttributeValue(UIConstants.DESTINATION_ATTR,
                           parseBoundValue(newDestinationBinding));
  }
  
  /**
   * formSubmitted and unvalidated are both converted with parseBoolean, so they accept the same
   * literal forms as selected and disclosed.
   */
  public void setFormSubmitted(String newFormSubmitted)
  {
    setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR,
                                   parseBoolean(newFormSubmitted));
  }
  
  public void setFormSubmittedBinding(String newFormSubmittedBinding)
  {
    setBoundAttributeValue(UIConstants.FORM_SUBMITTED_ATTR,
                           parseBoundValue(newFormSubmittedBinding));
  }
  
  public void setUnvalidated(String newUnvalidated)
  {
    setAttributeValue(UIConstants.UNVALIDATED_ATTR, parseBoolean(newUnvalidated));
  }
  
  public void setUnvalidatedBinding(String newUnvalidatedBinding)
  {
    setBoundAttributeValue(UIConstants.UNVALIDATED_ATTR,
                           parseBoundValue(newUnvalidatedBinding));
  }
  
  public void setFormName(String newFormName)
  {
    setAttributeValue(UIConstants.FORM_NAME_ATTR, newFormName);
  }
  
  public void setFormNameBinding(String newFormNameBinding)
  {
    setBoundAttributeValue(UIConstants.FORM_NAME_ATTR,
                           parseBoundValue(newFormNameBinding));
  }
  
  /**
   * The partial render mode is kept as an unparsed string, while partialTargets below is split
   * into an array.
   */
  public void setPartialRenderMode(String newPartialRenderMode)
  {
    setAttributeValue(UIConstants.PARTIAL_RENDER_MODE_ATTR, newPartialRenderMode);
  }
  
  public void setPartialRenderModeBinding(String newPartialRenderModeBinding)
  {
    setBoundAttributeValue(UIConstants.PARTIAL_RENDER_MODE_ATTR,
                           parseBoundValue(newPartialRenderModeBinding));
  }
  
  /**
   * parseStringArray turns the single attribute string into an array value before storage, so the
   * bean holds an array rather than the raw text.
   */
  public void setPartialTargets(String newPartialTargets)
  {
    setAttributeValue(UIConstants.PARTIAL_TARGETS_ATTR, 
                                   parseStringArray(newPartialTargets));
  }
  
  public void setPartialTargetsBinding(String newPartialTargetsBinding)
  {
    setBoundAttributeValue(UIConstants.PARTIAL_TARGETS_ATTR,
                           parseBoundValue(newPartialTargetsBinding));
  }
  
  /**
   * In this class inline style can be set only through a binding, because there is no literal
   * setter for INLINE_STYLE_ATTR.
   */
  public void setInlineStyleBinding(String value)
  {
    setBoundAttributeValue(UIConstants.INLINE_STYLE_ATTR,
                           parseBoundValue(value));
  }
  
  public void setStyleClass(String value)
  {
    setAttributeValue(UIConstants.STYLE_CLASS_ATTR, value);
  }
  
  public void setStyleClassBinding(String value)
  {
    setBoundAttributeValue(UIConstants.STYLE_CLASS_ATTR,
                           parseBoundValue(value));
  }
  
  public void setShortDesc(String value)
  {
    setAttributeValue(UIConstants.SHORT_DESC_ATTR, value);
  }
  
  public void setShortDescBinding(String value)
  {
    setBoundAttributeValue(UIConstants.SHORT_DESC_ATTR,
                           parseBoundValue(value));
  }
  
  /**
   * From here on the event handler attributes store their script text unchanged, and each one has
   * a binding twin whose value is built with parseBoundValue.
   */
  public void setOnClick(String value)
  {
    setAttributeValue(UIConstants.ON_CLICK_ATTR, value);
  }

  public void setOnClickBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_CLICK_ATTR,
                           parseBoundValue(value));
  }

  public void setOnDoubleClick(String value)
  {
    setAttributeValue(UIConstants.ON_DOUBLE_CLICK_ATTR, value);
  }
  
  public void setOnDoubleClickBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_DOUBLE_CLICK_ATTR,
                           parseBoundValue(value));
  }

  public void setOnMouseDown(String value)
  {
    setAttributeValue(UIConstants.ON_MOUSE_DOWN_ATTR, value);
  }

  public void setOnMouseDownBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_DOWN_ATTR,
                           parseBoundValue(value));
  }

  public void setOnMouseUp(String value)
  {
    setAttributeValue(UIConstants.ON_MOUSE_UP_ATTR, value);
  }

  public void setOnMouseUpBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_UP_ATTR,
                           parseBoundValue(value));
  }

  public void setOnMouseOver(String value)
  {
    setAttributeValue(UIConstants.ON_MOUSE_OVER_ATTR, value);
  }

  public void setOnMouseOverBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_OVER_ATTR,
                           parseBoundValue(value));
  }

  public void setOnMouseMove(String value)
  {
    setAttributeValue(UIConstants.ON_MOUSE_MOVE_ATTR, value);
  }

  public void setOnMouseMoveBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_MOVE_ATTR,
                           parseBoundValue(value));
  }

  public void setOnMouseOut(String value)
  {
    setAttributeValue(UIConstants.ON_MOUSE_OUT_ATTR, value);
  }

  public void setOnMouseOutBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_OUT_ATTR,
                           parseBoundValue(value));
  }

  public void setOnKeyPress(String value)
  {
    setAttributeValue(UIConstants.ON_KEY_PRESS_ATTR, value);
  }

  public void setOnKeyPressBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_KEY_PRESS_ATTR,
                           parseBoundValue(value));
  }

  public void setOnKeyDown(String value)
  {
    setAttributeValue(UIConstants.ON_KEY_DOWN_ATTR, value);
  }

  public void setOnKeyDownBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_KEY_DOWN_ATTR,
                           parseBoundValue(value));
  }

  public void setOnKeyUp(String value)
  {
    setAttributeValue(UIConstants.ON_KEY_UP_ATTR, value);
  }

  public void setOnKeyUpBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_KEY_UP_ATTR,
                           parseBoundValue(value));
  }

  /**
   * rendered is converted like the other flags, and the same RENDERED_ATTR pair appears in the
   * image and import-script tag handlers of this package.
   */
  public void setRendered(String value)
  {
    setAttributeValue(UIConstants.RENDERED_ATTR, parseBoolean(value));
  }
  
  public void setRenderedBinding(String value)
  {
    setBoundAttributeValue(UIConstants.RENDERED_ATTR,
                           parseBoundValue(value));
  }
}
