package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer of flowLayout: the children side by side in a span, with the "separator" child (or
 * a small gap) between each two.
 */
public class FlowLayoutRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "span";
  }

  protected void renderBetweenIndexedChildren(
    RenderingContext context,
    UINode           node) throws IOException
  {
    UINode separator = node.getNamedChild(context, StackLayoutRenderer.SEPARATOR_CHILD);
    if (separator == null)
      renderSpacer(context, _GAP, 1);
    else
      renderNamedChild(context, node, separator, StackLayoutRenderer.SEPARATOR_CHILD);
  }

  private static final int _GAP = 5;
}
