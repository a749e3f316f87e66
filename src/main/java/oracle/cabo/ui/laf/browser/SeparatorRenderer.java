/*
 * Draws a separator as a span that carries the node's ID and wraps a repeating colorized separator
 * image.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;

public class SeparatorRenderer extends BlafRenderer
{
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    out.startElement("span");

    // Render the ID on the wrapping span
    renderID(context, node);

    renderRepeatingColorizedImage(context, XhtmlLafConstants.SEPARATOR_ICON_KEY);

    out.endElement("span");
  }

  /**
   * This method and postrender are empty, so the inherited prerender and postrender output is
   * skipped and the span is the only wrapper.
   */
  protected void prerender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
  }

  protected void postrender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
  }
}
