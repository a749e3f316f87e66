/*
 * Writes a td for a cellFormat node, with its spans, alignment, headers and short text as
 * attributes. Width, height, no-wrap and the inline style are gathered into a single style
 * attribute.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer of cellFormat: a table cell with its spans and alignment; width, height and no-wrap
 * go in the style attribute.
 */
public class CellFormatRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "td";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderStyleClassAttribute(context, getStyleClass(context, node));
    renderAttribute(context, node, "colspan", COLUMN_SPAN_ATTR);
    renderAttribute(context, node, "rowspan", ROW_SPAN_ATTR);
    renderHAlign(context, node.getAttributeValue(context, H_ALIGN_ATTR));
    renderAttribute(context, node, "valign", V_ALIGN_ATTR);
    renderAttribute(context, node, "headers", HEADERS_ATTR);
    renderAttribute(context, node, "abbr", SHORT_TEXT_ATTR);
    // With width 100, height "50%", wrapping disabled and inline style "color:red", this builds
    // "width:100px;height:50%;white-space:nowrap;color:red". The inline style goes last as given.
    StringBuilder style = new StringBuilder();
    _appendLength(style, "width", node.getAttributeValue(context, WIDTH_ATTR));
    _appendLength(style, "height", node.getAttributeValue(context, HEIGHT_ATTR));
    if (Boolean.TRUE.equals(node.getAttributeValue(context, WRAPPING_DISABLED_ATTR)))
      style.append("white-space:nowrap;");
    Object inlineStyle = node.getAttributeValue(context, INLINE_STYLE_ATTR);
    if (inlineStyle != null)
      style.append(inlineStyle);
    // If nothing was added, no style attribute is written.
    if (style.length() > 0)
      context.getOutputMethod().writeAttribute("style", style.toString());
  }

  protected boolean doRenderStyleAttrs(RenderingContext context, UINode node)
  {
    // renderAttributes writes the style class and folds the inline style into its own style
    // attribute.
    return false;
  }

  // Appends "name:value;", a value of digits only taken as pixels
  private static void _appendLength(StringBuilder style, String name, Object value)
  {
    if (value == null)
      return;
    String length = value.toString();
    style.append(name).append(':').append(length);
    // Only a non-empty, all-digit value gets px: "100" becomes "100px", "10em" is kept as is, and
    // an empty value gives "width:;".
    if (!length.isEmpty() && length.chars().allMatch(Character::isDigit))
      style.append("px");
    style.append(';');
  }
}
