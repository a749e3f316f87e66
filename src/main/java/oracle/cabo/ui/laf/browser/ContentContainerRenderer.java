/*
 * Renders a node as a layout table framed by colorized corner and edge icons, with the icons and
 * middle style chosen by a light, medium or dark background attribute. prerender writes the top
 * row, renderContent writes one middle row holding the side edges, an optional header (icon, text
 * and rule) and the children, and postrender writes the bottom row. Each phase re-reads the
 * background and maps it to index 0, 1 or 2, which together with a position offset picks an entry
 * from a 24-key icon array. prerender stores a header background color value in the context that
 * postrender resets, so the two must run as a pair. The row helpers are static and
 * package-visible, taking the renderer and icon array as parameters instead of using this
 * instance.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * Subclasses can change the default width, middle style classes, icon set and bottom row height
 * through the protected getters below.
 */
public class ContentContainerRenderer extends BlafRenderer
{
  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    // An explicit width attribute wins; only when it is absent does getDefaultWidth supply one,
    // "33%" unless overridden.
    Object width = node.getAttributeValue(context, UIConstants.WIDTH_ATTR);
    if (width == null)
      width = getDefaultWidth(context, node);

    // Passes zero together with the chosen width to the shared layout table attribute writer.
    XhtmlLafRenderer.renderLayoutTableAttributes(context,
                                                 BaseLafRenderer.getInteger(0),
                                                 width);
    renderAttribute(context, node, "height", UIConstants.HEIGHT_ATTR);
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    super.prerender(context, node);
    // A missing or unrecognized background falls through to the light branch below, since the
    // equals calls are made on the literals and never on a null bg.
    String bg = _getBackground(context, node);

    // See what background will be used, and set the appropriate
    // border color.
    int bgIndex = __BACKGROUND_LIGHT_NUM;
    if ("dark".equals(bg))
    {
      bgIndex = __BACKGROUND_DARK_NUM;
      // Only dark uses the colored header background; medium and light both use the light value,
      // which postrender resets after the bottom row.
      HeaderRenderer.__setBackgroundColorValue(context, "coloredBackground");
    }
    else if ("medium".equals(bg))
    {
      bgIndex = __BACKGROUND_MEDIUM_NUM;
      HeaderRenderer.__setBackgroundColorValue(context, "lightBackground");
    }
    else
    {
      HeaderRenderer.__setBackgroundColorValue(context, "lightBackground");
    }

