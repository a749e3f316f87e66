package oracle.cabo.ui.laf.html;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer for <frame>
 */

public class FrameRenderer extends oracle.cabo.ui.laf.xhtml.FrameRenderer
{
  @Override
  protected void renderMarginWidth(
    RenderingContext arc, 
    UINode           node
    ) throws IOException
  {
    arc.getOutputMethod().writeAttribute("marginwidth", "5");
  }
}
