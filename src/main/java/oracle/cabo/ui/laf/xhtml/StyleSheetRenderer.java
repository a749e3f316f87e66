/*
 * Writes one link element that points at the look and feel's style sheet, resolved against the
 * shared configured styles directory.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Renderer of styleSheet: the link to the look and feel's style sheet in the configured styles
 * directory.
 */
public class StyleSheetRenderer extends XhtmlLafRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    String base = BaseLafUtils.getSharedConfiguredURL(context, Configuration.STYLES_DIRECTORY);
    OutputMethod out = context.getOutputMethod();
    out.startElement("link");
    out.writeAttribute("rel", "stylesheet");
    out.writeAttribute("type", "text/css");
    // The directory is joined to the file name as is, so it needs its own trailing separator. With
    // no directory configured, the href is just the bare file name.
    out.writeURIAttribute("href", (base == null) ? _STYLE_SHEET : base + _STYLE_SHEET);
    out.endElement("link");
  }

  private static final String _STYLE_SHEET = "blaf.css";
}
