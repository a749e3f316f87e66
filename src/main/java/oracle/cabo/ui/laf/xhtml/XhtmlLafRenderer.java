package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.EscapedTextFactory;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.BaseLookAndFeel;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.LafIconProvider;

/**
 * Base renderer of the XHTML look and feel: an element with its ID, style, short description
 * and event handlers, whose rendered indexed children are separated by
 * renderBetweenIndexedChildren.
 */
public class XhtmlLafRenderer extends BaseLafRenderer implements XhtmlLafConstants
{
  //
  // Statics
  //

  /**
   * Writes the class attribute for the style class (nothing for null).
   */
  public static void renderStyleClassAttribute(
    RenderingContext context,
    Object           styleClass) throws IOException
  {
    if (styleClass != null)
      context.getOutputMethod().writeAttribute(
        "class", XhtmlLafUtils.getShortStyleClass(context, styleClass.toString()));
  }

  /**
   * Writes the class attribute for a style class already passed through
   * XhtmlLafUtils.getShortStyleClass.
   */
  public static void renderShortStyleClassAttribute(
    RenderingContext context,
    Object           shortStyleClass) throws IOException
  {
    if (shortStyleClass != null)
      context.getOutputMethod().writeAttribute("class", shortStyleClass);
  }

  /**
   * Writes the style and class attributes.
   */
  public static void renderStyleAndClass(
    RenderingContext context,
    Object           inlineStyle,
    Object           styleClass) throws IOException
  {
    renderStyleClassAttribute(context, styleClass);
    if (inlineStyle != null)
      context.getOutputMethod().writeAttribute("style", inlineStyle);
  }

  /**
   * True when styles must be drawn with elements (b, font...) because the client has text
   * presentation but no style attributes.
   */
  public static boolean renderStyleElements(RenderingContext context)
  {
    return !supportsStyleAttributes(context) && supportsTextPresentation(context);
  }

  /**
   * True when the node's role satisfies the role.
   */
  public static boolean structureSatisfiesRole(
    RenderingContext context,
    UINode           node,
    NodeRole         role)
  {
    if (node == null)
      return false;
    NodeRole nodeRole = node.getNodeRole(context);
    return (nodeRole != null) && nodeRole.satisfiesRole(role);
  }

  /**
   * True when the agent can render partial pages.
   */
  public static boolean supportsPartialRendering(RenderingContext context)
  {
    Agent agent = context.getAgent();
    return (agent != null) &&
           Boolean.TRUE.equals(agent.getCapability(Agent.CAP_PARTIAL_RENDERING));
  }

  /**
   * True when the agent has button elements with content (Internet Explorer and Gecko browsers).
   */
  public static boolean supportsAdvancedButtons(RenderingContext context)
  {
    Agent agent = context.getAgent();
    if (agent == null)
      return false;
    int application = agent.getAgentApplication();
    return (application == Agent.APPLICATION_IEXPLORER) ||
           (application == Agent.APPLICATION_MOZILLA);
  }

  /**
   * Returns the URI of the colorized icon of the key, or null when the look and feel has none.
   */
  public static String getColorizedIconURI(
    RenderingContext context,
    IconKey          iconKey)
  {
    LookAndFeel laf = context.getLookAndFeel();
    if (!(laf instanceof BaseLookAndFeel))
      return null;

    ImageProviderResponse response =
      ((BaseLookAndFeel) laf).getColorizedIcon(context, iconKey);
    if (response == null)
      return null;

    String base = LafIconProvider.getCacheImageURI(context);
    return (base == null) ? response.getImageURI() : base + response.getImageURI();
  }

