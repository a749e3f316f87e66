package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a button as a link drawn as a rounded button (style class OraButton); a button of a
 * navigation bar that sets _startRounded or _endRounded to false has that side square.
 */
public class ButtonRenderer extends BlafRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    renderAltContent(context, node);
  }

  /**
   * Writes the link: href and handlers unless disabled, the text with its access key underlined.
   */
  protected void renderAltContent(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("a");
    renderAttributes(context, node);
    if (!isDisabled(context, node))
    {
      // an onclick-only button still needs an href to be a link
      Object destination = getDestination(context, node);
      if ((destination == null) && (getOnClick(context, node) != null))
        destination = "#";
      renderEncodedURIAttribute(context, "href", destination);
      renderAttribute(context, node, "target", UIConstants.TARGET_FRAME_ATTR);
    }
    renderAttribute(context, node, "accesskey", UIConstants.ACCESS_KEY_ATTR);
    renderAccessKeyText(context, node, getText(context, node), "u");
    out.endElement("a");
  }

  /**
   * No handlers on a disabled button; others get onblur and onfocus too.
   */
  protected void renderEventHandlers(RenderingContext context, UINode node) throws IOException
  {
    if (isDisabled(context, node))
      return;
    super.renderEventHandlers(context, node);
    renderAttribute(context, node, "onblur", UIConstants.ON_BLUR_ATTR);
    renderAttribute(context, node, "onfocus", UIConstants.ON_FOCUS_ATTR);
  }

  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    Object styleClass = super.getStyleClass(context, node);
    if (styleClass != null)
      return styleClass;

    StringBuilder buffer = new StringBuilder(isDisabled(context, node) ? "OraButton OraButtonDisabled"
                                                                       : "OraButton");
    if (Boolean.FALSE.equals(node.getAttributeValue(context, _START_ROUNDED_ATTR)))
      buffer.append(" OraButtonSquareStart");
    if (Boolean.FALSE.equals(node.getAttributeValue(context, _END_ROUNDED_ATTR)))
      buffer.append(" OraButtonSquareEnd");
    return buffer.toString();
  }

  protected Object getDestination(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.DESTINATION_ATTR);
  }

  /**
   * Writes the text with the first occurrence of the node's access key (ignoring case) inside an
   * element of the name.
   */
  protected void renderAccessKeyText(
    RenderingContext context,
    UINode           node,
    Object           text,
    String           elementName) throws IOException
  {
    if (text == null)
      return;

    OutputMethod out = context.getOutputMethod();
    String string = text.toString();
    Object key = node.getAttributeValue(context, UIConstants.ACCESS_KEY_ATTR);
    int index = (key == null) ? -1 : string.toLowerCase().indexOf(
                                       Character.toLowerCase(key.toString().charAt(0)));
    if (index < 0)
    {
      out.writeText(string);
      return;
    }

    out.writeText(string.substring(0, index));
    out.startElement(elementName);
    out.writeText(string.substring(index, index + 1));
    out.endElement(elementName);
    out.writeText(string.substring(index + 1));
  }

  private static final AttributeKey _START_ROUNDED_ATTR =
    AttributeKey.getAttributeKey("_startRounded");
  private static final AttributeKey _END_ROUNDED_ATTR =
    AttributeKey.getAttributeKey("_endRounded");
}
