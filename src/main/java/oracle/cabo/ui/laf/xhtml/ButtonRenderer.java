package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.validate.ValidaterUtils;

/**
 * Renders a push button: with button tags (useButtonTags), a button (or input) element whose
 * onclick goes to the destination; otherwise a link to the destination.
 */
public class ButtonRenderer extends XhtmlLafRenderer
{
  /**
   * True to write a button element; false writes a link. Buttons need scripting to navigate.
   */
  protected boolean useButtonTags(RenderingContext context)
  {
    return supportsScripting(context);
  }

  /**
   * The type of the button element.
   */
  protected String getButtonType()
  {
    return "button";
  }

  /**
   * The onclick handler the caller gave the button.
   */
  protected Object getClientOnClick(RenderingContext context, UINode node)
  {
    return super.getOnClick(context, node);
  }

  /**
   * The caller's onclick; a button element with a destination goes there after it.
   */
  protected Object getOnClick(RenderingContext context, UINode node)
  {
    Object destination = node.getAttributeValue(context, UIConstants.DESTINATION_ATTR);
    if ((destination == null) || !useButtonTags(context))
      return getClientOnClick(context, node);

    String url = encodeURL(context, destination.toString());
    return XhtmlLafUtils.getChainedJS(getClientOnClick(context, node),
                                      "document.location.href=" + ValidaterUtils.quote(url) +
                                      ";return false", true);
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    if (!useButtonTags(context))
      return "a";
    return supportsAdvancedButtons(context) ? "button" : "input";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    boolean disabled = Boolean.TRUE.equals(
      node.getAttributeValue(context, UIConstants.DISABLED_ATTR));
    renderAttribute(context, node, "accesskey", UIConstants.ACCESS_KEY_ATTR);
    if (useButtonTags(context))
    {
      renderAttribute(context, "type", getButtonType());
      renderAttribute(context, "name", getNodeName(context, node));
      if (!supportsAdvancedButtons(context))
        renderAttribute(context, "value", getText(context, node));
      if (disabled)
        renderAttribute(context, "disabled", Boolean.TRUE);
    }
    else if (!disabled)
    {
      renderEncodedURIAttribute(context, "href",
                                node.getAttributeValue(context, UIConstants.DESTINATION_ATTR));
      renderAttribute(context, node, "target", UIConstants.TARGET_FRAME_ATTR);
    }
  }

  protected void renderEventHandlers(RenderingContext context, UINode node) throws IOException
  {
    super.renderEventHandlers(context, node);
    renderAttribute(context, node, "onblur", UIConstants.ON_BLUR_ATTR);
    renderAttribute(context, node, "onfocus", UIConstants.ON_FOCUS_ATTR);
  }

  /**
   * The text, unless the element is an input (its value holds the text).
   */
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    if (!useButtonTags(context) || supportsAdvancedButtons(context))
      renderText(context, node);
  }
}
