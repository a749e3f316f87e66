package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renderer of borderLayout: the "top" child, the indexed children in the center and the
 * "bottom" child; the side children ("start"/"end", or "left"/"right") sit in a row beside the
 * center, or without side nodes are stacked around a center indented by the default margin.
 */
public class BorderLayoutRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    _renderSide(context, node, "top");
    String left = _getSideName(context, node, true);
    String right = _getSideName(context, node, false);
    if (hasSideNodes(context, node))
    {
      renderLayoutTableHeader(context, ZERO, "100%");
      out.startElement("tr");
      _renderCell(context, node, left, null);
      _renderCell(context, node, null, "100%");
      _renderCell(context, node, right, null);
      out.endElement("tr");
      out.endElement("table");
    }
    else
    {
      _renderSide(context, node, left);
      int indent = getDefaultMarginIndent(context, node);
      out.startElement("div");
      out.writeAttribute("style", "margin-left:" + indent + "px;margin-right:" + indent + "px");
      super.renderContent(context, node);
      out.endElement("div");
      _renderSide(context, node, right);
    }
    _renderSide(context, node, "bottom");
  }

  /**
   * Returns the margin, in pixels, indenting the center when there are no side nodes.
   */
  protected int getDefaultMarginIndent(RenderingContext context, UINode layout)
  {
    return _MARGIN_INDENT;
  }

  /**
   * True when a side child is rendered.
   */
  protected boolean hasSideNodes(RenderingContext context, UINode node)
  {
    return hasNamedChild(context, node, _getSideName(context, node, true)) ||
           hasNamedChild(context, node, _getSideName(context, node, false));
  }

  // Writes the side child, or the indexed children for a null name, in a top-aligned cell
  private void _renderCell(
    RenderingContext context,
    UINode           node,
    String           name,
    String           width) throws IOException
  {
    if ((name != null) && !hasNamedChild(context, node, name))
      return;
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    out.writeAttribute("valign", "top");
    renderAttribute(context, "width", width);
    if (name == null)
      super.renderContent(context, node);
    else
      renderNamedChild(context, node, node.getNamedChild(context, name), name);
    out.endElement("td");
  }

  private void _renderSide(RenderingContext context, UINode node, String name)
    throws IOException
  {
    if (!hasNamedChild(context, node, name))
      return;
    context.getOutputMethod().startElement("div");
    renderNamedChild(context, node, node.getNamedChild(context, name), name);
    context.getOutputMethod().endElement("div");
  }

  // The name of the left (or right) child: "left"/"right" when present, else start/end by
  // reading direction
  private static String _getSideName(RenderingContext context, UINode node, boolean left)
  {
    String absolute = left ? "left" : "right";
    if (node.getNamedChild(context, absolute) != null)
      return absolute;
    return (left != isRightToLeft(context)) ? "start" : "end";
  }

  private static final int _MARGIN_INDENT = 12;
}
