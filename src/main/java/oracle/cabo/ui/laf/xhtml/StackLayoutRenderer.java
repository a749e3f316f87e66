package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer of stackLayout: a div holding each rendered child in a div of its own, with the
 * "separator" child between each two.
 */
public class StackLayoutRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected void renderBetweenIndexedChildren(
    RenderingContext context,
    UINode           node) throws IOException
  {
    renderNamedChild(context, node, node.getNamedChild(context, SEPARATOR_CHILD), SEPARATOR_CHILD);
  }

  /**
   * Renders the indexed children, each in a div of its own (renderChild), so they stack.
   */
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    context.setLocalProperty(_STACKED_KEY, Boolean.TRUE);
    super.renderContent(context, node);
  }

  /**
   * Renders an indexed child of the stacked content in a div of its own; a named child (the
   * separator, a column's header) and the columns a column group renders in a table render as
   * they are.
   */
  protected void renderChild(RenderingContext context, UINode child) throws IOException
  {
    if ((context.getPath().getElementName(-1) != null) ||
        (context.getLocalProperty(1, _STACKED_KEY, null) == null))
    {
      super.renderChild(context, child);
      return;
    }

    context.getOutputMethod().startElement("div");
    super.renderChild(context, child);
    context.getOutputMethod().endElement("div");
  }

  static final String SEPARATOR_CHILD = "separator";

  private static final Object _STACKED_KEY = new Object();
}
