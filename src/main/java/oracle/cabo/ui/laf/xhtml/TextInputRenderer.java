package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Renders a text input: a textarea when rows is more than 1, else a text (password when
 * secret) input; its required value and onSubmitValidater are checked on submit. Read only,
 * its value is written as text.
 */
public class TextInputRenderer extends FormElementRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return _isMultiline(context, node) ? "textarea" : "input";
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    addValidaters(context, node, getTransformedName(context, node));
    super.prerender(context, node);
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    Object columns = node.getAttributeValue(context, COLUMNS_ATTR);
    if (_isMultiline(context, node))
    {
      renderAttribute(context, "rows", node.getAttributeValue(context, UIConstants.ROWS_ATTR));
      renderAttribute(context, "cols", columns);
      renderAttribute(context, node, "wrap", WRAP_ATTR);
    }
    else
    {
      boolean secret = Boolean.TRUE.equals(node.getAttributeValue(context, SECRET_ATTR));
      renderAttribute(context, "type", secret ? "password" : "text");
      renderAttribute(context, "size", columns);
      renderAttribute(context, node, "maxlength", MAXIMUM_LENGTH_ATTR);
      renderAttribute(context, node, "value", UIConstants.VALUE_ATTR);
    }
  }

  protected void renderEventHandlers(RenderingContext context, UINode node) throws IOException
  {
    super.renderEventHandlers(context, node);
    renderAttribute(context, node, "onchange", UIConstants.ON_CHANGE_ATTR);
    renderAttribute(context, node, "onselect", ON_SELECT_ATTR);
  }

  /**
   * A textarea holds the value; an input has no content.
   */
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    Object value = node.getAttributeValue(context, UIConstants.VALUE_ATTR);
    if ((value != null) && _isMultiline(context, node))
      context.getOutputMethod().writeText(value.toString());
  }

  protected void renderAsNonElement(RenderingContext context, UINode node) throws IOException
  {
    Object value = node.getAttributeValue(context, UIConstants.VALUE_ATTR);
    if ((value != null) && !Boolean.TRUE.equals(node.getAttributeValue(context, SECRET_ATTR)))
    {
      context.getOutputMethod().startElement("span");
      renderID(context, node);
      renderStyleClassAttribute(context, getStyleClass(context, node));
      context.getOutputMethod().writeText(value.toString());
      context.getOutputMethod().endElement("span");
    }
  }

  private boolean _isMultiline(RenderingContext context, UINode node)
  {
    Object rows = node.getAttributeValue(context, UIConstants.ROWS_ATTR);
    return (rows instanceof Number) ? (((Number) rows).intValue() > 1) :
           (rows != null) && (Integer.parseInt(rows.toString()) > 1);
  }

  /** Width of the field in characters. */
  public static final AttributeKey COLUMNS_ATTR = AttributeKey.getAttributeKey("columns");
  /** True for a password field. */
  public static final AttributeKey SECRET_ATTR = AttributeKey.getAttributeKey("secret");
  /** Most characters accepted. */
  public static final AttributeKey MAXIMUM_LENGTH_ATTR =
    AttributeKey.getAttributeKey("maximumLength");
  /** Wrapping of a textarea ("soft", "hard", "off"). */
  public static final AttributeKey WRAP_ATTR = AttributeKey.getAttributeKey("wrap");
  /** Handler of text selection. */
  public static final AttributeKey ON_SELECT_ATTR = AttributeKey.getAttributeKey("onSelect");
}