    // Top bar of table
    __renderTopRow(context, node, this, bgIndex, true /* fullWidth */, getIcons());
  }

  // Render the top row, assuming a tbody open.
  static void __renderTopRow(
    RenderingContext context,
    UINode node,
    BlafRenderer renderer,
    int bgIndex,
    boolean isRectMiddle,
    IconKey[] iconKeys
    ) throws IOException
  {
    // Writes three cells: the top-left corner icon, a stretching middle cell with the top edge as
    // a background, and the top-right corner icon.
    OutputMethod out = context.getOutputMethod();
    out.startElement("tr");
    // tl corner
    out.startElement("td");

    // For dark (bgIndex 2) and offset 0 this reads index 2 of the icon array, the dark top-left
    // key.
    renderColorizedIcon(context, _getIcon(iconKeys, bgIndex, _TOP_LEFT_OFFSET));
    out.endElement("td");

    // top middle
    out.startElement("td");
    // When isRectMiddle is set the middle cell takes all spare width, pushing the corner cells to
    // their icon widths.
    if (isRectMiddle)
      out.writeAttribute("width", "100%");

    // We use the cabo spacer.gif
    renderColorizedBackground(
      context,
      _getIcon(iconKeys, bgIndex, _TOP_MIDDLE_OFFSET),
      false, // Let dynamic width
      true); // Fixed height

    // A 1-by-13 spacer gives the middle cell its height, as the repeated background image adds
    // none.
    renderer.renderSpacer(context, _ONE, _MIDDLE_ICON_HEIGHT);
    out.endElement("td");

    // Top right
    out.startElement("td");
    renderColorizedIcon(context, _getIcon(iconKeys, bgIndex, _TOP_RIGHT_OFFSET));
    out.endElement("td");
    out.endElement("tr");

  }


  /**
   * Renders the middle row holding the header and the children.
   */
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    String bg = _getBackground(context, node);
    // Defaulting to "light" is required here because getMiddleStyle calls bg.equals and would
    // throw on null.
    if (bg == null)
      bg = "light";

    int bgIndex = __BACKGROUND_LIGHT_NUM;
    if (bg.equals("dark"))
      bgIndex = __BACKGROUND_DARK_NUM;
    else if (bg.equals("medium"))
      bgIndex = __BACKGROUND_MEDIUM_NUM;

    // write out tr/td
    out.startElement("tr");
    // Fetched once so both side cells use the same icon set, which a subclass may replace.
    IconKey[] iconKeys = getIcons();

    // render the left middle box
    __renderLeadingSideMiddle(context, node, this, bgIndex, iconKeys);

    // Now we need the middle to be full width
    out.startElement("td");

    String style = getMiddleStyle(bg);

    // The middle style class is applied to this cell and also pushed onto the style stack so the
    // header and children render against it; it is popped only after this cell closes.
    XhtmlLafRenderer.renderStyleClassAttribute(context, style);
    BaseLafUtils.pushStyleAttrs(context, style, null);
    out.writeAttribute("width", "100%");
    // Opens a nested table inside the middle cell; the header rows and the children row go into
    // it, and it is closed after the children.
    XhtmlLafRenderer.renderLayoutTableHeader(context, "0", "100%");
    // Header text renders at size 1 and children at size 2; each set is undone right after so the
    // size does not leak past this container.
    HeaderRenderer.__setHeaderSize(context, _ONE);
    doRenderHeader(context, node, bg);
    HeaderRenderer.__resetHeaderSize(context);

    // render the content
    out.startElement("tr");

    out.startElement("td");
    out.writeAttribute("width", "100%");

    // Content is aligned to the reading start edge, right for right-to-left contexts and left
    // otherwise.
    out.writeAttribute("align",
                       (BaseLafRenderer.isRightToLeft(context)) ?
                       "right" : "left");

    out.startElement("span");
    HeaderRenderer.__setHeaderSize(context, _TWO);
    renderChildren(context, node);
    HeaderRenderer.__resetHeaderSize(context);
    out.endElement("span");
    out.endElement("td");
    out.endElement("tr");
    // Closes the nested table opened before the header, then the middle cell that holds it.
    out.endElement("table");
    out.endElement("td");

    BaseLafUtils.popStyleAttrs(context);

    // Right side of the middle box
    __renderTrailingSideMiddle(context, node, this, bgIndex, iconKeys);
    out.endElement("tr");
  }


  // Render a row with a leading side.
  static void __renderLeadingSideMiddle(
    RenderingContext context,
    UINode node,
    BlafRenderer renderer,
    int bgIndex,
    IconKey[] iconKeys
    ) throws IOException
  {
    // Left edge cell: the center-left icon (offset 3, so array index 9 plus bgIndex) is a
    // fixed-width background, and a 13-by-1 spacer fixes the width while the row height follows
    // the content.
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");

    renderColorizedBackground(
      context,
      _getIcon(iconKeys, bgIndex, _CENTER_LEFT_OFFSET),
      true, // Fixed width
      false); // Dynamic height
    renderer.renderSpacer(context, _MIDDLE_ICON_WIDTH, "1");

    out.endElement("td");
  }

  // Render a row with a trailing side.
  static void __renderTrailingSideMiddle(
    RenderingContext context,
    UINode node,
    BlafRenderer renderer,
    int bgIndex,
    IconKey[] iconKeys
    ) throws IOException
  {
    // Right side of the middle box
    OutputMethod out = context.getOutputMethod();
    // Mirror of the leading cell using the center-right icon at offset 4.
    out.startElement("td");

    renderColorizedBackground(
      context,
      _getIcon(iconKeys, bgIndex, _CENTER_RIGHT_OFFSET),
      true, // Fixed width
      false); // Dynamic height
    renderer.renderSpacer(context, _MIDDLE_ICON_WIDTH, "1");

    out.endElement("td");
  }

  // These are put between indexed children
  protected void renderBetweenIndexedChildren(RenderingContext context,
                                              UINode node)
    throws IOException
  {
    // An empty br element is written between each pair of indexed children, so they stack
    // vertically.
    OutputMethod out = context.getOutputMethod();
    out.startElement("br");
    out.endElement("br");
  }

  protected void doRenderHeader(RenderingContext context,
                                UINode node,
                                Object bg)
    throws IOException
  {
    // When neither text nor icon is set no header row is written at all, and the children follow
    // directly in the nested table.
    Object text = node.getAttributeValue(context, UIConstants.TEXT_ATTR);
    Object icon = node.getAttributeValue(context, UIConstants.ICON_ATTR);
    if((text == null) && (icon == null))
      return;


    OutputMethod out = context.getOutputMethod();

    out.startElement("tr");

    if (icon != null)
    {
      // Render the icon in a cell that spans both rows.

      // The icon is always written as 18x18.
      out.startElement("td");
      // The icon and the gap cell both span two rows and sit beside the cell holding the text,
      // rule and spacing.
      out.writeAttribute("rowspan", "2");
      out.writeAttribute("valign", "top");

      out.startElement("img");
      // Fixed 18-by-18 size with an empty alt, whatever the actual image size.
      out.writeAttribute("width", _HEADER_ICON_WIDTH);
      out.writeAttribute("height", _HEADER_ICON_HEIGHT_STRING);
      out.writeAttribute("alt", "");

      renderURIAttribute(context, "src", icon);

      out.endElement("img");
      out.endElement("td");


      // Render the gap.

      out.startElement("td");
      // An 8-pixel gap cell separates the icon from the text, held open by an 8-by-18 spacer.
      out.writeAttribute("rowspan", "2");

      // This also ignores the width of the image...
      out.writeAttribute("width", _HEADER_ICON_GAP_STRING);
      renderSpacer(context,
                   _HEADER_ICON_GAP_INTEGER, _HEADER_ICON_HEIGHT_INTEGER);
      out.endElement("td");
    }

    out.startElement("td");
    out.writeAttribute("width", "100%");
    out.writeAttribute("valign", "bottom");

    // Render a non-breaking space when there is no text
    if (text == null)
      text = BaseLafConstants.NBSP_STRING;

    // A second nested table stacks three rows: the text, the rule, and 8 pixels of spacing; it is
    // closed after the third row.
    XhtmlLafRenderer.renderLayoutTableHeader(context, "0", "100%");

    out.startElement("tr");
    out.startElement("td");
    // The text style is taken from HeaderRenderer, which reads the header size and background
    // value set earlier in the context.
    XhtmlLafRenderer.renderStyleClassAttribute(context, HeaderRenderer.__getTextStyle(context, null));
    out.writeText(text);
    out.endElement("td");
    out.endElement("tr");

    out.startElement("tr");
    out.startElement("td");
    XhtmlLafRenderer.renderStyleClassAttribute(context, HeaderRenderer.__getRuleStyle(context));
    // The rule is drawn by the rule style class on an otherwise empty cell; the placeholder only
    // keeps the cell from collapsing.
    renderPlaceHolder(context);
    out.endElement("td");
    out.endElement("tr");

    // Finally, render the spacing below the rule
    out.startElement("tr");
    out.startElement("td");
    // bg is never null here because renderContent replaced a null with "light" before calling this
    // method.
    XhtmlLafRenderer.renderStyleClassAttribute(context, getMiddleStyle(bg));
    out.writeAttribute("height", _HEADER_ICON_GAP_STRING);
    renderSpacer(context, _ONE, _HEADER_ICON_GAP_INTEGER);
    out.endElement("td");
    out.endElement("tr");
    out.endElement("table");

    // End row that contains the image/text/rule.
    out.endElement("td");
    out.endElement("tr");

  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // Same null-to-light default as renderContent, so postrender picks the same icon column as the
    // earlier phases.
    String bg = _getBackground(context, node);
    if (bg == null)
      bg = "light";

    int bgIndex = __BACKGROUND_LIGHT_NUM;
    if (bg.equals("dark"))
      bgIndex = __BACKGROUND_DARK_NUM;
    else if (bg.equals("medium"))
      bgIndex = __BACKGROUND_MEDIUM_NUM;


    // The bottom row is written before the superclass postrender runs, and its middle height comes
    // from the overridable getBottomHeight.
    __renderBottomRow(context, node, this, bgIndex, true /* isRectMiddle */, getIcons(),
                      getBottomHeight());

    // Undoes the header background value set in prerender.
    HeaderRenderer.__resetBackgroundColorValue(context);
    super.postrender(context, node);
  }

  protected Integer getBottomHeight()
  {
    // 13 pixels by default, matching the top row height.
    return _MIDDLE_ICON_HEIGHT;
  }

  // Render the bottom row, assuming a tbody open.
  static void __renderBottomRow(
    RenderingContext context,
    UINode node,
    BlafRenderer renderer,
    int bgIndex,
    boolean isRectMiddle,
    IconKey[] iconKeys
    ) throws IOException
  {
    // Uses the default 13-pixel middle height for callers that do not pass one.
    __renderBottomRow(context, node, renderer, bgIndex, isRectMiddle, iconKeys, _MIDDLE_ICON_HEIGHT);
  }


  // Render the bottom row, assuming a tbody open.
  static void __renderBottomRow(
    RenderingContext context,
    UINode node,
    BlafRenderer renderer,
    int bgIndex,
    boolean isRectMiddle,
    IconKey[] iconKeys,
    Integer bottomHeight
    ) throws IOException
  {
    // Mirrors the top row with offsets 5, 6 and 7, except the middle spacer height is taken from
    // bottomHeight.
    OutputMethod out = context.getOutputMethod();
    // The bottom row
    out.startElement("tr");
    // bl corner
    out.startElement("td");
    renderColorizedIcon(context, _getIcon(iconKeys, bgIndex, _BOTTOM_LEFT_OFFSET));
    out.endElement("td");

    // bottom middle
    out.startElement("td");
    if (isRectMiddle)
      out.writeAttribute("width", "100%");
    // We use the cabo spacer.gif
    renderColorizedBackground(
      context,
      _getIcon(iconKeys, bgIndex, _BOTTOM_MIDDLE_OFFSET),
      false, // Let dynamic width
      true); // Fixed height
    renderer.renderSpacer(context, _ONE, bottomHeight);
    out.endElement("td");

    // bottom right
    out.startElement("td");
    renderColorizedIcon(context, _getIcon(iconKeys, bgIndex, _BOTTOM_RIGHT_OFFSET));
    out.endElement("td");
    out.endElement("tr");
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    // The superclass writes this as the outer element, so every row emitted by the phases sits
    // directly inside it.
    return "table";
  }

  protected void renderChildren(
    RenderingContext context, UINode node)
    throws IOException
  {
    // Calls the superclass renderContent because this class overrides renderContent to build the
    // frame; calling the local one here would recurse.
    super.renderContent(context, node);
  }

  protected String getDefaultWidth(RenderingContext context, UINode node)
  {
    return _DEFAULT_WIDTH;
  }

  protected String getMiddleStyle(Object bg)
  {
    // bg must be non-null; any value other than "medium" or "dark" gets the light style.
    if (bg.equals("medium"))
      return _MEDIUM_MIDDLE_STYLE;
    else if (bg.equals("dark"))
      return _DARK_MIDDLE_STYLE;
    else
      return _LIGHT_MIDDLE_STYLE;
  }

  protected IconKey[] getIcons()
  {
    return _ICONS;
  }


  private String _getBackground(
    RenderingContext context, UINode node)
  {

    Object bg = node.getAttributeValue(context, UIConstants.BACKGROUND_ATTR);
    // Returns the attribute as a string, or null when it is unset.
    return (bg != null) ? bg.toString() : null;
  }

  // Looks up the icon for a background and position, falling back
  // to the default icons when none are given.
  private static IconKey _getIcon(
    IconKey[] iconKeys,
    int bgIndex,
    int offset)
  {
    if (iconKeys == null)
      iconKeys = _ICONS;

    // The array holds three backgrounds per position, so the index is bgIndex plus offset times 3;
    // medium (1) at bottom right (7) gives 1 + 21 = 22, the medium bottom-end key.
    return iconKeys[bgIndex + (offset * _BACKGROUND_COUNT)];
  }

  private static final Integer _ONE = Integer.valueOf(1);

  private static final Integer _TWO = Integer.valueOf(2);

  private static final String _LIGHT_MIDDLE_STYLE = "OraBGAccentLight";

  private static final String _DARK_MIDDLE_STYLE = "OraBGColorMedium";

  private static final String _MEDIUM_MIDDLE_STYLE = "OraBGAccentMedium";

  // These are all index offsets for the following array
  private static final int _TOP_LEFT_OFFSET      = 0;

  private static final int _TOP_MIDDLE_OFFSET    = 1;

  private static final int _TOP_RIGHT_OFFSET     = 2;

  private static final int _CENTER_LEFT_OFFSET   = 3;

  private static final int _CENTER_RIGHT_OFFSET  = 4;

  private static final int _BOTTOM_LEFT_OFFSET   = 5;

  private static final int _BOTTOM_MIDDLE_OFFSET = 6;

  private static final int _BOTTOM_RIGHT_OFFSET  = 7;

  /**
   * Three backgrounds per position; with eight positions the icon array has 24 entries.
   */
  private static final int _BACKGROUND_COUNT = 3;

  static final int __BACKGROUND_MEDIUM_NUM = 1;

  /**
   * These indices match the column order of each row in the icon array: light, medium, dark.
   */
  static final int __BACKGROUND_LIGHT_NUM = 0;

  static final int __BACKGROUND_DARK_NUM = 2;


  // Size of the middle icons
  private static final String _MIDDLE_ICON_WIDTH = "13";
  /**
   * Used as the width of the side spacers, the height of the top row and the default height of the
   * bottom row.
   */
  private static final Integer _MIDDLE_ICON_HEIGHT =
    Integer.valueOf("13");

  private static final String _HEADER_ICON_WIDTH = "18";
  private static final String _HEADER_ICON_HEIGHT_STRING = "18";

  private static final Integer _HEADER_ICON_HEIGHT_INTEGER =
    Integer.valueOf(_HEADER_ICON_HEIGHT_STRING);
  /**
   * Used as both the width of the gap cell beside the header icon and the height of the spacing
   * row under the rule.
   */
  private static final String _HEADER_ICON_GAP_STRING = "8";

  private static final Integer _HEADER_ICON_GAP_INTEGER =
    Integer.valueOf(_HEADER_ICON_GAP_STRING);

  // Values used for the <table> by default.
  private static final String _DEFAULT_WIDTH = "33%";

  private static final IconKey _CCLTL
    = XhtmlLafConstants.CONTENT_CONTAINER_LIGHT_TOP_START_ICON_KEY;

  private static final IconKey _CCLTM
    = XhtmlLafConstants.CONTENT_CONTAINER_LIGHT_TOP_MIDDLE_ICON_KEY;

  private static final IconKey _CCLTR
    = XhtmlLafConstants.CONTENT_CONTAINER_LIGHT_TOP_END_ICON_KEY;

  private static final IconKey _CCLCL
    = XhtmlLafConstants.CONTENT_CONTAINER_LIGHT_CENTER_START_ICON_KEY;

  private static final IconKey _CCLCR
    = XhtmlLafConstants.CONTENT_CONTAINER_LIGHT_CENTER_END_ICON_KEY;

  private static final IconKey _CCLBL
    = XhtmlLafConstants.CONTENT_CONTAINER_LIGHT_BOTTOM_START_ICON_KEY;

  private static final IconKey _CCLBM
    = XhtmlLafConstants.CONTENT_CONTAINER_LIGHT_BOTTOM_MIDDLE_ICON_KEY;

  private static final IconKey _CCLBR
    = XhtmlLafConstants.CONTENT_CONTAINER_LIGHT_BOTTOM_END_ICON_KEY;

  private static final IconKey _CCMTL
    = XhtmlLafConstants.CONTENT_CONTAINER_MEDIUM_TOP_START_ICON_KEY;

  private static final IconKey _CCMTM
    = XhtmlLafConstants.CONTENT_CONTAINER_MEDIUM_TOP_MIDDLE_ICON_KEY;

  private static final IconKey _CCMTR
    = XhtmlLafConstants.CONTENT_CONTAINER_MEDIUM_TOP_END_ICON_KEY;

  private static final IconKey _CCMCL
    = XhtmlLafConstants.CONTENT_CONTAINER_MEDIUM_CENTER_START_ICON_KEY;

  private static final IconKey _CCMCR
    = XhtmlLafConstants.CONTENT_CONTAINER_MEDIUM_CENTER_END_ICON_KEY;

  private static final IconKey _CCMBL
    = XhtmlLafConstants.CONTENT_CONTAINER_MEDIUM_BOTTOM_START_ICON_KEY;

  private static final IconKey _CCMBM
    = XhtmlLafConstants.CONTENT_CONTAINER_MEDIUM_BOTTOM_MIDDLE_ICON_KEY;

  private static final IconKey _CCMBR
    = XhtmlLafConstants.CONTENT_CONTAINER_MEDIUM_BOTTOM_END_ICON_KEY;

  private static final IconKey _CCDTL
    = XhtmlLafConstants.CONTENT_CONTAINER_DARK_TOP_START_ICON_KEY;

  private static final IconKey _CCDTM
    = XhtmlLafConstants.CONTENT_CONTAINER_DARK_TOP_MIDDLE_ICON_KEY;

  private static final IconKey _CCDTR
    = XhtmlLafConstants.CONTENT_CONTAINER_DARK_TOP_END_ICON_KEY;

  private static final IconKey _CCDCL
    = XhtmlLafConstants.CONTENT_CONTAINER_DARK_CENTER_START_ICON_KEY;

  private static final IconKey _CCDCR
    = XhtmlLafConstants.CONTENT_CONTAINER_DARK_CENTER_END_ICON_KEY;

  private static final IconKey _CCDBL
    = XhtmlLafConstants.CONTENT_CONTAINER_DARK_BOTTOM_START_ICON_KEY;

  private static final IconKey _CCDBM
    = XhtmlLafConstants.CONTENT_CONTAINER_DARK_BOTTOM_MIDDLE_ICON_KEY;

  private static final IconKey _CCDBR
    = XhtmlLafConstants.CONTENT_CONTAINER_DARK_BOTTOM_END_ICON_KEY;

  /**
   * Each row is one position in offset order (top-left through bottom-right) and each column one
   * background index, so the layout must stay in step with the offset and background constants.
   */
  private static final IconKey[] _ICONS =
  {
    _CCLTL, _CCMTL, _CCDTL,
    _CCLTM, _CCMTM, _CCDTM,
    _CCLTR, _CCMTR, _CCDTR,
    _CCLCL, _CCMCL, _CCDCL,
    _CCLCR, _CCMCR, _CCDCR,
    _CCLBL, _CCMBL, _CCDBL,
    _CCLBM, _CCMBM, _CCDBM,
    _CCLBR, _CCMBR, _CCDBR
  };

}
