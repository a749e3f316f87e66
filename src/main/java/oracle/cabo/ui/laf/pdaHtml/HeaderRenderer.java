/*
 * Renders a header with no wrapping element of its own, emitting a line break before the
 * superclass prerender output.
 */
package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * UINode renderer for HeaderBean
 */
public class HeaderRenderer extends XhtmlLafRenderer
{
  protected void prerender(RenderingContext context, UINode node)
    throws IOException
  {
    // Insert a line break before the header.
    OutputMethod out = context.getOutputMethod();
    out.startElement("br");
    out.endElement("br");
    // The break is written first, so it comes before anything the superclass writes for the
    // header.
    super.prerender(context, node);
  }

  protected String getElementName(RenderingContext context,
                                  UINode           node)
  {
    return null;
  }
}
