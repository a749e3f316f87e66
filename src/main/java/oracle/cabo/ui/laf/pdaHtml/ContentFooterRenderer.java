/*
 * Renders a content footer preceded by a horizontal rule of size 2, with no wrapping element of
 * its own because getElementName returns null.
 */
package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * Renderer for ContentFooterBean
 */
public class ContentFooterRenderer extends XhtmlLafRenderer
{
  protected void prerender(RenderingContext context, UINode node)
    throws IOException
  {
    // Render a line across the top of the footer
    OutputMethod out = context.getOutputMethod();
    out.startElement("hr");
    out.writeAttribute("size", "2");
    out.endElement("hr");

    // The rule is written before super.prerender so it appears above any footer output.
    super.prerender(context, node);
  }

  protected String getElementName(RenderingContext context,
                                  UINode            node)
  {
    return null;
  }
}
