package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.layout.CellFormatBean;

/**
 * A tag that affects the formatting of a Cell.
 */
public class CellFormatTag extends BaseUINodeTag
{
  /**
   * Creates an object of the type CellFormatBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    // Each call returns a new bean.
    return (new CellFormatBean());
  }

  /**
   * Sets short string as an alternative value.
   */
  public void setShortText(String value)
  {
    // The short text is stored as a plain string.
    setAttributeValue(UIConstants.SHORT_TEXT_ATTR, value);
  }

  /**
   * Sets short string using a value binding.
   */
  public void setShortTextBinding(String value)
  {
    setBoundAttributeValue(UIConstants.SHORT_TEXT_ATTR,
                           parseBoundValue(value));
  }

  /**
   * Sets the horizontal alignment of the cell.
   * @param value the alignment.
   */
  public void sethAlign(String value)
  {
    // By bean naming, the setter sethAlign exposes the tag attribute hAlign. Renaming it to
    // setHAlign would change the attribute to HAlign.
    setAttributeValue(UIConstants.H_ALIGN_ATTR, value);
  }

  /**
   * Sets the horizontal alignment of the cell using value binding.
   * @param valueBinding the value binding
   * @see #sethAlign
   */
  public void sethAlignBinding(String valueBinding)
  {
    // This writes to the same key as sethAlign, but with a parsed bound value.
    setBoundAttributeValue(UIConstants.H_ALIGN_ATTR,
                           parseBoundValue(valueBinding));
  }

  /**
   * Sets the vertical alignment of objects inside of the cell.
   * @param value vertical alignment of the group inside of the cell.
   */
  public void setvAlign(String value)
  {
    // Likewise, setvAlign exposes the attribute vAlign.
    setAttributeValue(UIConstants.V_ALIGN_ATTR, value);
  }

  /**
   * Sets the vertical alignment using value binding.
   * @param valueBinding of value to be set
   * @see #setvAlign
   */
  public void setvAlignBinding(String valueBinding)
  {
    setBoundAttributeValue(UIConstants.V_ALIGN_ATTR,
                           parseBoundValue(valueBinding));
  }

  /**
   * Sets the pixel or percentage width that the cell should occupy.
   */
  public void setWidth(String value)
  {
    // Width is kept as text, so "120" and "50%" are both stored unparsed.
    setAttributeValue(UIConstants.WIDTH_ATTR, value);
  }

  /**
   * Sets the width attribute using value binding.
   * @param valueBinding of the value object
   */
  public void setWidthBinding(String valueBinding)
  {
    setBoundAttributeValue(UIConstants.WIDTH_ATTR,
                           parseBoundValue(valueBinding));


  }

  /**
   * Sets the height of the cell.
   */
  public void setHeight(String value)
  {
    // Height is kept as unparsed text, like width.
    setAttributeValue(UIConstants.HEIGHT_ATTR, value);
  }

  /**
   * Sets the height of the cell using valueBinding.
   * @param valueBinding
   */
  public void setHeightBinding(String valueBinding)
  {
    setBoundAttributeValue(UIConstants.HEIGHT_ATTR,
                           parseBoundValue(valueBinding));
  }

  /**
   * Sets the amount of columns that the cell should
   * occupy.
   */
  public void setColumnSpan(String value)
  {
    // parseInt converts the span, so "2" is stored as a number rather than as text.
    setAttributeValue(UIConstants.COLUMN_SPAN_ATTR, parseInt(value));
  }

  /**
   * Sets the amount of columns using value binding.
   * @param valueBinding
   */
  public void setColumnSpanBinding(String valueBinding)
  {
    setBoundAttributeValue(UIConstants.COLUMN_SPAN_ATTR,
                           parseBoundValue(valueBinding));
  }

  /**
   * Sets amount of rows that the cell should be stretched.
   */
  public void setRowSpan(String value)
  {
    // The row span is converted by parseInt, like the column span.
    setAttributeValue(UIConstants.ROW_SPAN_ATTR, parseInt(value));
  }

  /**
   * Sets the amount of rows using value binding.
   * @param valueBinding binding of the value to be set.
   */
  public void setRowSpanBinding(String valueBinding)
  {
    setBoundAttributeValue(UIConstants.ROW_SPAN_ATTR,
                           parseBoundValue(valueBinding));
  }


  /**
   * Indicates whether wrapping of the cell contents is disabled.
   */
  public void setWrappingDisabled(String value)
  {
    // The string is converted by parseBoolean before storing.
    setAttributeValue(UIConstants.WRAPPING_DISABLED_ATTR, parseBoolean(value));
  }

  /**
   * Indicates whether wrapping of the cell contents is disabled,
   * using value binding.
   */
  public void setWrappingDisabledBinding(String value)
  {
    // The bound form is left unparsed, unlike the literal setter.
    setBoundAttributeValue(UIConstants.WRAPPING_DISABLED_ATTR,
                           parseBoundValue(value));
  }


  /**
   * Sets the header attribute of the Cell.
   * Specifies the header cells to be used to represent the cell.
   * @param value header's cell.
   */
  public void setHeaders(String value)
  {
    // Header references are stored as one plain string.
    setAttributeValue(UIConstants.HEADERS_ATTR, value);
  }

  /**
   * Sets the header attribute using value binding.
   * @param valueBinding value of the object to be set
   */
  public void setHeadersBinding(String valueBinding)
  {
    setBoundAttributeValue(UIConstants.HEADERS_ATTR,
                           parseBoundValue(valueBinding));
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
   * Set style's class name.
   * This attribute is used for specifying styles for the
   * specific objects included in this cell.
   * @param styleClass
   */
  public void setStyleClass(String styleClass)
  {
    // The style class name is stored as a plain string.
    setAttributeValue(UIConstants.STYLE_CLASS_ATTR, styleClass);
  }

  /**
   * Sets Style using valueBinding.
   * @param binding
   */
  public void setStyleClassBinding(String binding)
  {
    setBoundAttributeValue(UIConstants.STYLE_CLASS_ATTR,
                           parseBoundValue(binding));
  }

  /**
   * set short description of an object.
   * @param shortDesc
   */
  public void setShortDesc(String shortDesc)
  {
    setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDesc);
  }

  /**
   * Sets short description using value binding.
   * @param shortDesc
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
   * Allow running of a script when the the element is clicked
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
  public void setOnDoubleClick(String script)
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
  public void setOnMouseDown(String script)
  {
     setAttributeValue(UIConstants.ON_MOUSE_DOWN_ATTR, script);
  }

  /**
   * Allows running of a script when the the mouse-button is pressed
   * using value binding
   */
  public void setOnMouseDownBinding(String script)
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
   * using valueBinding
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
   * using valueBinding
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
   * using valueBinding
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
   * using valueBinding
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
   * using valueBinding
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
    setBoundAttributeValue(UIConstants.ON_KEY_UP_ATTR, parseBoundValue(script));
  }

  /**
   * Sets rendered or not.
   * @param value
   */
  public void setRendered(String value)
  {
    // Rendered is converted by parseBoolean, like wrappingDisabled.
    setAttributeValue(UIConstants.RENDERED_ATTR, parseBoolean(value));
  }

  /**
   * Sets rendered or not using valueBinding.
   * @param valueBinding
   */
  public void setRenderedBinding(String valueBinding)
  {
    // The bound form of rendered is left unparsed.
    setBoundAttributeValue(UIConstants.RENDERED_ATTR,
                           parseBoundValue(valueBinding));
  }
}
