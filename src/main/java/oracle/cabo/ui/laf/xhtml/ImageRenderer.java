/*
 * Writes an img element for a node whose source attribute is set, wrapped in an anchor when a
 * destination exists and the client supports navigation. prerender opens the anchor and writes the
 * whole image. postrender repeats the same source and link tests to decide whether to close the
 * anchor, so the two tests must stay in step. renderContent writes nothing.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renderer of image: an img element, inside a link when it has a destination and the client can
 * navigate. An image without a source renders nothing.
 */
public class ImageRenderer extends XhtmlLafRenderer
{
  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    Object source = getSource(context, node);
    if (source == null)
      return;

    OutputMethod out = context.getOutputMethod();
    // postrender computes this again from the same attributes, so the closing anchor tag matches
    // the opening one.
    boolean linked = _isLinked(context, node);
    if (linked)
    {
      out.startElement("a");
      renderEncodedURIAttribute(context, "href", getDestination(context, node));
      renderAttribute(context, node, "target", TARGET_FRAME_ATTR);
      // The onclick goes on the anchor, and the image's own event handlers are written only when
      // it is not linked.
      renderAttribute(context, "onclick", getOnClick(context, node));
    }

    out.startElement("img");
    renderID(context, node);
    renderURIAttribute(context, "src", source);
    renderAltAndTooltipForImage(context, getShortDesc(context, node));
    renderAttribute(context, node, "width", WIDTH_ATTR);
    renderAttribute(context, node, "height", HEIGHT_ATTR);
    renderHAlign(context, node);
    renderURIAttribute(context, "longdesc", node.getAttributeValue(context, LONG_DESC_URL_ATTR));
    Object border = node.getAttributeValue(context, BORDER_WIDTH_ATTR);
    // A linked image always gets a border attribute: borderWidth if set, otherwise 0. An unlinked
    // image with no borderWidth gets none.
    if ((border != null) || linked)
      out.writeAttribute("border", (border != null) ? border : ZERO);
    // Only the exact value "server" adds ismap; any other map type leaves it off.
    if ("server".equals(node.getAttributeValue(context, IMAGE_MAP_TYPE_ATTR)))
      renderAttribute(context, "ismap", Boolean.TRUE);
    renderStyleAndClass(context, node.getAttributeValue(context, INLINE_STYLE_ATTR),
                        getStyleClass(context, node));
    if (!linked)
      renderEventHandlers(context, node);
    out.endElement("img");
  }

  protected void renderContent(RenderingContext context, UINode node)
  {
  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    if ((getSource(context, node) != null) && _isLinked(context, node))
      context.getOutputMethod().endElement("a");
  }

  protected Object getSource(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, SOURCE_ATTR);
  }

  protected Object getDestination(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, DESTINATION_ATTR);
  }

  /**
   * Writes the align attribute of the image's horizontal alignment.
   */
  protected void renderHAlign(RenderingContext context, UINode node) throws IOException
  {
    renderHAlign(context, node.getAttributeValue(context, H_ALIGN_ATTR));
  }

  private boolean _isLinked(RenderingContext context, UINode node)
  {
    return (getDestination(context, node) != null) && supportsNavigation(context);
  }
}
