/*
 * Writes a frame element. On top of the common attributes it adds the frame's name, its encoded
 * source URL, the long description URL and the margin width; the margin width goes through a
 * separate hook that subclasses can replace.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer of frame: a frame element showing its source.
 */
public class FrameRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "frame";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderAttribute(context, "name", getNodeName(context, node));
    // The source goes through encoded URI rendering, while longdesc on the next line uses plain
    // URI rendering.
    renderEncodedURIAttribute(context, "src", node.getAttributeValue(context, SOURCE_ATTR));
    renderURIAttribute(context, "longdesc", node.getAttributeValue(context, LONG_DESC_URL_ATTR));
    renderMarginWidth(context, node);
  }

  /**
   * Writes the frame's margin width (its marginWidth attribute).
   */
  protected void renderMarginWidth(RenderingContext context, UINode node) throws IOException
  {
    // The marginwidth attribute is copied from the node's marginWidth attribute.
    renderAttribute(context, node, "marginwidth", _MARGIN_WIDTH_ATTR);
  }

  /**
   * This is the key for the marginWidth attribute, and it is read only by renderMarginWidth.
   */
  private static final AttributeKey _MARGIN_WIDTH_ATTR =
    AttributeKey.getAttributeKey("marginWidth");
}
