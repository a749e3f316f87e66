/*
 * JSP tag handler that builds a FormParameterBean and copies the tag's attributes onto it.
 * createUINode supplies the node through the hook inherited from BaseUINodeTag, and the setters,
 * which the JSP container calls with the attribute text, store values through the inherited
 * setAttributeValue and setBoundAttributeValue. Attributes come in pairs: the plain setter stores
 * the literal string, while the Binding setter first turns the string into a bound value with
 * parseBoundValue. The only conversion in the plain setters is for rendered, whose text goes
 * through parseBoolean.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.form.FormParameterBean;

/**
 * Tag corresponding to FormParameter
 */
public class FormParameterTag extends BaseUINodeTag
{
  /**
   * Factory hook that returns a fresh FormParameterBean, so each call yields a separate node
   * rather than a shared one.
   */
  protected MutableUINode createUINode()
  {
    return new FormParameterBean();
  }

  /**
   * Stores the text unchanged under NAME_ATTR; setNameBinding targets the same key with a parsed
   * bound value instead.
   */
  public void setName(String name)
  {
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public void setNameBinding(String name)
  {
    setBoundAttributeValue(UIConstants.NAME_ATTR, parseBoundValue(name));
  }

  public void setInlineStyleBinding(String value)
  {
    setBoundAttributeValue(UIConstants.INLINE_STYLE_ATTR, parseBoundValue(value));
  }

  public void setStyleClass(String value)
  {
    setAttributeValue(UIConstants.STYLE_CLASS_ATTR, value);
  }

  public void setStyleClassBinding(String value)
  {
    setBoundAttributeValue(UIConstants.STYLE_CLASS_ATTR, parseBoundValue(value));
  }

  public void setShortDesc(String value)
  {
    setAttributeValue(UIConstants.SHORT_DESC_ATTR, value);
  }

  public void setShortDescBinding(String value)
  {
    setBoundAttributeValue(UIConstants.SHORT_DESC_ATTR, parseBoundValue(value));
  }

  /**
   * The event-handler attributes from here on follow one pattern: the plain setter stores the
   * script text unchanged, and the Binding setter stores the parsed bound value under the same
   * key.
   */
  public void setOnClick(String value)
  {
    setAttributeValue(UIConstants.ON_CLICK_ATTR, value);
  }

  public void setOnClickBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_CLICK_ATTR, parseBoundValue(value));
  }

  public void setOnDoubleClick(String value)
  {
    setAttributeValue(UIConstants.ON_DOUBLE_CLICK_ATTR, value);
  }

  public void setOnDoubleClickBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_DOUBLE_CLICK_ATTR, parseBoundValue(value));
  }

  public void setOnMouseDown(String value)
  {
    setAttributeValue(UIConstants.ON_MOUSE_DOWN_ATTR, value);
  }

  public void setOnMouseDownBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_DOWN_ATTR, parseBoundValue(value));
  }

  public void setOnMouseUp(String value)
  {
    setAttributeValue(UIConstants.ON_MOUSE_UP_ATTR, value);
  }

  public void setOnMouseUpBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_UP_ATTR, parseBoundValue(value));
  }

  public void setOnMouseOver(String value)
  {
    setAttributeValue(UIConstants.ON_MOUSE_OVER_ATTR, value);
  }

  public void setOnMouseOverBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_OVER_ATTR, parseBoundValue(value));
  }

  public void setOnMouseMove(String value)
  {
    setAttributeValue(UIConstants.ON_MOUSE_MOVE_ATTR, value);
  }

  public void setOnMouseMoveBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_MOVE_ATTR, parseBoundValue(value));
  }

  public void setOnMouseOut(String value)
  {
    setAttributeValue(UIConstants.ON_MOUSE_OUT_ATTR, value);
  }

  public void setOnMouseOutBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_MOUSE_OUT_ATTR, parseBoundValue(value));
  }

  public void setOnKeyPress(String value)
  {
    setAttributeValue(UIConstants.ON_KEY_PRESS_ATTR, value);
  }

  public void setOnKeyPressBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_KEY_PRESS_ATTR, parseBoundValue(value));
  }

  public void setOnKeyDown(String value)
  {
    setAttributeValue(UIConstants.ON_KEY_DOWN_ATTR, value);
  }

  public void setOnKeyDownBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_KEY_DOWN_ATTR, parseBoundValue(value));
  }

  public void setOnKeyUp(String value)
  {
    setAttributeValue(UIConstants.ON_KEY_UP_ATTR, value);
  }

  public void setOnKeyUpBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_KEY_UP_ATTR, parseBoundValue(value));
  }

  /**
   * Unlike the other plain setters, rendered is converted by parseBoolean, so the node receives
   * the parsed result rather than the raw text.
   */
  public void setRendered(String value)
  {
    setAttributeValue(UIConstants.RENDERED_ATTR, parseBoolean(value));
  }

  /**
   * The bound form skips parseBoolean and hands the raw string to parseBoundValue; any boolean
   * conversion of the bound result happens outside this class.
   */
  public void setRenderedBinding(String value)
  {
    setBoundAttributeValue(UIConstants.RENDERED_ATTR, parseBoundValue(value));
  }
}