  /**
   * Writes the alt attribute ("" when there is no text, marking the image decorative) and, with
   * text, the title.
   */
  public static void renderAltAndTooltipForImage(
    RenderingContext context,
    Object           text) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.writeAttribute("alt", (text == null) ? "" : text);
    if (text != null)
      out.writeAttribute("title", text);
  }

  /**
   * Writes the attributes of a table used for layout: no border, no padding, the cell spacing and
   * the width; an empty summary marks it as layout.
   */
  public static void renderLayoutTableAttributes(
    RenderingContext context,
    Object           cellSpacing,
    Object           width) throws IOException
  {
    renderLayoutTableAttributes(context, ZERO, cellSpacing, width);
  }

  /**
   * Writes the attributes of a layout table with the cell padding.
   */
  public static void renderLayoutTableAttributes(
    RenderingContext context,
    Object           cellPadding,
    Object           cellSpacing,
    Object           width) throws IOException
  {
    renderLayoutTableAttributes(context, cellPadding, cellSpacing, ZERO, width, "");
  }

  /**
   * Writes the attributes of a table: padding, spacing, border, width and summary (each when not
   * null).
   */
  public static void renderLayoutTableAttributes(
    RenderingContext context,
    Object           cellPadding,
    Object           cellSpacing,
    Object           border,
    Object           width,
    Object           summary) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.writeAttribute("cellpadding", cellPadding);
    out.writeAttribute("cellspacing", cellSpacing);
    out.writeAttribute("border", border);
    out.writeAttribute("width", width);
    out.writeAttribute("summary", summary);
  }

  /**
   * Starts a layout table element and writes its attributes.
   */
  public static void renderLayoutTableHeader(
    RenderingContext context,
    Object           cellSpacing,
    Object           width) throws IOException
  {
    context.getOutputMethod().startElement("table");
    renderLayoutTableAttributes(context, cellSpacing, width);
  }

  /**
   * Writes the defer attribute of a script element, for clients with scripting.
   */
  public static void renderScriptDeferAttribute(RenderingContext context) throws IOException
  {
    if (supportsScripting(context))
      context.getOutputMethod().writeAttribute("defer", Boolean.TRUE);
  }

  /**
   * Writes the script in a script element, once per page for the key.
   */
  public static void renderScriptOnce(
    RenderingContext context,
    String           script,
    Object           key) throws IOException
  {
    if (context.getProperty(UIConstants.MARLIN_NAMESPACE, key) != null)
      return;
    context.setProperty(UIConstants.MARLIN_NAMESPACE, key, Boolean.TRUE);

    OutputMethod out = context.getOutputMethod();
    out.startElement("script");
    out.writeAttribute("type", "text/javascript");
    out.writeRawText(script);
    out.endElement("script");
  }

  /**
   * Writes the attribute as the URI of the image in the configured images directory.
   */
  public static void writeAbsoluteImageURI(
    RenderingContext context,
    String           attrName,
    String           imageName) throws IOException
  {
    String base = BaseLafUtils.getSharedConfiguredURL(context, Configuration.IMAGES_DIRECTORY);
    context.getOutputMethod().writeURIAttribute(
      attrName, (base == null) ? imageName : base + imageName);
  }

  /**
   * Returns the URI of the image in the configured images directory (null for no name).
   */
  protected static String getAbsoluteImageURI(RenderingContext context, String imageName)
  {
    if (imageName == null)
      return null;
    String base = BaseLafUtils.getSharedConfiguredURL(context, Configuration.IMAGES_DIRECTORY);
    return (base == null) ? imageName : base + imageName;
  }

  /**
   * True when the text is formatted text: a String starting with "&lt;html&gt;".
   */
  public static boolean isTextFormatted(Object text)
  {
    return (text instanceof String) && ((String) text).startsWith(_FORMATTED_PREFIX);
  }

  //
  // Rendering
  //

  /**
   * Renders the element content: the rendered indexed children, with
   * renderBetweenIndexedChildren between each two.
   */
  protected void renderContent(
    RenderingContext context,
    UINode           node) throws IOException
  {
    int prev = -1;
    int current = getNextRenderedChildIndex(context, node, -1);
    int count = 0;
    while (current != -1)
    {
      int next = getNextRenderedChildIndex(context, node, current);
      if (prev != -1)
        renderBetweenIndexedChildren(context, node, current);
      renderIndexedChild(context, node, current, prev, next, count);
      count++;
      prev = current;
      current = next;
    }
  }

  /**
   * Renders one indexed child; prevIndex and nextIndex are the rendered siblings (-1 for none)
   * and renderedCount the number of children rendered before it.
   */
  protected void renderIndexedChild(
    RenderingContext context,
    UINode           node,
    int              index,
    int              prevIndex,
    int              nextIndex,
    int              renderedCount) throws IOException
  {
    renderIndexedChild(context, node, index);
  }

  /**
   * Renders between two rendered indexed children; nothing here.
   */
  protected void renderBetweenIndexedChildren(
    RenderingContext context,
    UINode           node) throws IOException
  {
  }

  /**
   * Renders between two rendered indexed children, before the child of the index; calls the
   * two-argument form.
   */
  protected void renderBetweenIndexedChildren(
    RenderingContext context,
    UINode           node,
    int              index) throws IOException
  {
    renderBetweenIndexedChildren(context, node);
  }

  /**
   * Returns the node's named child, or null.
   */
  protected UINode getNamedChild(RenderingContext context, UINode node, String name)
  {
    return node.getNamedChild(context, name);
  }

  /**
   * Returns the index of the next rendered indexed child after the index, or -1.
   */
  protected int getNextRenderedChildIndex(
    RenderingContext context,
    UINode           node,
    int              afterIndex)
  {
    int count = node.getIndexedChildCount(context);
    for (int i = afterIndex + 1; i < count; i++)
    {
      if (!skipChild(context, node, node.getIndexedChild(context, i)))
        return i;
    }
    return -1;
  }

  /**
   * True when the child is not rendered (null, or rendered is false).
   */
  protected boolean skipChild(
    RenderingContext context,
    UINode           node,
    UINode           child)
  {
    return BaseRenderer.skipNode(context, child);
  }

  /**
   * Renders the node as something other than its element; here, its content.
   */
  protected void renderAsNonElement(
    RenderingContext context,
    UINode           node) throws IOException
  {
    renderContent(context, node);
  }

  /**
   * Writes the ID, the style attributes (when doRenderStyleAttrs), the title and the event
   * handlers.
   */
  protected void renderAttributes(
    RenderingContext context,
    UINode           node) throws IOException
  {
    renderID(context, node);
    if (doRenderStyleAttrs(context, node))
      renderStyleAndClass(context,
                          node.getAttributeValue(context, UIConstants.INLINE_STYLE_ATTR),
                          getStyleClass(context, node));
    renderAttribute(context, "title", getShortDesc(context, node));
    renderEventHandlers(context, node);
  }

  /**
   * Writes the intrinsic event handlers.
   */
  protected void renderEventHandlers(
    RenderingContext context,
    UINode           node) throws IOException
  {
    renderAttribute(context, "onclick", getOnClick(context, node));
    renderAttribute(context, "ondblclick", getOnDoubleClick(context, node));
    renderAttribute(context, "onkeydown", getOnKeyDown(context, node));
    renderAttribute(context, "onkeyup", getOnKeyUp(context, node));
    renderAttribute(context, "onkeypress", getOnKeyPress(context, node));
    renderAttribute(context, "onmousedown", getOnMouseDown(context, node));
    renderAttribute(context, "onmousemove", getOnMouseMove(context, node));
    renderAttribute(context, "onmouseout", getOnMouseOut(context, node));
    renderAttribute(context, "onmouseover", getOnMouseOver(context, node));
    renderAttribute(context, "onmouseup", getOnMouseUp(context, node));
  }

  /**
   * True when the node's disabled attribute is true.
   */
  protected boolean isDisabled(RenderingContext context, UINode node)
  {
    return Boolean.TRUE.equals(node.getAttributeValue(context, UIConstants.DISABLED_ATTR));
  }

  protected boolean doRenderStyleAttrs(
    RenderingContext context,
    UINode           node)
  {
    return true;
  }

  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.STYLE_CLASS_ATTR);
  }

  protected Object getShortDesc(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.SHORT_DESC_ATTR);
  }

  protected Object getID(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.ID_ATTR);
  }

  protected Object getNodeName(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.NAME_ATTR);
  }

  protected Object getText(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.TEXT_ATTR);
  }

  protected Object getOnClick(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.ON_CLICK_ATTR);
  }

  protected Object getOnDoubleClick(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.ON_DOUBLE_CLICK_ATTR);
  }

  protected Object getOnKeyDown(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.ON_KEY_DOWN_ATTR);
  }

  protected Object getOnKeyUp(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.ON_KEY_UP_ATTR);
  }

  protected Object getOnKeyPress(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.ON_KEY_PRESS_ATTR);
  }

  protected Object getOnMouseDown(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.ON_MOUSE_DOWN_ATTR);
  }

  protected Object getOnMouseMove(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.ON_MOUSE_MOVE_ATTR);
  }

  protected Object getOnMouseOut(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.ON_MOUSE_OUT_ATTR);
  }

  protected Object getOnMouseOver(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.ON_MOUSE_OVER_ATTR);
  }

  protected Object getOnMouseUp(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.ON_MOUSE_UP_ATTR);
  }

  /**
   * Returns the name of the node's form element: inside a table that transforms names, the
   * name is qualified by the table name and the current row ("table:row:name"), or by the table
   * name alone while the table renders no row numbers ("table:name").
   */
  protected Object getTransformedName(RenderingContext context, UINode node)
  {
    Object name = getNodeName(context, node);
    if (name == null)
      return null;

    TableRenderingContext trc = TableRenderingContext.getTableRenderingContext(context);
    if ((trc == null) || !trc.getUsesTransformedNames() ||
        !TableRenderingContext.isInsideContentOfTable(context))
      return name;

    if (!trc.isRowNumberRendered())
      return trc.getTableName() + ":" + name;
    return trc.getTableName() + ":" + trc.getCurrentRow() + ":" + name;
  }

  /**
   * Returns the form name of the node: its formName attribute, else the enclosing form's.
   */
  protected String getFormName(RenderingContext context, UINode node)
  {
    Object formName = node.getAttributeValue(context, UIConstants.FORM_NAME_ATTR);
    return (formName != null) ? formName.toString() : getParentFormName(context);
  }

  /**
   * Returns the selected index: the selectedIndex attribute, else the first rendered child
   * whose selected attribute is true, else -1.
   */
  protected int getResolvedSelectedIndex(RenderingContext context, UINode node)
  {
    Object index = node.getAttributeValue(context, UIConstants.SELECTED_INDEX_ATTR);
    if (index instanceof Number)
      return ((Number) index).intValue();

    int i = getNextRenderedChildIndex(context, node, -1);
    while (i != -1)
    {
      UINode child = node.getIndexedChild(context, i);
      if (Boolean.TRUE.equals(child.getAttributeValue(context, UIConstants.SELECTED_ATTR)))
        return i;
      i = getNextRenderedChildIndex(context, node, i);
    }
    return -1;
  }

  //
  // Helpers
  //

  /**
   * Writes the node's ID (getID); an ID marked with BaseLafUtils.SUB_ID_ATTR is shared with the
   * element that owns it and is not written again.
   */
  protected void renderID(RenderingContext context, UINode node) throws IOException
  {
    renderID(context, getID(context, node),
             Boolean.TRUE.equals(node.getAttributeValue(context, BaseLafUtils.SUB_ID_ATTR)));
  }

  /**
   * For further elements of a node whose ID an earlier element carries: writes no id.
   */
  protected void renderSubID(RenderingContext context, UINode node) throws IOException
  {
    renderID(context, getID(context, node), true);
  }

  /**
   * Renders the node's named child of that name, if any.
   */
  protected void renderNamedChild(
    RenderingContext context,
    UINode           node,
    String           name) throws IOException
  {
    UINode child = node.getNamedChild(context, name);
    if (child != null)
      renderNamedChild(context, node, child, name);
  }

  /**
   * Writes the id attribute, unless the ID is a sub-ID.
   */
  protected void renderID(
    RenderingContext context,
    Object           id,
    boolean          isSubID) throws IOException
  {
    if ((id != null) && !isSubID)
      context.getOutputMethod().writeAttribute("id", id);
  }

  /**
   * Writes the attribute when the value is not null.
   */
  protected void renderAttribute(
    RenderingContext context,
    String           name,
    Object           value) throws IOException
  {
    if (value != null)
      context.getOutputMethod().writeAttribute(name, value);
  }

  /**
   * Writes the node's attribute value under the name, when not null.
   */
  protected void renderAttribute(
    RenderingContext context,
    UINode           node,
    String           name,
    AttributeKey     key) throws IOException
  {
    renderAttribute(context, name, node.getAttributeValue(context, key));
  }

  /**
   * Writes a URI attribute when the value is not null.
   */
  protected void renderURIAttribute(
    RenderingContext context,
    String           name,
    Object           value) throws IOException
  {
    if (value != null)
      context.getOutputMethod().writeURIAttribute(name, value);
  }

  /**
   * Writes a URI attribute, encoded by the context's URL encoder, when the value is not null.
   */
  protected void renderEncodedURIAttribute(
    RenderingContext context,
    String           name,
    Object           value) throws IOException
  {
    if (value == null)
      return;

    URLEncoder encoder = context.getURLEncoder();
    String url = value.toString();
    // a script or an anchor of this page is no URL to encode
    if ((encoder != null) && !url.startsWith("javascript:") && !url.startsWith("#"))
      url = encoder.encodeURL(url);
    context.getOutputMethod().writeURIAttribute(name, url);
  }

  /**
   * Writes the node's text.
   */
  protected void renderText(RenderingContext context, UINode node) throws IOException
  {
    _writeText(context, getText(context, node));
  }

  /**
   * Writes the align attribute of a horizontal alignment; "start" and "end" follow the reading
   * direction.
   */
  public static void renderHAlign(RenderingContext context, Object hAlign) throws IOException
  {
    if (hAlign == null)
      return;
    boolean rtl = isRightToLeft(context);
    if ("start".equals(hAlign))
      hAlign = rtl ? "right" : "left";
    else if ("end".equals(hAlign))
      hAlign = rtl ? "left" : "right";
    context.getOutputMethod().writeAttribute("align", hAlign);
  }

  /**
   * Writes formatted text: the few markup elements it may hold (b, i, em, strong, tt, big, small,
   * pre, br, p, ul, ol, li, span with a class, a with an href) and the character entities are
   * written as markup; anything else is escaped as text.
   */
  protected void renderFormattedText(RenderingContext context, Object text) throws IOException
  {
    if (text == null)
      return;

    OutputMethod out = context.getOutputMethod();
    String formatted = text.toString();
    Matcher tag = _FORMATTED_TAG.matcher(formatted);
    int end = 0;
    while (tag.find())
    {
      _writeFormattedText(out, formatted.substring(end, tag.start()));
      end = tag.end();
      String name = tag.group(2).toLowerCase();
      if (tag.group(1).length() > 0)
      {
        out.endElement(name);
        continue;
      }

      out.startElement(name);
      Matcher attr = _FORMATTED_ATTR.matcher(tag.group(3));
      while (attr.find())
      {
        String attrName = attr.group(1).toLowerCase();
        if ("a".equals(name) && "href".equals(attrName))
          out.writeURIAttribute("href", _decodeEntities(attr.group(2)));
        else if ("span".equals(name) && "class".equals(attrName))
          out.writeAttribute("class", _decodeEntities(attr.group(2)));
      }

      if ("br".equals(name))
        out.endElement(name);
    }

    _writeFormattedText(out, formatted.substring(end));
  }

  private static void _writeFormattedText(OutputMethod out, String text) throws IOException
  {
    if (text.length() > 0)
      out.writeText(_decodeEntities(text));
  }

  private static String _decodeEntities(String text)
  {
    Matcher entity = _FORMATTED_ENTITY.matcher(text);
    StringBuffer decoded = new StringBuffer();
    while (entity.find())
    {
      String name = entity.group(1);
      String value;
      if (name.startsWith("#"))
        value = String.valueOf((char)Integer.parseInt(name.substring(1)));
      else
        value = _ENTITIES[_ENTITY_NAMES.indexOf(name) / 5];
      entity.appendReplacement(decoded, Matcher.quoteReplacement(value));
    }
    entity.appendTail(decoded);
    return decoded.toString();
  }

  /**
   * Writes the text: formatted text (isTextFormatted) without its "&lt;html&gt;" prefix as
   * markup, other text escaped.
   */
  protected void renderPossiblyFormattedText(
    RenderingContext context,
    Object           text) throws IOException
  {
    if (isTextFormatted(text))
    {
      String formatted = ((String) text).substring(_FORMATTED_PREFIX.length());
      if (formatted.endsWith(_FORMATTED_SUFFIX))
        formatted = formatted.substring(0, formatted.length() - _FORMATTED_SUFFIX.length());
      renderFormattedText(context, formatted);
    }
    else
    {
      _writeText(context, text);
    }
  }

  /**
   * Writes the node's text in a span with its ID and style class.
   */
  protected void renderStyledText(RenderingContext context, UINode node) throws IOException
  {
    renderStyledText(context, node, true, true);
  }

  /**
   * Writes the node's text, in a span carrying the style class (when renderStyleClass) and the
   * ID (when renderID); on clients without style attributes the style is drawn with elements.
   */
  protected void renderStyledText(
    RenderingContext context,
    UINode           node,
    boolean          renderStyleClass,
    boolean          renderID) throws IOException
  {
    Object text = getText(context, node);
    if (text == null)
      return;

    Object styleClass = renderStyleClass ? getStyleClass(context, node) : null;
    Object id = renderID ? getID(context, node) : null;
    OutputMethod out = context.getOutputMethod();
    boolean styleElements = (styleClass != null) && renderStyleElements(context);
    boolean span = (id != null) ||
                   ((styleClass != null) && supportsStyleAttributes(context));

    if (span)
    {
      out.startElement("span");
      renderAttribute(context, "id", id);
      if (supportsStyleAttributes(context))
        renderStyleClassAttribute(context, styleClass);
    }
    if (styleElements)
      startRenderingStyleElements(context, null, styleClass.toString());

    renderPossiblyFormattedText(context, text);

    if (styleElements)
      XhtmlLafUtils.endRenderingStyleElements(context);
    if (span)
      out.endElement("span");
  }

  /**
   * Opens the elements that draw the style class on clients without style attributes: b for
   * header and selected classes, a red font for error classes. XhtmlLafUtils
   * .endRenderingStyleElements closes them.
   */
  protected void startRenderingStyleElements(
    RenderingContext context,
    Object           fontStyle,
    Object           styleClassObject) throws IOException
  {
    String styleClass = (styleClassObject == null) ? null : styleClassObject.toString();
    OutputMethod out = context.getOutputMethod();
    java.util.ArrayList opened = new java.util.ArrayList();
    if (styleClass != null)
    {
      if (styleClass.indexOf("Error") >= 0)
      {
        out.startElement("font");
        out.writeAttribute("color", "#cc0000");
        opened.add("font");
      }
      if ((styleClass.indexOf("Header") >= 0) || (styleClass.indexOf("Selected") >= 0) ||
          (styleClass.indexOf("Title") >= 0))
      {
        out.startElement("b");
        opened.add("b");
      }
    }
    XhtmlLafUtils.__setStyleElements(context,
                                     (String[]) opened.toArray(new String[opened.size()]));
  }

  /**
   * Writes a transparent image of the size given (t.gif in the images directory); an empty alt
   * marks it decorative when needsAlt.
   */
  protected void renderTransparent(
    RenderingContext context,
    Object           width,
    Object           height,
    boolean          needsAlt) throws IOException
  {
    String src = (String) getRenderingProperty(context, _TRANSPARENT_KEY);
    if (src == null)
    {
      String base = BaseLafUtils.getSharedConfiguredURL(context, Configuration.IMAGES_DIRECTORY);
      src = (base == null) ? _TRANSPARENT_IMAGE : base + _TRANSPARENT_IMAGE;
      setRenderingProperty(context, _TRANSPARENT_KEY, src);
    }

    OutputMethod out = context.getOutputMethod();
    out.startElement("img");
    out.writeURIAttribute("src", src);
    out.writeAttribute("width", width);
    out.writeAttribute("height", height);
    if (needsAlt)
      out.writeAttribute("alt", "");
    out.endElement("img");
  }

  /**
   * Writes the content of an otherwise empty cell: a 1 by 1 transparent image.
   */
  protected void renderPlaceHolder(RenderingContext context) throws IOException
  {
    renderTransparent(context, "1", "1", true);
  }

  /**
   * Writes a spacer of the size given.
   */
  protected void renderSpacer(
    RenderingContext context,
    Object           width,
    Object           height) throws IOException
  {
    renderTransparent(context, width, height, true);
  }

  protected void renderSpacer(
    RenderingContext context,
    Integer          width,
    Integer          height) throws IOException
  {
    renderTransparent(context, width, height, true);
  }

  protected void renderSpacer(
    RenderingContext context,
    int              width,
    int              height) throws IOException
  {
    // a negative size is left out
    renderTransparent(context, (width < 0) ? null : getInteger(width),
                      (height < 0) ? null : getInteger(height), true);
  }

  /**
   * Writes the image of the images directory, in a link to the destination when there is one.
   */
  protected void renderIcon(
    RenderingContext context,
    String           iconName,
    Object           destination,
    Object           longDesc,
    Object           targetFrame,
    Object           altText) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    if (destination != null)
    {
      out.startElement("a");
      renderEncodedURIAttribute(context, "href", destination);
      renderAttribute(context, "target", targetFrame);
    }
    out.startElement("img");
    writeAbsoluteImageURI(context, "src", iconName);
    renderAltAndTooltipForImage(context, altText);
    renderAttribute(context, "longdesc", longDesc);
    out.writeAttribute("border", ZERO);
    out.endElement("img");
    if (destination != null)
      out.endElement("a");
  }

  /**
   * Writes the image of the images directory, in a link to the destination when there is one.
   */
  protected void renderIcon(
    RenderingContext context,
    String           iconName,
    Object           destination,
    Object           altText) throws IOException
  {
    renderIcon(context, iconName, destination, null, null, altText);
  }

  // Writes text; escaped text of type text/html is written as it is
  private static void _writeText(RenderingContext context, Object text) throws IOException
  {
    if (text == null)
      return;

    OutputMethod out = context.getOutputMethod();
    if ((text instanceof EscapedTextFactory.EscapedText) &&
        "text/html".equals(((EscapedTextFactory.EscapedText) text).getContentType()))
      out.writeRawText(text.toString());
    else
      out.writeText(text.toString());
  }

  private static final String _TRANSPARENT_IMAGE = "t.gif";
  // The rendering property caching the transparent image's URL (PartialRootRenderer clears it)
  private static final String _TRANSPARENT_KEY = "_t.gif";

  private static final Pattern _FORMATTED_TAG = Pattern.compile(
    "<(/?)(b|i|em|strong|tt|big|small|pre|br|p|ul|ol|li|span|a)\\b([^<>]*)>",
    Pattern.CASE_INSENSITIVE);
  private static final Pattern _FORMATTED_ATTR = Pattern.compile(
    "([a-zA-Z]+)\\s*=\\s*[\"']([^\"']*)[\"']");
  private static final String _ENTITY_NAMES = "amp  lt   gt   quot nbsp ";
  private static final String[] _ENTITIES = { "&", "<", ">", "\"", "\u00a0" };
  private static final Pattern _FORMATTED_ENTITY =
    Pattern.compile("&(#[0-9]{1,5}|amp|lt|gt|quot|nbsp);");
  private static final String _FORMATTED_PREFIX = "<html>";
  private static final String _FORMATTED_SUFFIX = "</html>";
}
