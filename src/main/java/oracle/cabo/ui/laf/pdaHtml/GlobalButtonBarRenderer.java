/*
 * Renders global buttons inside a span, with a pipe flanked by non-breaking spaces written between
 * indexed children.
 */
package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

public class GlobalButtonBarRenderer extends XhtmlLafRenderer
{
  protected void renderBetweenIndexedChildren(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The separator is written as plain text, not wrapped in any element.
    context.getOutputMethod().writeText(_SEPARATOR);
  }

  protected String getElementName(RenderingContext context,
                                  UINode            node)
  {
    return "span";
  }

  // Separator between indexed children; the non-breaking spaces
  // keep it from wrapping.
  private static final String _SEPARATOR = "\u00A0|\u00A0";
}
