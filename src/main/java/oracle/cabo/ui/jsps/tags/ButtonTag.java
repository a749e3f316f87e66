package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.nav.ButtonBean;

/**
 * A tag that behaves like a button of action.
 */
public class ButtonTag extends BaseUINodeTag
{
  /**
   * Creates a ButtonBean.
   */
  protected MutableUINode createUINode()
  {
    // Each call returns a new bean.
    return new ButtonBean();
  }

  /**
   * Sets the destination attribute.
   * @param value the destination.
   */
  public void setDestination(String value)
  {
    // The literal setters store the string as given, with no parsing.
    setAttributeValue(UIConstants.DESTINATION_ATTR, value);
  }

  /**
   * Sets the destination using value binding.
   * @param value the value binding
   */
  public void setDestinationBinding(String value)
  {
    // Each Binding setter writes to the same attribute key as its literal twin, but stores the
    // parsed bound value instead of the text.
    setBoundAttributeValue(UIConstants.DESTINATION_ATTR,
                           parseBoundValue(value));
  }

  /**
   * Sets Name of a button or link.
   * @param name the string value
   */
  public void setName(String name)
  {
    // The name is stored as a plain string under NAME_ATTR.
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  /**
   * Sets Name of a button or link using value binding.
   * @param valueBinding
   */
  public void setNameBinding(String valueBinding)
  {
    setBoundAttributeValue(UIConstants.NAME_ATTR,
                           parseBoundValue(valueBinding));
  }

  /**
   * Sets text for the button.
   * @param text
   */
  public void setText(String text)
  {
    // Text is stored unparsed, so an empty string is kept as it is.
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  /**
   * Sets text for the button using value binding.
   * @param text of the value binding
   */
  public void setTextBinding(String text)
  {
    setBoundAttributeValue(UIConstants.TEXT_ATTR,
                           parseBoundValue(text));
  }

  /**
   * Sets TargetFrame.
   * @param targetFrame the string that specifies target context.
   */
  public void setTargetFrame(String targetFrame)
  {
    setAttributeValue(UIConstants.TARGET_FRAME_ATTR, targetFrame);
  }

  /**
   * Sets targetFrame using value binding.
   * @param valueBinding of the value to be bound
   */
  public void setTargetFrameBinding(String valueBinding)
  {
    setBoundAttributeValue(UIConstants.TARGET_FRAME_ATTR,
                           parseBoundValue(valueBinding));
  }

  /**
   * Sets the long description of the rendered object.
   * @param value
   */
  public void setLongDesc(String value)
  {
    setAttributeValue(UIConstants.LONG_DESC_ATTR, value);
  }

  /**
   * Sets the long description of the rendered object using value binding.
   * @param valueBinding of the value binding.
   */
  public void setLongDescBinding(String valueBinding)
  {
    setBoundAttributeValue(UIConstants.LONG_DESC_ATTR,
                           parseBoundValue(valueBinding));
  }

  /**
   * Set Selected on or off.
   * The constants are:
   * <br><b><code>true</code></b>
   * <br><b><code>false</code></b>
   */
  public void setSelected(String value)
  {
    // The string is converted by parseBoolean before storing, so the attribute holds the converted
    // value and not the text.
    setAttributeValue(UIConstants.SELECTED_ATTR,
                      parseBoolean(value));
  }

  /**
   * Sets Selected using value binding.
   * @param valueBinding of the value.
   */
  public void setSelectedBinding(String valueBinding)
  {
    // A bound selected value is left unparsed here, unlike the literal form.
    setBoundAttributeValue(UIConstants.SELECTED_ATTR,
                           parseBoundValue(valueBinding));
  }

  /**
   * Set Disabled on or off.
   * The constants are:
   * <br><b><code>true</code></b>
   * <br><b><code>false</code></b>
   */
  public void setDisabled(String value)
  {
    // This is converted the same way as selected.
    setAttributeValue(UIConstants.DISABLED_ATTR,
                      parseBoolean(value));
  }

  /**
   * Sets Disabled using value binding.
   * @param valueBinding of the value.
   */
  public void setDisabledBinding(String valueBinding)
  {
    setBoundAttributeValue(UIConstants.DISABLED_ATTR,
                           parseBoundValue(valueBinding));
  }

  /**
   * Sets the access key for the button.
   * Single character.
   * @param value the character.
   */
  public void setAccessKey(String value)
  {
    // parseChar turns the string into the single access-key character before it is stored.
    setAttributeValue(UIConstants.ACCESS_KEY_ATTR,
                      parseChar(value));
  }

  /**
   * Sets the access key for the button using valueBinding.
   * @param valueBinding of the value binding.
   */
  public void setAccessKeyBinding(String valueBinding)
  {
    setBoundAttributeValue(UIConstants.ACCESS_KEY_ATTR,
                           parseBoundValue(valueBinding));
  }

  /**
   * Sets onFocus event handler.
   * @param script the event handler.
   */
  public void setOnFocus(String script)
  {
    // Script text is passed through untouched; this class does not check it.
    setAttributeValue(UIConstants.ON_FOCUS_ATTR, script);
  }

  /**
   * Sets onFocus using value binding.
   * @param script value binding.
   */
  public void setOnFocusBinding(String script)
  {
    setBoundAttributeValue(UIConstants.ON_FOCUS_ATTR, parseBoundValue(script));
  }

  /**
   * Sets onBlur event handler.
   * @param script
   */
  public void setOnBlur(String script)
  {
    setAttributeValue(UIConstants.ON_BLUR_ATTR, script);
  }

  /**
   * Sets onBlur using value binding.
   * @param script of the value to be set
   */
  public void setOnBlurBinding(String script)
  {
    setBoundAttributeValue(UIConstants.ON_BLUR_ATTR, parseBoundValue(script));
  }

  /**
   * Sets the inline style using value binding.
   * @param binding of the value
   */
  public void setInlineStyleBinding(String binding)
  {
    // This class defines only the bound form for inline style.
    setBoundAttributeValue(UIConstants.INLINE_STYLE_ATTR,
                           parseBoundValue(binding));
  }

  /**
  * Set the style's class name.
  * This attribute is used for specifying styles for the
  * specific ButtonTag.
  * @param styleClass the name of the style
  */
  public void setStyleClass(String styleClass)
  {
    // The style class name is stored as a plain string.
    setAttributeValue(UIConstants.STYLE_CLASS_ATTR, styleClass);
  }

  /**
  * Sets Style using valueBinding.
  * @param binding of the value
  */
  public void setStyleClassBinding(String binding)
  {
    setBoundAttributeValue(UIConstants.STYLE_CLASS_ATTR,
                           parseBoundValue(binding));
  }

  /**
   * Sets the short description of the object.
   * @param shortDesc
   */
  public void setShortDesc(String shortDesc)
  {
    setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDesc);
  }

  /**
   * Sets the short description using valueBinding
   */
  public void setShortDescBinding(String shortDesc)
  {
    setBoundAttributeValue(UIConstants.SHORT_DESC_ATTR,
                           parseBoundValue(shortDesc));
  }

  /**
   * Allows running of a script when the the element is clicked.
   * @param script
   */
  public void setOnClick(String script)
  {
     // All event-handler setters follow one pattern: the literal form stores the script string,
     // and the Binding form stores a parsed bound value under the same key.
     setAttributeValue(UIConstants.ON_CLICK_ATTR, script);
  }

  /**
   * Allows running of a script when the the element is clicked
   * using value binding
   */
  public void setOnClickBinding(String script)
  {
    setBoundAttributeValue(UIConstants.ON_CLICK_ATTR, parseBoundValue(script));
  }

  /**
   * Allows running of a script when the the element is double-clicked.
   * @param script
   */
  public void setOnDoubleClick (String script)
  {
     setAttributeValue(UIConstants.ON_DOUBLE_CLICK_ATTR, script);
  }

  /**
   * Allows running of a script when the the element is double-clicked
   * using value binding
   */
  public void setOnDoubleClickBinding(String script)
  {
    setBoundAttributeValue(UIConstants.ON_DOUBLE_CLICK_ATTR,
                           parseBoundValue(script));
  }

  /**
   * Allows running of a script when the the mouse-button is pressed.
   * @param script
   */
  public void setOnMouseDown (String script)
  {
     setAttributeValue(UIConstants.ON_MOUSE_DOWN_ATTR, script);
  }

  /**
   * Allows running of a script when the the mouse-button is pressed
   * using value binding
   */
  public void setOnMouseDownBinding (String script)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_DOWN_ATTR,
                           parseBoundValue(script));
  }

  /**
   * Allows running of a script when the the mouse-button is released.
   * @param script
   */
  public void setOnMouseUp(String script)
  {
     setAttributeValue(UIConstants.ON_MOUSE_UP_ATTR, script);
  }

  /**
   * Allows running of a script when the the mouse-button is released
   * using value binding
   */
  public void setOnMouseUpBinding(String script)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_UP_ATTR,
                           parseBoundValue(script));
  }

  /**
   * Allows running of a script when the the mouse is moved over the element.
   * @param script
   */
  public void setOnMouseOver(String script)
  {
    setAttributeValue(UIConstants.ON_MOUSE_OVER_ATTR, script);
  }

  /**
   * Allows running of a script when the the mouse is moved over the element
   * using value binding
   */
  public void setOnMouseOverBinding(String script)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_OVER_ATTR,
                           parseBoundValue(script));
  }

  /**
   * Allows running of a script when the the mouse is moved within the element.
   * @param script
   */
  public void setOnMouseMove(String script)
  {
    setAttributeValue(UIConstants.ON_MOUSE_MOVE_ATTR, script);
  }

  /**
   * Allows running of a script when the the mouse is moved within the element
   * using value binding
   */
  public void setOnMouseMoveBinding(String script)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_MOVE_ATTR,
                           parseBoundValue(script));
  }

  /**
   * Allows running of a script when the the mouse is moved out of the element.
   * @param script
   */
  public void setOnMouseOut(String script)
  {
    setAttributeValue(UIConstants.ON_MOUSE_OUT_ATTR, script);
  }

  /**
   * Allows running of a script when the the mouse is moved out of the element
   * using value binding
   */
  public void setOnMouseOutBinding(String script)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_OUT_ATTR,
                           parseBoundValue(script));
  }

  /**
   * Allows running of a script when the the key is pressed.
   * @param script
   */
  public void setOnKeyPress(String script)
  {
    setAttributeValue(UIConstants.ON_KEY_PRESS_ATTR, script);
  }

  /**
   * Allows running of a script when the the key is pressed
   * using value binding
   */
  public void setOnKeyPressBinding(String script)
  {
    setBoundAttributeValue(UIConstants.ON_KEY_PRESS_ATTR,
                           parseBoundValue(script));
  }

  /**
   * Allows running of a script when the the key is pressed down.
   * @param script
   */
  public void setOnKeyDown(String script)
  {
    setAttributeValue(UIConstants.ON_KEY_DOWN_ATTR, script);
  }

  /**
   * Allows running of a script when the the key is pressed down
   * using value binding
   */
  public void setOnKeyDownBinding(String script)
  {
    setBoundAttributeValue(UIConstants.ON_KEY_DOWN_ATTR,
                           parseBoundValue(script));
  }

  /**
   * Allows running of a script when the the key is released.
   * @param script
   */
  public void setOnKeyUp(String script)
  {
    setAttributeValue(UIConstants.ON_KEY_UP_ATTR, script);
  }

  /**
   * Allows running of a script when the the key is released
   * using value binding
   */
  public void setOnKeyUpBinding(String script)
  {
    setBoundAttributeValue(UIConstants.ON_KEY_UP_ATTR,
                           parseBoundValue(script));
  }

  /**
   * Sets rendered or not.
   * @param value
   */
  public void setRendered(String value)
  {
    // Rendered is converted by parseBoolean, like selected and disabled.
    setAttributeValue(UIConstants.RENDERED_ATTR, parseBoolean(value));
  }
  /**
   * Sets rendered or not using valueBinding.
   * @param valueBinding
   */
  public void setRenderedBinding(String valueBinding)
  {
    // The bound form of rendered is left unparsed, like the other Binding setters.
    setBoundAttributeValue(UIConstants.RENDERED_ATTR,
                           parseBoundValue(valueBinding));
  }
}
