package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.IconKey;

/**
 * Renders a header: an anchor named after its text (the quick links' target), the text as a
 * heading of the current header size with the message type's icon, then the children one size
 * smaller. Containers set the header size and their background for the headers inside.
 */
public class HeaderRenderer extends BlafRenderer
{
  /** Rendering property holding the ID of the header being rendered. */
  static final Object __HEADER_ID_PROPERTY = "headerID";

  /**
   * Sets the background the following headers are on: "lightBackground", "coloredBackground" or
   * "darkBackground"; undone by __resetBackgroundColorValue.
   */
  static void __setBackgroundColorValue(RenderingContext context, String background)
  {
    BaseLafUtils.pushRenderingProperty(context, _BACKGROUND_PROPERTY, background);
  }

  static void __resetBackgroundColorValue(RenderingContext context)
  {
    BaseLafUtils.popRenderingProperty(context, _BACKGROUND_PROPERTY);
  }

  /**
   * Sets the size of the following headers (0 the largest); undone by __resetHeaderSize.
   */
  static void __setHeaderSize(RenderingContext context, Integer size)
  {
    BaseLafUtils.pushRenderingProperty(context, _SIZE_PROPERTY, size);
  }

  static void __resetHeaderSize(RenderingContext context)
  {
    BaseLafUtils.popRenderingProperty(context, _SIZE_PROPERTY);
  }

  /**
   * Returns the style class of header text of the current size; an error header of size 0 has
   * its own.
   */
  static String __getTextStyle(RenderingContext context, Object messageType)
  {
    int size = _getSize(context);
    if ((size == 0) && "error".equals(messageType))
      return "OraErrorHeader";
    return _TEXT_STYLES[Math.min(size, _TEXT_STYLES.length - 1)];
  }

  /**
   * Returns the style class of the rule under a header, for the current background.
   */
  static String __getRuleStyle(RenderingContext context)
  {
    Object background = BaseLafUtils.getRenderingProperty(context, _BACKGROUND_PROPERTY);
    return ((background == null) || "lightBackground".equals(background)) ?
             "OraHeaderRule" : "OraHeaderRuleDark";
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    super.prerender(context, node);

    OutputMethod out = context.getOutputMethod();
    Object text = getText(context, node);
    Object messageType = node.getAttributeValue(context, UIConstants.MESSAGE_TYPE_ATTR);
    int size = _getSize(context);
    if (text != null)
    {
      out.startElement("a");
      out.writeAttribute("name", text);
      out.endElement("a");
    }

    String heading = "h" + Math.min(size + 1, 6);
    out.startElement(heading);
    renderStyleClassAttribute(context, __getTextStyle(context, messageType));
    int type = _getMessageTypeIndex(messageType);
    if (type >= 0)
    {
      renderColorizedIcon(context, _MESSAGE_ICONS[type], null, null,
                          getTranslatedValue(context, _MESSAGE_ICON_TEXTS[type]), "0");
      out.writeText(" ");
    }
    out.writeText(text);
    out.endElement(heading);

    __setHeaderSize(context, getInteger(size + 1));
    BaseLafUtils.pushRenderingProperty(context, __HEADER_ID_PROPERTY, getID(context, node));
  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    BaseLafUtils.popRenderingProperty(context, __HEADER_ID_PROPERTY);
    __resetHeaderSize(context);
    super.postrender(context, node);
  }

  private static int _getSize(RenderingContext context)
  {
    Object size = BaseLafUtils.getRenderingProperty(context, _SIZE_PROPERTY);
    return (size instanceof Integer) ? ((Integer)size).intValue() : 0;
  }

  // The index of the message type in _MESSAGE_TYPES, or -1
  private static int _getMessageTypeIndex(Object messageType)
  {
    for (int i = 0; i < _MESSAGE_TYPES.length; i++)
      if (_MESSAGE_TYPES[i].equals(messageType))
        return i;
    return -1;
  }

  private static final Object _BACKGROUND_PROPERTY = "headerBackground";
  private static final Object _SIZE_PROPERTY = "headerSize";
  private static final String[] _MESSAGE_TYPES = { "error", "warning", "info", "confirmation" };
  private static final IconKey[] _MESSAGE_ICONS =
    { ERROR_ICON_KEY, WARNING_ICON_KEY, INFO_ICON_KEY, CONFIRMATION_ICON_KEY };
  private static final String[] _MESSAGE_ICON_TEXTS =
    { "ERROR_ICON_TEXT", "WARNING_ICON_TEXT", "INFO_ICON_TEXT", "CONFIRMATION_MESSAGE_TEXT" };
  private static final String[] _TEXT_STYLES =
    { "OraHeader", "OraHeaderSub", "OraHeaderSubSub" };
}
