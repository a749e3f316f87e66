/*
 * Writes an object element whose data is the node's source. Inside it goes an anchor to that same
 * source, shown by clients that cannot play it. render skips the node entirely when source is
 * null, and renderContent relies on that when it calls source.toString().
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renderer of media: an object element playing the source in the browser, holding a link to the
 * source for clients that cannot play it. Without a source it renders nothing.
 */
public class MediaRenderer extends XhtmlLafRenderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    if (node.getAttributeValue(context, SOURCE_ATTR) != null)
      super.render(context, node);
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "object";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    // Encoded the same way as the fallback href, so both point at the same address.
    renderEncodedURIAttribute(context, "data", node.getAttributeValue(context, SOURCE_ATTR));
    renderAttribute(context, node, "type", _CONTENT_TYPE_ATTR);
    renderAttribute(context, node, "width", WIDTH_ATTR);
    renderAttribute(context, node, "height", HEIGHT_ATTR);
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    Object source = node.getAttributeValue(context, SOURCE_ATTR);
    Object text = getShortDesc(context, node);
    OutputMethod out = context.getOutputMethod();
    out.startElement("a");
    renderEncodedURIAttribute(context, "href", source);
    // The link text is the short description if set, otherwise the source itself; a source of
    // clip.mpg with no shortDesc shows clip.mpg.
    out.writeText((text == null) ? source.toString() : text.toString());
    out.endElement("a");
  }

  private static final AttributeKey _CONTENT_TYPE_ATTR =
    AttributeKey.getAttributeKey("contentType");
}
