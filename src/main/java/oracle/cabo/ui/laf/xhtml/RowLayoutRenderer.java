package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renderer of rowLayout: a table row whose children each sit in a cell (a cellFormat child
 * writes its own cell). Inside a tableLayout it is just the row; elsewhere a one-row layout table.
 */
public class RowLayoutRenderer extends XhtmlLafRenderer
{
  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    if (!isInTableLayout(context))
    {
      renderLayoutTableHeader(context, ZERO, node.getAttributeValue(context, WIDTH_ATTR));
      out.startElement("tr");
    }
    else
    {
      out.startElement("tr");
    }

    renderAttributes(context, node);
    pushRenderingProperty(context, _V_ALIGN_KEY, node.getAttributeValue(context, V_ALIGN_ATTR));
  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    popRenderingProperty(context, _V_ALIGN_KEY);
    OutputMethod out = context.getOutputMethod();
    out.endElement("tr");
    if (!isInTableLayout(context))
      out.endElement("table");
  }

  /**
   * Renders the child, in a cell of its own when renderCellElement says so.
   */
  protected void renderChild(RenderingContext context, UINode child) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    boolean cell = renderCellElement(context, child);
    if (cell)
    {
      out.startElement("td");
      renderDefaultCellAttributes(context, child);
    }

    super.renderChild(context, child);

    if (cell)
      out.endElement("td");
  }

  /**
   * Writes the attributes of a cell this layout adds around a child: the layout's vertical
   * alignment.
   */
  protected void renderDefaultCellAttributes(
    RenderingContext context,
    UINode           node) throws IOException
  {
    renderAttribute(context, "valign", getRenderingProperty(context, _V_ALIGN_KEY));
  }

  /**
   * True when the child needs a cell around it (all but cellFormat).
   */
  protected boolean renderCellElement(RenderingContext context, UINode node)
  {
    return !isEqualMarlinName(node, "cellFormat");
  }

  /**
   * True when the node rendering now is a row of a tableLayout (composites in between, such as
   * the message beans that render rows, are looked through).
   */
  static boolean isInTableLayout(RenderingContext context)
  {
    int count = context.getRenderedAncestorNodeCount();
    for (int i = 1; i < count; i++)
    {
      UINode ancestor = context.getRenderedAncestorNode(i);
      if (!structureSatisfiesRole(context, ancestor, COMPOSITE_ROLE))
        return isEqualMarlinName(ancestor, "tableLayout");
    }
    return false;
  }

  private static final Object _V_ALIGN_KEY = new Object();
}
