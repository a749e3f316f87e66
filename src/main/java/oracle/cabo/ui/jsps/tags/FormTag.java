/*
 * JSP tag handler that builds a FormBean and transfers the tag's attributes onto it. createUINode,
 * the factory hook inherited from BaseUINodeTag, provides the node, and each setter forwards its
 * argument to setAttributeValue or setBoundAttributeValue, keyed by a UIConstants attribute name.
 * Form-level attributes (name, destination, method, target frame, upload use and submit handler)
 * sit alongside the style, description, and mouse and keyboard handler attributes. Each attribute
 * pairs a literal setter with a Binding setter that parses its text with parseBoundValue;
 * usesUpload and rendered are the two literal setters that convert their text with parseBoolean.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.form.FormBean;

/**
 * Tag corresponding to FormBean
 */
public class FormTag extends BaseUINodeTag
{
  /**
   * Returns a new FormBean on each call, giving each tag its own node.
   */
  protected MutableUINode createUINode()
  {
    return new FormBean();
  }

  public void setName(String name)
  {
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  public void setNameBinding(String name)
  {
    setBoundAttributeValue(UIConstants.NAME_ATTR, parseBoundValue(name));
  }

  /**
   * Destination text is stored as given; no URL checking or encoding happens in this tag.
   */
  public void setDestination(String destination)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }

  public void setDestinationBinding(String destination)
  {
    setBoundAttributeValue(UIConstants.DESTINATION_ATTR, parseBoundValue(destination));
  }

  /**
   * Method text is stored unchanged; this class does no check on its case or value.
   */
  public void setMethod(String method)
  {
    setAttributeValue(UIConstants.METHOD_ATTR, method);
  }

  public void setMethodBinding(String method)
  {
    setBoundAttributeValue(UIConstants.METHOD_ATTR, parseBoundValue(method));
  }

  public void setTargetFrame(String targetFrame)
  {
    setAttributeValue(UIConstants.TARGET_FRAME_ATTR, targetFrame);
  }

  public void setTargetFrameBinding(String targetFrame)
  {
    setBoundAttributeValue(UIConstants.TARGET_FRAME_ATTR, parseBoundValue(targetFrame));
  }

  /**
   * Upload use is a boolean attribute: the text goes through parseBoolean before storage, while
   * setUsesUploadBinding passes the raw string to parseBoundValue instead.
   */
  public void setUsesUpload(String usesUpload)
  {
    setAttributeValue(UIConstants.USES_UPLOAD_ATTR, parseBoolean(usesUpload));
  }

  public void setUsesUploadBinding(String usesUpload)
  {
    setBoundAttributeValue(UIConstants.USES_UPLOAD_ATTR, parseBoundValue(usesUpload));
  }

  /**
   * Submit handler script, stored as literal text or, through the Binding setter below, as a
   * parsed bound value under the same ON_SUBMIT_ATTR key.
   */
  public void setOnSubmit(String value)
  {
    setAttributeValue(UIConstants.ON_SUBMIT_ATTR, value);
  }

  public void setOnSubmitBinding(String value)
  {
    setBoundAttributeValue(UIConstants.ON_SUBMIT_ATTR, parseBoundValue(value));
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
   * From here each handler attribute repeats the same pair: the literal setter stores script text
   * unchanged, and the Binding setter stores the result of parseBoundValue under the same key.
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
   * rendered is converted with parseBoolean like usesUpload; its Binding counterpart leaves the
   * text unconverted before passing it to parseBoundValue.
   */
  public void setRendered(String value)
  {
    setAttributeValue(UIConstants.RENDERED_ATTR, parseBoolean(value));
  }

  public void setRenderedBinding(String value)
  {
    setBoundAttributeValue(UIConstants.RENDERED_ATTR, parseBoundValue(value));
  }
}
