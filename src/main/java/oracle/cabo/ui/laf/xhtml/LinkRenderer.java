package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer of link: an anchor holding the text and the indexed children. A disabled link (its
 * disabled attribute, or setDisabled while it renders) gets no href and no onclick.
 */
public class LinkRenderer extends XhtmlLafRenderer
{
  /**
   * Renders the links that follow as disabled (true) or as their attributes say (false).
   */
  public static void setDisabled(RenderingContext context, boolean disabled)
  {
    setRenderingProperty(context, _DISABLED_KEY, disabled ? Boolean.TRUE : null);
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "a";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    if (!isDisabled(context, node) && supportsNavigation(context))
    {
      renderEncodedURIAttribute(context, "href", getDestination(context, node));
      renderAttribute(context, node, "target", TARGET_FRAME_ATTR);
    }
    renderAttribute(context, node, "accesskey", ACCESS_KEY_ATTR);
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    renderPossiblyFormattedText(context, getText(context, node));
    super.renderContent(context, node);
  }

  protected boolean isDisabled(RenderingContext context, UINode node)
  {
    return (getRenderingProperty(context, _DISABLED_KEY) != null) ||
           super.isDisabled(context, node);
  }

  protected Object getOnClick(RenderingContext context, UINode node)
  {
    return isDisabled(context, node) ? null : super.getOnClick(context, node);
  }

  protected Object getDestination(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, DESTINATION_ATTR);
  }

  private static final Object _DISABLED_KEY = new Object();
}
