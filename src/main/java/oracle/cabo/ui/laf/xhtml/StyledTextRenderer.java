package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer of styledText: the text in a span, or in a link when isAnchor, with the inherited
 * style class.
 */
public class StyledTextRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return isAnchor(context, node) ? "a" : "span";
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    renderScripts(context, node);
    super.prerender(context, node);
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    renderID(context, node);
    renderStyleAndClass(context, node.getAttributeValue(context, INLINE_STYLE_ATTR),
                        getInheritedStyleClass(context, node));
    renderAttribute(context, "title", getShortDesc(context, node));
    if (isAnchor(context, node))
    {
      renderEncodedURIAttribute(context, "href", getDestination(context, node));
      renderAttribute(context, node, "target", TARGET_FRAME_ATTR);
    }
    renderEventHandlers(context, node);
  }

  /**
   * Writes the text; on clients without style attributes the style class is drawn with elements.
   */
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    Object styleClass = getInheritedStyleClass(context, node);
    boolean styleElements = (styleClass != null) && renderStyleElements(context);
    if (styleElements)
      startRenderingStyleElements(context, null, styleClass.toString());
    renderPossiblyFormattedText(context, getText(context, node));
    if (styleElements)
      XhtmlLafUtils.endRenderingStyleElements(context);
  }

  /**
   * Writes the scripts the text needs before it; none here.
   */
  protected void renderScripts(RenderingContext context, UINode node) throws IOException
  {
  }

  /**
   * True when the text is a link: it has a destination and the client can navigate.
   */
  protected boolean isAnchor(RenderingContext context, UINode node)
  {
    return (getDestination(context, node) != null) && supportsNavigation(context);
  }

  protected Object getDestination(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, DESTINATION_ATTR);
  }

  /**
   * Returns the node's style class, else the one an enclosing node pushed for its text.
   */
  protected Object getInheritedStyleClass(RenderingContext context, UINode node)
  {
    Object styleClass = getStyleClass(context, node);
    return (styleClass != null) ? styleClass : getRenderingProperty(context, STYLE_CLASS_ATTR);
  }
}
