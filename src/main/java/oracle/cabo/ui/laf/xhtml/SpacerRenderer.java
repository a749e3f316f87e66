package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer of spacer: a transparent image of the width and height given.
 */
public class SpacerRenderer extends XhtmlLafRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    renderSpacer(context, node.getAttributeValue(context, WIDTH_ATTR),
                 node.getAttributeValue(context, HEIGHT_ATTR));
  }
}
