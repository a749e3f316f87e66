/*
 * Maps image tag attributes onto an ImageBean using the same pattern as the other tag handlers
 * here: createUINode provides the bean, and each attribute has a literal setter and a Binding
 * setter that target one UIConstants key. Literal values are converted by type before storage:
 * border width through parseInt, access key through parseChar, and autoflip and rendered through
 * parseBoolean, while the rest are stored as the page wrote them. Every Binding setter routes its
 * text through parseBoundValue and setBoundAttributeValue, so a value can come either from the
 * page text or from a bound expression.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.ImageBean;

/**
 * Tag handler for the beans model version of the image tag.
 */
public class ImageTag extends BaseUINodeTag
{
  /**
   * Returns a fresh ImageBean as the node that the setters below fill in.
   */
  protected MutableUINode createUINode()
  {
    return new ImageBean();
  }
  
  /**
   * Source, height and width are stored as raw strings, so a height written as 50% reaches the
   * bean as that text, not as a number.
   */
  public void setSource(String source)
  {
    setAttributeValue(UIConstants.SOURCE_ATTR, source);
  }
  
  public void setSourceBinding(String sourceBinding)
  {
    setBoundAttributeValue(UIConstants.SOURCE_ATTR, parseBoundValue(sourceBinding));
  }

  public void setHeight(String height)
  {
    setAttributeValue(UIConstants.HEIGHT_ATTR, height);
  }
  
  public void setHeightBinding(String heightBinding)
  {
    setBoundAttributeValue(UIConstants.HEIGHT_ATTR, parseBoundValue(heightBinding));
  }

  public void setWidth(String width)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, width);
  }
  
  public void setWidthBinding(String widthBinding)
  {
    setBoundAttributeValue(UIConstants.WIDTH_ATTR, parseBoundValue(widthBinding));
  }

  /**
   * The lower-case h after set makes JavaBeans introspection report the property as hAlign,
   * whereas a method named setHAlign would introspect as HAlign, so renaming this method changes
   * the property name.
   */
  public void sethAlign(String align)
  {
    setAttributeValue(UIConstants.H_ALIGN_ATTR, align);
  }

  public void sethAlignBinding(String binding)
  {
    setBoundAttributeValue(UIConstants.H_ALIGN_ATTR, parseBoundValue(binding));
  }

  /**
   * The long description URL is kept as text, unlike borderWidth below.
   */
  public void setLongDescURL(String url)
  {
    setAttributeValue(UIConstants.LONG_DESC_URL_ATTR, url);
  }

  public void setLongDescURLBinding(String binding)
  {
    setBoundAttributeValue(UIConstants.LONG_DESC_URL_ATTR, parseBoundValue(binding));
  }

  public void setDestination(String destination)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destination);
  }
  
  public void setDestinationBinding(String destinationBinding)
  {
    setBoundAttributeValue(UIConstants.DESTINATION_ATTR,
                           parseBoundValue(destinationBinding));
  }

  /**
   * parseInt converts the literal, so border width is stored as a number while height and width
   * above stay strings; for example, a page value of 2 is stored as a numeric value, not as the
   * text "2".
   */
  public void setBorderWidth(String width)
  {
    setAttributeValue(UIConstants.BORDER_WIDTH_ATTR, parseInt(width));
  }
  
  public void setBorderWidthBinding(String widthBinding)
  {
    setBoundAttributeValue(UIConstants.BORDER_WIDTH_ATTR, parseBoundValue(widthBinding));
  }

  public void setText(String text)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }
  
  public void setTextBinding(String textBinding)
  {
    setBoundAttributeValue(UIConstants.TEXT_ATTR, parseBoundValue(textBinding));
  }

  public void setImageMapType(String type)
  {
    setAttributeValue(UIConstants.IMAGE_MAP_TYPE_ATTR, type);
  }
  
  public void setImageMapTypeBinding(String typeBinding)
  {
    setBoundAttributeValue(UIConstants.IMAGE_MAP_TYPE_ATTR, parseBoundValue(typeBinding));
  }
  
  /**
   * parseChar reduces the literal to a character value for the access key, unlike the other text
   * attributes, which keep the whole string.
   */
  public void setAccessKey(String key)
  {
    setAttributeValue(UIConstants.ACCESS_KEY_ATTR, parseChar(key));
  }

  public void setAccessKeyBinding(String binding)
  {
    setBoundAttributeValue(UIConstants.ACCESS_KEY_ATTR, parseBoundValue(binding));
  }

  /**
   * Autoflip is a flag converted with parseBoolean, the same way as rendered at the end.
   */
  public void setAutoflip(String autoflip)
  {
    setAttributeValue(UIConstants.AUTOFLIP_ATTR, parseBoolean(autoflip));
  }
  
  public void setAutoflipBinding(String autoflipBinding)
  {
    setBoundAttributeValue(UIConstants.AUTOFLIP_ATTR, parseBoundValue(autoflipBinding));
  }
  
  /**
   * As in the hide-show tag, inline style has only a binding setter here.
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
   * Event handler scripts are stored verbatim, and each binding twin stores a parseBoundValue
   * result under the same key.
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
   * rendered goes through parseBoolean, the same way as autoflip.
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
