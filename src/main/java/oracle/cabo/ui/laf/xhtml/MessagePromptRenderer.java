package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.IconKey;

/**
 * Renderer of messagePrompt: the icon of the message type (a link to the long description or
 * the anchor, when given), the required icon and the prompt, a label of the labeled node. Inside
 * the content of a table the prompt itself is left to the column header.
 */
public class MessagePromptRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "span";
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    String align = getDefaultImageAlignment(context);
    _renderMessageIcon(context, node, align);
    if (hasRequiredUI(context, node))
      renderImage(context, getColorizedIconURI(context, REQUIRED_ICON_KEY), "REQUIRED_ICON_TEXT",
                  null, null, null, align, null);

    Object prompt = node.getAttributeValue(context, PROMPT_ATTR);
    if ((prompt == null) || !(InlineMessageRenderer.__showPrompt(context) ||
                              !TableRenderingContext.isInsideContentOfTable(context)))
      return;

    OutputMethod out = context.getOutputMethod();
    Object labeled = node.getAttributeValue(context, LABELED_NODE_ID_ATTR);
    if (labeled != null)
    {
      out.startElement("label");
      out.writeAttribute("for", labeled);
      renderAttribute(context, node, "accesskey", ACCESS_KEY_ATTR);
    }
    renderPossiblyFormattedText(context, prompt);
    if (labeled != null)
      out.endElement("label");
  }

  /**
   * The alignment of the prompt's icons.
   */
  protected String getDefaultImageAlignment(RenderingContext context)
  {
    return "middle";
  }

  /**
   * True when the required attribute asks for the required icon ("yes" or "uiOnly").
   */
  protected boolean hasRequiredUI(RenderingContext context, UINode node)
  {
    Object required = node.getAttributeValue(context, REQUIRED_ATTR);
    return "yes".equals(required) || "uiOnly".equals(required);
  }

  protected Object getMessageType(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, MESSAGE_TYPE_ATTR);
  }

  /**
   * Writes the image named in the images directory (nothing for null), inside a link to the
   * destination when the client can navigate; the onclick goes on the link.
   */
  protected void renderImage(
    RenderingContext context,
    UINode           node,
    String           imageName,
    String           altKey,
    Object           destination,
    Object           targetFrame,
    Object           onClick,
    String           align,
    Object           id) throws IOException
  {
    _renderLinkedImage(context, getAbsoluteImageURI(context, imageName), altKey, destination,
                       targetFrame, onClick, align, id);
  }

  /**
   * Writes the image of the URI (nothing for null), its alt text translated from the key; an
   * image for a destination (the caller links it) gets no border.
   */
  protected void renderImage(
    RenderingContext context,
    String           uri,
    String           altKey,
    Object           destination,
    Object           targetFrame,
    Object           onClick,
    String           align,
    Object           id) throws IOException
  {
    if (uri == null)
      return;
    OutputMethod out = context.getOutputMethod();
    out.startElement("img");
    renderID(context, id, false);
    out.writeURIAttribute("src", uri);
    renderAltAndTooltipForImage(context,
                                (altKey == null) ? null : getTranslatedValue(context, altKey));
    renderAttribute(context, "align", align);
    if (destination != null)
      out.writeAttribute("border", ZERO);
    renderAttribute(context, "onclick", onClick);
    out.endElement("img");
  }

  // Writes the icon of the message type, a link to the long description or the anchor
  private void _renderMessageIcon(RenderingContext context, UINode node, String align)
    throws IOException
  {
    Object type = getMessageType(context, node);
    int i = 0;
    while ((i < _MESSAGE_TYPES.length) && !_MESSAGE_TYPES[i].equals(type))
      i++;
    if (i == _MESSAGE_TYPES.length)
      return;

    Object destination = node.getAttributeValue(context, LONG_DESC_URL_ATTR);
    Object anchor = node.getAttributeValue(context, ANCHOR_ATTR);
    if ((destination == null) && (anchor != null))
      destination = "#" + anchor;
    boolean linked = (destination != null) && supportsNavigation(context);
    String uri = getColorizedIconURI(context, linked ? _ANCHOR_ICONS[i] : _ICONS[i]);

    _renderLinkedImage(context, uri, _ALT_KEYS[i], destination,
                       node.getAttributeValue(context, TARGET_FRAME_ATTR), null, align, null);
  }

  // Writes the image, inside a link to the destination when the client can navigate
  private void _renderLinkedImage(
    RenderingContext context,
    String           uri,
    String           altKey,
    Object           destination,
    Object           targetFrame,
    Object           onClick,
    String           align,
    Object           id) throws IOException
  {
    if (uri == null)
      return;
    boolean linked = (destination != null) && supportsNavigation(context);
    OutputMethod out = context.getOutputMethod();
    if (linked)
    {
      out.startElement("a");
      renderEncodedURIAttribute(context, "href", destination);
      renderAttribute(context, "target", targetFrame);
      renderAttribute(context, "onclick", onClick);
    }
    renderImage(context, uri, altKey, destination, targetFrame, linked ? null : onClick, align, id);
    if (linked)
      out.endElement("a");
  }

  private static final String[] _MESSAGE_TYPES = {"error", "warning", "info"};
  private static final IconKey[] _ICONS = {ERROR_ICON_KEY, WARNING_ICON_KEY, INFO_ICON_KEY};
  private static final IconKey[] _ANCHOR_ICONS =
    {ERROR_ANCHOR_ICON_KEY, WARNING_ANCHOR_ICON_KEY, INFO_ANCHOR_ICON_KEY};
  private static final String[] _ALT_KEYS =
    {"ERROR_ICON_TEXT", "WARNING_ICON_TEXT", "INFO_ICON_TEXT"};
}
