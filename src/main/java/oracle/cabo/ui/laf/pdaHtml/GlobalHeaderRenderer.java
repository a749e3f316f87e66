/*
 * Renders a global header as no element and no content, only a horizontal rule of size 2 placed
 * after whatever the superclass postrender writes.
 */
package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

public class GlobalHeaderRenderer extends XhtmlLafRenderer
{
  // No content is rendered
  protected void renderContent(RenderingContext context,
                               UINode            node)
    throws IOException
  {

  }

  protected void postrender(RenderingContext context, UINode node)
    throws IOException
  {
    // The rule comes after super.postrender, so it follows anything the superclass writes at the
    // end of the header.
    super.postrender(context, node);
    // Render a line across the bottom of the header
    OutputMethod out = context.getOutputMethod();
    out.startElement("hr");
    out.writeAttribute("size", "2");
    out.endElement("hr");
  }

  protected String getElementName(RenderingContext context,
                                  UINode            node)
  {
    return null;
  }
}
