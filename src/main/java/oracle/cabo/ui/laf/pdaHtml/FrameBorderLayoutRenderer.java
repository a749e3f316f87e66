package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * Renderer for the frame border layout on PDAs: the screen holds one frame, so the frameset
 * keeps only the center frame, at full size; the side frames are left out.
 */
public class FrameBorderLayoutRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "frameset";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    context.getOutputMethod().writeAttribute("rows", "100%");
    renderAttribute(context, node, "onload", UIConstants.ON_LOAD_ATTR);
    renderAttribute(context, node, "onunload", UIConstants.ON_UNLOAD_ATTR);
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    renderNamedChild(context, node, node.getNamedChild(context, "center"), "center");
  }
}
