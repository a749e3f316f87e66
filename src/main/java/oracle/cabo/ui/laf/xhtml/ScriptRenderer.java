/*
 * Writes a script element holding the node's ID, source URI and a JavaScript type, with the node's
 * text and then its children as the body.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer of script: a script element with the source or text given, for clients with
 * scripting.
 */
public class ScriptRenderer extends XhtmlLafRenderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    // When supportsScripting is false, nothing is written: no element, no text and no children.
    if (supportsScripting(context))
      super.render(context, node);
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "script";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    renderID(context, node);
    renderURIAttribute(context, "src", node.getAttributeValue(context, SOURCE_ATTR));
    renderAttribute(context, "type", "text/javascript");
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    // The text is written through writeRawText ahead of super.renderContent, so inline code comes
    // before anything the children render.
    Object text = getText(context, node);
    if (text != null)
      context.getOutputMethod().writeRawText(text.toString());
    super.renderContent(context, node);
  }
}
