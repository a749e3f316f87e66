package oracle.cabo.ui.laf.base;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * For nodes a look and feel cannot render: writes nothing (nor the children) and logs a warning
 * naming the node.
 */
class UnsupportedRenderer implements Renderer
{
  public void render(RenderingContext context, UINode node)
  {
    context.getErrorLog().logMessage("The look and feel does not support \"" +
                                     node.getLocalName() + "\" (" +
                                     node.getNamespaceURI() + "); nothing is rendered for it");
  }
}
