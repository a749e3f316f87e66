package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer of body: the body element, with its load and unload handlers.
 */
public class BodyRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "body";
  }

  protected void renderEventHandlers(RenderingContext context, UINode node) throws IOException
  {
    super.renderEventHandlers(context, node);
    renderAttribute(context, node, "onload", ON_LOAD_ATTR);
    renderAttribute(context, node, "onunload", ON_UNLOAD_ATTR);
  }
}
