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
   * Renders an indexed child in a div of its own, so children stack; a named child (the
   * separator, a column's header) renders as it is.
   */
  protected void renderChild(RenderingContext context, UINode child) throws IOException
  {
    if (context.getPath().getElementName(-1) != null)
    {
      super.renderChild(context, child);
      return;
    }

    context.getOutputMethod().startElement("div");
    super.renderChild(context, child);
    context.getOutputMethod().endElement("div");
  }

  static final String SEPARATOR_CHILD = "separator";
}
