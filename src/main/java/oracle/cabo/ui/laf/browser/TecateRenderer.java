package oracle.cabo.ui.laf.browser;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;

import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.style.Style;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.LafIconProvider;

/**
 * Base of the renderers whose images the server generates: gives the colours of the image from
 * the node's inline style and the named styles of the look and feel's style sheet (the same
 * styles/blaf.css the pages link, read once per application), and writes the generated image.
 */
public class TecateRenderer extends BlafRenderer
{
  /**
   * Returns the URL the attribute holds, or null.
   */
  public static String getURLAttribute(RenderingContext context, UINode node, AttributeKey key)
  {
    Object value = node.getAttributeValue(context, key);
    return (value == null) ? null : value.toString();
  }

  /**
   * Returns the named style of the style sheet, or null.
   */
  public static Style getStyle(RenderingContext context, UINode node, String styleName)
  {
    return _getStyles(context).get(styleName);
  }

  /**
   * Returns the background colour: the inline style's, else the named style's, else null.
   */
  public static Color getBackground(
    RenderingContext context,
    UINode           node,
    Style            byNameStyle,
    Style            inlineStyle,
    String           styleName)
  {
    return _getColor(byNameStyle, inlineStyle, "background-color");
  }

  /**
   * Returns the foreground (text) colour: the inline style's, else the named style's, else null.
   */
  public static Color getForeground(
    RenderingContext context,
    UINode           node,
    Style            byNameStyle,
    Style            inlineStyle,
    String           styleName)
  {
    return _getColor(byNameStyle, inlineStyle, "color");
  }

  /**
   * Returns the colour around the image: the page background of the style sheet, or null.
   */
  public static Color getSurroundingColor(RenderingContext context)
  {
    Style body = _getStyles(context).get("body");
    return (body == null) ? null : body.getColor("background-color");
  }

  /**
   * Returns the reading direction of the image (LocaleContext's left-to-right or right-to-left).
   */
  public static int getDirection(RenderingContext context, UINode node)
  {
    return isRightToLeft(context) ? LocaleContext.READING_DIRECTION_RIGHT_TO_LEFT
                                  : LocaleContext.READING_DIRECTION_LEFT_TO_RIGHT;
  }

  /**
   * True when the node's name attribute names its image.
   */
  protected boolean usesName()
  {
    return false;
  }

  /**
   * Returns the name of the node's image (its name attribute when usesName()), or null.
   */
  protected String getImageName(RenderingContext context, UINode node)
  {
    return usesName() ? getURLAttribute(context, node, UIConstants.NAME_ATTR) : null;
  }

  /**
   * Returns the node's inline style, or null.
   */
  protected Style getInlineStyle(RenderingContext context, UINode node)
  {
    Object style = node.getAttributeValue(context, UIConstants.INLINE_STYLE_ATTR);
    return (style == null) ? null : new Style(style.toString());
  }

  protected Object getDestination(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.DESTINATION_ATTR);
  }

  /**
   * Writes the generated image, linked to the destination when there is one.
   * @param renderID true to write the node's ID on the image
   * @param onClick the onclick handler of the link, or null
   */
  protected void renderImage(
    RenderingContext      context,
    UINode                node,
    ImageProviderResponse response,
    boolean               renderID,
    Object                onClick,
    Object                text,
    Object                destination) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    if (destination != null)
    {
      out.startElement("a");
      renderEncodedURIAttribute(context, "href", destination);
      renderAttribute(context, node, "target", UIConstants.TARGET_FRAME_ATTR);
      renderAttribute(context, "onclick", onClick);
    }

    out.startElement("img");
    if (renderID)
      renderID(context, node);
    writeCacheImageURI(context, "src", response.getImageURI());
    renderAltAndTooltipForImage(context, text);
    out.writeAttribute("border", ZERO);
    if (response.getWidth() != -1)
      out.writeAttribute("width", String.valueOf(response.getWidth()));
    if (response.getHeight() != -1)
      out.writeAttribute("height", String.valueOf(response.getHeight()));
    out.endElement("img");

    if (destination != null)
      out.endElement("a");
  }

  private static Color _getColor(Style byNameStyle, Style inlineStyle, String property)
  {
    Color color = (inlineStyle == null) ? null : inlineStyle.getColor(property);
    if ((color == null) && (byNameStyle != null))
      color = byNameStyle.getColor(property);
    return color;
  }

  /**
   * The style sheet's rules by selector (class names without the dot), read from the
   * application's styles directory and kept as a servlet-context attribute.
   */
  @SuppressWarnings("unchecked")
  private static Map<String, Style> _getStyles(RenderingContext context)
  {
    ServletContext servletContext = ServletRenderingContext.getServletContext(context);
    if (servletContext == null)
      return _NO_STYLES;

    String path = context.getConfiguration().getURI(Configuration.STYLES_DIRECTORY) + _STYLE_SHEET;
    String attribute = TecateRenderer.class.getName() + ":" + path;
    Map<String, Style> styles = (Map<String, Style>)servletContext.getAttribute(attribute);
    if (styles == null)
    {
      styles = _NO_STYLES;
      try (InputStream in = servletContext.getResourceAsStream(path))
      {
        if (in != null)
          styles = _parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      }
      catch (IOException e)
      {
        context.getErrorLog().log("Cannot read style sheet " + path, e, ErrorLog.ERROR);
      }
      servletContext.setAttribute(attribute, styles);
    }

    return styles;
  }

  // Parses "selector, .Class { declarations }" rules; a selector's declarations accumulate
  private static Map<String, Style> _parse(String css)
  {
    Map<String, String> declarations = new HashMap<String, String>();
    for (String rule : css.replaceAll("(?s)/\\*.*?\\*/", "").split("}"))
    {
      int brace = rule.indexOf('{');
      if (brace < 0)
        continue;
      for (String selector : rule.substring(0, brace).split(","))
      {
        String name = selector.trim();
        if (name.startsWith("."))
          name = name.substring(1);
        declarations.merge(name, rule.substring(brace + 1), (a, b) -> a + ";" + b);
      }
    }

    Map<String, Style> styles = new HashMap<String, Style>();
    for (Map.Entry<String, String> entry : declarations.entrySet())
      styles.put(entry.getKey(), new Style(entry.getValue()));
    return styles;
  }

  private static final String _STYLE_SHEET = "blaf.css";
  private static final Map<String, Style> _NO_STYLES = new HashMap<String, Style>();
}
