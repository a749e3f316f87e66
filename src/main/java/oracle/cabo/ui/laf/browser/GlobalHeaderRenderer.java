/*
 * Renders a global header as an HTML table whose markup is split across prerender, the per-child
 * hooks and postrender, so tags opened in one method are closed in another and the three must run
 * in that order. When the node has a text label or indexed children (links), prerender draws a
 * framed box: corner icons, shaded vertical line cells and a white cell that holds either the
 * label or nested tables with one cell per link. Postrender closes those tables and draws the
 * remaining border rows. With neither label nor links, prerender draws a single strip of curved
 * background images and postrender only closes the last row. A GlobalHeaderData object stored on
 * the RenderingContext decides whether quick-search columns are added and supplies a fallback
 * minimum width. Netscape detection switches some icons to inline background images.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;

/**
 * Renderer for the GlobalHeader component.
 */
public class GlobalHeaderRenderer extends BlafRenderer
{
  /**
   * RenderingContext property name. The value of this property will be of
   * type GlobalHeaderRenderer.GlobalHeaderData.
   */

  static final Object __GLOBAL_HEADER_DATA_KEY = new Object();

  /**
   * Adds layout-table attributes to the outer element with a "0" argument and a "100%" width,
   * after the inherited attributes.
   */
  protected void renderAttributes(
    RenderingContext context,
    UINode           node) throws IOException
  {
    super.renderAttributes(context, node);

    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");
  }

  protected void prerender(
    RenderingContext    context,
    UINode           node
    ) throws IOException
  {
    // super.prerender must run first: the attributes written below before any row opens attach to
    // the element it starts.
    super.prerender(context, node);

    // Whether the quick search is put in the global header
    boolean hasQuickSearch = _sGetGlobalHeaderData(context).hasQuickSearch;

    boolean isNetscape = HtmlLafRenderer.isNetscape(context);

    boolean hasLabel = _hasLabel(context, node);
    boolean hasLinks = _hasLinks(context, node);

    OutputMethod out = context.getOutputMethod();

    // Written before the first row opens, so under Netscape the quick-search accent class lands on
    // the outer element instead of on individual cells.
    if (isNetscape && hasQuickSearch)
      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraBGAccentLight");

    out.startElement("tr");
    out.startElement("td");

    // Framed layout. It leaves the white cell open, and postrender continues the same row from
    // there, so any change to this branch's structure must be matched there.
    if (hasLabel || hasLinks)
    {
      Object whiteStyle = XhtmlLafUtils.getShortStyleClass(
                                           context, "OraBGColorDark");

      // A colspan of 4 here matches the four vertical line cells rendered in the next row beneath
      // this corner.
      out.writeAttribute("colspan", "4");
      out.writeAttribute("width", "4");
      out.writeAttribute("height", "4");
      renderColorizedIcon(context, XhtmlLafConstants.GLOBAL_HEADER_TOP_START_ICON_KEY);
      out.endElement("td");

      out.startElement("td");
      out.writeAttribute("colspan", "4");
      renderRepeatingColorizedImage(context, XhtmlLafConstants.GLOBAL_HEADER_TOP_ICON_KEY);
      out.endElement("td");

      out.startElement("td");
      out.writeAttribute("rowspan", "2");
      XhtmlLafRenderer.renderShortStyleClassAttribute(context, whiteStyle);
      out.writeAttribute("valign", "top");
      renderRepeatingColorizedImage(context, XhtmlLafConstants.GLOBAL_HEADER_TOP_ICON_KEY);
      out.endElement("td");

      // The extra quick-search column appears only outside Netscape. Postrender adds a matching
      // cell in its second and fourth rows under the same test.
      if (!isNetscape && hasQuickSearch)
      {
        out.startElement("td");
        out.writeAttribute("rowspan", "2");
        XhtmlLafRenderer.renderShortStyleClassAttribute(context, whiteStyle);
        out.writeAttribute("valign", "top");
        renderRepeatingColorizedImage(context, XhtmlLafConstants.GLOBAL_HEADER_TOP_ICON_KEY);
        out.endElement("td");
      }

      out.startElement("td");
      out.writeAttribute("colspan", "4");
      out.writeAttribute("width", "4");
      out.writeAttribute("height", "4");
      renderColorizedIcon(context, XhtmlLafConstants.GLOBAL_HEADER_TOP_END_ICON_KEY);
      out.endElement("td");


      out.endElement("tr");

      out.startElement("tr");
      // The shading runs from light to dark toward the white cell. Postrender mirrors it from dark
      // to light on the far side. A rowspan of 3 lets the lines reach down past the rows
      // postrender adds.
      _renderVertLineCell(context, "3", "OraBGGrayLight");
      _renderVertLineCell(context, "3", "OraBGGrayMedium");
      _renderVertLineCell(context, "3", "OraBGGrayDark");
      _renderVertLineCell(context, "3", "OraBGColorDark");

      out.startElement("td");
      // Left open at the end of prerender. Postrender closes it first after the links or padding,
      // before adding its own cells.
      out.writeAttribute("rowspan", "3");        // white cell
      XhtmlLafRenderer.renderShortStyleClassAttribute(context, whiteStyle);

      if (hasLinks)
      {
        // Outer layout table: a spacer cell for the indentation, then a
        // cell holding an inner table whose row receives the links.
        // Both tables are closed in postrender().
        XhtmlLafRenderer.renderLayoutTableHeader(context, "0", null);
        out.startElement("tr");
          out.startElement("td");
          renderSpacer(context, 14, -1);
          out.endElement("td");
          out.startElement("td");

        XhtmlLafRenderer.renderLayoutTableHeader(context, "0", null);
        out.startElement("tr");

        // Pushed only while links render and popped in postrender. Both methods test hasLinks the
        // same way (indexed child count), so the push and the pop stay paired.
        BaseLafUtils.pushStyleAttrs(context, "OraBGColorDark", null);
      }
      else
      {
        // Without links, two non-breaking spaces pad the white cell. The label itself is written
        // in postrender.
        out.startElement("span");
        XhtmlLafRenderer.renderStyleClassAttribute(context, "OraNav2Selected");
        out.writeText(BaseLafConstants.NBSP_STRING);
        out.writeText(BaseLafConstants.NBSP_STRING);
        out.endElement("span");
      }
    }
    else
    {
      // For Netscape, top and bottom starts are bg-less
      Object nsbackground = null;
      Object nsQSSpacer = null;
      if (!isNetscape && hasQuickSearch)
      {
        nsbackground = XhtmlLafUtils.getShortStyleClass(context, "OraBGAccentLight");
        nsQSSpacer = XhtmlLafUtils.getShortStyleClass(context, "p_OraGlobalQuick");
      }
      // Floating width is the minimum required to account for
      // possible floating content (i.e. help link)
      Integer floatingWidth = _getMinimumWidth(context, node);
      if (floatingWidth == null)
        floatingWidth = _ONE;

      // Goes on the cell opened before the branch split, so the start icon spans both rows of this
      // strip.
      out.writeAttribute("rowspan", IntegerUtils.getInteger(2));


      // Netscape gets the start icon as a non-repeating background
      if (isNetscape)
      {
        // Netscape gets the start image as a non-repeating background under a 5 by 35 spacer
        // instead of a colorized icon element.
        _renderNonRepeatingBackground(context, 
                                             XhtmlLafConstants.GLOBAL_HEADER_START_START_NETSCAPE_ICON_KEY,
                                             5,                        // width
                                             _GLOBAL_HEADER_HEIGHT); // height
      }
      else
      {
      BlafRenderer.renderColorizedIcon(context,
                                XhtmlLafConstants.GLOBAL_HEADER_START_START_ICON_KEY);
      }
      out.endElement("td");

      out.startElement("td");
      out.writeAttribute("rowspan", IntegerUtils.getInteger(2));
      _renderRepeatingBackground(context, 
                                XhtmlLafConstants.GLOBAL_HEADER_START_CENTER_ICON_KEY,
                                              floatingWidth, // Minimum width
                                              _GLOBAL_HEADER_HEIGHT);     // Height
      out.endElement("td");

      out.startElement("td");
      XhtmlLafRenderer.renderShortStyleClassAttribute(context,
                                               nsbackground);
      out.writeAttribute("rowspan", IntegerUtils.getInteger(2));
      BlafRenderer.renderColorizedIcon(context,
                                  XhtmlLafConstants.GLOBAL_HEADER_START_END_ICON_KEY);
      out.endElement("td");

      out.startElement("td");
      out.writeAttribute("rowspan", IntegerUtils.getInteger(2));
      XhtmlLafRenderer.renderShortStyleClassAttribute(context,
                                               nsbackground);
      // Only this cell takes 100% width, so it absorbs the spare space while the others keep the
      // size of their icons or spacers.
      out.writeAttribute("width", "100%");
      _renderRepeatingBackground(context, 
                                XhtmlLafConstants.GLOBAL_HEADER_CENTER_ICON_KEY,
                                     1,                    // Width
      _GLOBAL_HEADER_HEIGHT);     // Height
      out.endElement("td");

      out.startElement("td");
      BlafRenderer.renderColorizedIcon(context,
                                  XhtmlLafConstants.GLOBAL_HEADER_END_ICON_KEY);
      out.endElement("td");

      out.endElement("tr");

      // Opens the strip's second row. Postrender closes it, because its framed-layout branch is
      // skipped in this case.
      out.startElement("tr");
      out.startElement("td");
      XhtmlLafRenderer.renderShortStyleClassAttribute(context, nsQSSpacer);
      // A 1 by 20 spacer gives the second row its height. With quick search outside Netscape it
      // carries the quick-search class.
      renderSpacer(context, 1, 20);
      out.endElement("td");
    }
  }

  /**
   * Renders the icon as a non-repeating background image of the current
   * element, followed by a spacer of the given size.
   * @param context the rendering context
   * @param iconKey the key of the icon
   * @throws IOException
   */
  private void _renderNonRepeatingBackground(
    RenderingContext context, IconKey iconKey,
    int horizontalCount, int verticalCount)
    throws IOException
  {
    // When no URI resolves, nothing is written: no style and no spacer, so the cell keeps no size
    // from this call.
    String spec = XhtmlLafRenderer.getColorizedIconURI(context, iconKey);
    if (spec != null)
    {
      OutputMethod out = context.getOutputMethod();
      // Sets the inline style of the element currently open, so the caller must call this after
      // starting the cell and before writing its content.
      out.writeAttribute("style", "background-image:url(" + spec + ");background-repeat:no-repeat");
      renderSpacer(context, horizontalCount, verticalCount);
    }
  }

  /**
   * Same as the non-repeating variant, but the background tiles over the spacer-sized area. The
   * caller passes the minimum width so the tiled strip is at least that wide.
   */
  private void _renderRepeatingBackground(
    RenderingContext context, IconKey iconKey,
    int horizontalCount, int verticalCount)
    throws IOException
  {
    String spec = XhtmlLafRenderer.getColorizedIconURI(context, iconKey);

    if (spec != null)
    {
      // Now output a spacer that covers the cell
      OutputMethod out = context.getOutputMethod();
      out.writeAttribute("style", "background-image:url(" + spec + ");");
      renderSpacer(context, horizontalCount, verticalCount);
    }
  }

  private static String _getStyleName(
    RenderingContext context,
    UINode node)
  {
    // Disabled wins over selected. A node that is both disabled and selected gets OraNav2Disabled.
    // Neither gives OraNav2Enabled.
    boolean disabled = BaseLafRenderer.getBooleanAttributeValue(
      context, node, UIConstants.DISABLED_ATTR, Boolean.FALSE);
    String styleName = "OraNav2Enabled";

    if (disabled)
    {
      styleName = "OraNav2Disabled";
    }
    else
    {
      if (isSelected(context, node))
      {
        styleName = "OraNav2Selected";
      }
    }

    return styleName;
  }

  /**
   * Each link becomes its own nowrap cell inside the inner table row opened in prerender, styled
   * by its disabled or selected state.
   */
  protected void renderChild(
    RenderingContext context,
    UINode node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    out.startElement("td");
    XhtmlLafRenderer.renderStyleClassAttribute(context, _getStyleName(context, node));
    out.writeAttribute("nowrap", Boolean.TRUE);
    super.renderChild(context, node);
    out.endElement("td");
  }

  protected void postrender(
    RenderingContext    context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    boolean hasLabel = _hasLabel(context, node);
    boolean hasLinks = _hasLinks(context, node);

    boolean hasQuickSearch = _sGetGlobalHeaderData(context).hasQuickSearch;
    boolean isNetscape = HtmlLafRenderer.isNetscape(context);
    // False for a bare header, which skips straight to closing the row prerender opened last.
    if (hasLabel || hasLinks)
    {
      if (hasLinks)
      {
        // Closes, innermost first, the inner row and table, the cell holding them, and after a
        // 22-wide trailing spacer the outer row and table, undoing the nesting opened in
        // prerender.
        out.endElement("tr");
        out.endElement("table");
        out.endElement("td");

        // Add spacer after the links
        out.startElement("td");
          renderSpacer(context, 22, -1);
        out.endElement("td");

        out.endElement("tr");
        out.endElement("table");

        BaseLafUtils.popStyleAttrs(context);
      }

      Object whiteStyle = XhtmlLafUtils.getShortStyleClass(
                                           context, "OraBGColorDark");

      out.endElement("td");        // pops the white cell

      out.startElement("td");
      XhtmlLafRenderer.renderShortStyleClassAttribute(context, whiteStyle);
      // A rowspan of 3 matches the white cell and vertical lines started in prerender, so this
      // column also covers the top row of the next block.
      out.writeAttribute("rowspan", "3");    // white
      renderPlaceHolder(context);

      out.endElement("td");

      out.startElement("td");
      XhtmlLafRenderer.renderShortStyleClassAttribute(context, whiteStyle);
      out.writeAttribute("rowspan", "2");
      renderPlaceHolder(context);
      out.endElement("td");

      out.startElement("td");
      XhtmlLafRenderer.renderShortStyleClassAttribute(context, whiteStyle);
        out.writeAttribute("rowspan", "2");    // white

      // Only render out label if it isn't accompanied with links
      if (hasLabel)
      {
        // Don't allow the label to wrap
        out.writeAttribute("nowrap", BaseLafRenderer.getBoolean(true));
        String inlineStyle = (hasLinks) ? "OraNav2Selected"
                                        : "OraGlobalPageTitle";
        out.startElement("span");
          XhtmlLafRenderer.renderStyleClassAttribute(context, inlineStyle);
          out.writeText(getText(context, node));
        out.endElement("span");
      }
      else
      {
        out.startElement("span");
        // small font so the spaces don't add to the height of the cell
        out.writeAttribute("style", "font-size:5pt;");
        // Under Netscape, 25 non-breaking spaces are written instead of one. The 5pt font keeps
        // this padding from adding height.
        out.writeText(isNetscape ? NETSCAPE_NBSP_STRING_25 : BaseLafConstants.NBSP_STRING);
        out.endElement("span");
      }
      out.endElement("td");

      _renderVertLineCell(context, "2", "OraBGColorDark");
      _renderVertLineCell(context, "2", "OraBGGrayDark");
      _renderVertLineCell(context, "2", "OraBGGrayMedium");
      _renderVertLineCell(context, "2", "OraBGGrayLight");

      out.endElement("tr");


      // The 100% width cell takes up spare width in this row. The quick-search column gets a
      // second such cell.
      out.startElement("tr");
      out.startElement("td");
      XhtmlLafRenderer.renderShortStyleClassAttribute(context, whiteStyle);
      out.writeAttribute("width", "100%");
      renderPlaceHolder(context);
      out.endElement("td");


      // For 'floating' purpose...
      if (!isNetscape && hasQuickSearch)
      {
        out.startElement("td");
        XhtmlLafRenderer.renderShortStyleClassAttribute(context, whiteStyle);
        out.writeAttribute("width", "100%");
        renderPlaceHolder(context);
        out.endElement("td");
      }
      out.endElement("tr");


      out.startElement("tr");
      out.startElement("td");

      // Bottom row of the frame. The curve-top image sits in the first cell, aligned top, with the
      // accent background only for quick search outside Netscape.
      out.writeAttribute("valign", "top");
      Object nsbackground = null;
      Object nsQSSpacer = null;
      // For Netscape, "top" and "bottom" starts (*and* ends) are bg-less

      if (!isNetscape && hasQuickSearch)
      {
        nsbackground = XhtmlLafUtils.getShortStyleClass(
                                 context, "OraBGAccentLight");

        nsQSSpacer = XhtmlLafUtils.getShortStyleClass(
                                 context, "OraBGAccentDark");
        XhtmlLafRenderer.renderShortStyleClassAttribute(context, nsbackground);
      }

      if (isNetscape)
      {
        // Under Netscape the curve is a non-repeating background under a 25 by 20 spacer.
        _renderNonRepeatingBackground(context, 
                                      XhtmlLafConstants.GLOBAL_HEADER_CURVE_TOP_NETSCAPE_ICON_KEY,
                                       25,                        // width
                                       20);
                                        // height
      }
      else
      {
        BlafRenderer.renderColorizedIcon(context, XhtmlLafConstants.GLOBAL_HEADER_CURVE_TOP_ICON_KEY);
      }
      out.endElement("td");

      out.startElement("td");
      out.writeAttribute("colspan", "2");
      out.writeAttribute("valign", "top");
      if (!isNetscape && hasQuickSearch)
      {
        XhtmlLafRenderer.renderShortStyleClassAttribute(context, nsbackground);
      }

      renderRepeatingColorizedImage(context, XhtmlLafConstants.GLOBAL_HEADER_BOTTOM_ICON_KEY);
      out.endElement("td");

      // Keeps the extra quick-search column filled in this row so the grid stays aligned with the
      // rows above.
      if (!isNetscape && hasQuickSearch)
      {
        out.startElement("td");
        out.writeAttribute("valign", "top");
        XhtmlLafRenderer.renderShortStyleClassAttribute(context, nsQSSpacer);
        // floating quicksearch
        renderRepeatingColorizedImage(context, XhtmlLafConstants.GLOBAL_HEADER_BOTTOM_ICON_KEY);
        out.endElement("td");
      }

      out.startElement("td");
      out.writeAttribute("colspan", "4");
      out.writeAttribute("valign", "top");
      BlafRenderer.renderColorizedIcon(context, XhtmlLafConstants.GLOBAL_HEADER_BOTTOM_END_ICON_KEY);
      out.endElement("td");

      out.endElement("tr");


      out.startElement("tr");

      out.startElement("td");
      out.writeAttribute("colspan", "4");
      out.writeAttribute("width", "4");
      out.writeAttribute("height", "4");
      BlafRenderer.renderColorizedIcon(context, XhtmlLafConstants.GLOBAL_HEADER_BOTTOM_START_ICON_KEY);
      out.endElement("td");
      out.startElement("td");

      // Unlike in prerender, this value is not defaulted, so it is null when neither the node nor
      // the context supplies a width.
      Integer floatingWidth = _getMinimumWidth(context, node);

      renderRepeatingColorizedImage(context, XhtmlLafConstants.GLOBAL_HEADER_BOTTOM_ICON_KEY,
                                    floatingWidth, _ONE);
      out.endElement("td");

      out.startElement("td");
      BlafRenderer.renderColorizedIcon(context, XhtmlLafConstants.GLOBAL_HEADER_CURVE_BOTTOM_ICON_KEY);
      out.endElement("td");

      // floating content
      if (!isNetscape && hasQuickSearch)
      {
        out.startElement("td");
        out.writeAttribute("colspan", "3");
        XhtmlLafRenderer.renderShortStyleClassAttribute(context, nsbackground);
        renderPlaceHolder(context);
        out.endElement("td");

        out.startElement("td");
        XhtmlLafRenderer.renderShortStyleClassAttribute(context, nsQSSpacer);
        // we need a spacer to get the proper height of the cell
        renderSpacer(context, null, null);
        out.endElement("td");

        out.startElement("td");
        out.writeAttribute("colspan", "4");
        renderPlaceHolder(context);
        out.endElement("td");
      }
      else
      {
        out.startElement("td");
        out.writeAttribute("colspan", "7");
        renderPlaceHolder(context);
        out.endElement("td");
      }
    }

    // Closes the row prerender opened last (bare header) or the final row opened above (framed
    // header), before the outer element is finished.
    out.endElement("tr");

    super.postrender(context, node);
  }

  /**
   * Adds a separator icon in its own cell, so the separators sit inside the same inner row as the
   * link cells.
   */
  protected void renderBetweenIndexedChildren(
    RenderingContext context,
    UINode node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    out.startElement("td");
    BlafRenderer.renderColorizedIcon(context, XhtmlLafConstants.GLOBAL_HEADER_SEPARATOR_ICON_KEY);
    out.endElement("td");
  }

  protected String getElementName(
    RenderingContext context,
    UINode node
    )
  {
    // The header's outer element is a table, so the rows written in prerender and postrender go
    // directly inside it.
    return "table";
  }

  protected Object getText(
    RenderingContext context,
    UINode node
    )
  {
    return BaseLafUtils.getLocalAttribute(context, node, UIConstants.TEXT_ATTR);
  }

  /**
   * A placeholder cell filled only by its style class, used in sets of four to draw shaded
   * vertical borders. The rowSpan is passed as a string.
   */
  private void _renderVertLineCell(
    RenderingContext context,
    Object            rowSpan,
    Object            styleClass) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    out.startElement("td");
      out.writeAttribute("rowspan", rowSpan);
      XhtmlLafRenderer.renderStyleClassAttribute(context, styleClass);
      renderPlaceHolder(context);
    out.endElement("td");
  }

  /**
   * Checks if the header has text and no links.
   */
  private boolean _hasLabel(RenderingContext context, UINode node)
  {
    // If there are any links, the text is not rendered.
    if (_hasLinks(context, node))
      return false;

    return (getText(context, node) != null);
  }

  private boolean _hasLinks(RenderingContext context, UINode node)
  {
    return (node.getIndexedChildCount(context) > 0);
  }


  /**
   * The node's own MINIMUM_WIDTH_ATTR takes precedence over the context-wide value, and the result
   * may still be null.
   */
  private Integer _getMinimumWidth(
    RenderingContext context,
    UINode node)
  {
    Integer minimumWidth =
      (Integer)node.getAttributeValue(context, UIConstants.MINIMUM_WIDTH_ATTR);

    if (minimumWidth == null)
    {
       minimumWidth = _sGetGlobalHeaderData(context).minimumWidth;
    }

    return minimumWidth;
  }

  private static GlobalHeaderData _sGetGlobalHeaderData(
   RenderingContext context)
  {
    // Looked up under a namespace string plus the key object. Only code holding that key can store
    // the data read here.
    GlobalHeaderData globalData =
      (GlobalHeaderData) context.getProperty(
        "http://xmlns.oracle.com/uix/ui",
        __GLOBAL_HEADER_DATA_KEY
        );

     if (globalData == null)
       globalData = _DEFAULT_GLOBAL_HEADER_DATA;

    return globalData;
  }

  /**
   * Immutable per-request settings shared by every call that reads the context property. Both
   * fields are fixed at construction.
   */
  static class GlobalHeaderData
  {
    public GlobalHeaderData(
    boolean hasQuickSearch,
    Integer minimumWidth)
    {
      this.hasQuickSearch = hasQuickSearch;
      this.minimumWidth = minimumWidth;
    }

    // Used for computing how much space to make available for
    // all the floating content i.e. help link, when quicksearch present
    final public boolean hasQuickSearch;
    final public Integer minimumWidth;
  }
  /**
   * Default width of the centre background spacer when no minimum width is found.
   */
  private static final Integer _ONE = new Integer(1);

  /**
   * Built from 25 appended NBSP_STRING values (twelve lines of two plus one). It pads the label
   * cell under Netscape in place of a single space.
   */
  private static final String NETSCAPE_NBSP_STRING_25 =
    new StringBuffer()
      .append(BaseLafConstants.NBSP_STRING).append(BaseLafConstants.NBSP_STRING)
      .append(BaseLafConstants.NBSP_STRING).append(BaseLafConstants.NBSP_STRING)
      .append(BaseLafConstants.NBSP_STRING).append(BaseLafConstants.NBSP_STRING)
      .append(BaseLafConstants.NBSP_STRING).append(BaseLafConstants.NBSP_STRING)
      .append(BaseLafConstants.NBSP_STRING).append(BaseLafConstants.NBSP_STRING)
      .append(BaseLafConstants.NBSP_STRING).append(BaseLafConstants.NBSP_STRING)
      .append(BaseLafConstants.NBSP_STRING).append(BaseLafConstants.NBSP_STRING)
      .append(BaseLafConstants.NBSP_STRING).append(BaseLafConstants.NBSP_STRING)
      .append(BaseLafConstants.NBSP_STRING).append(BaseLafConstants.NBSP_STRING)
      .append(BaseLafConstants.NBSP_STRING).append(BaseLafConstants.NBSP_STRING)
      .append(BaseLafConstants.NBSP_STRING).append(BaseLafConstants.NBSP_STRING)
      .append(BaseLafConstants.NBSP_STRING).append(BaseLafConstants.NBSP_STRING)
      .append(BaseLafConstants.NBSP_STRING).toString();


  // Height of global header content
  private static final int   _GLOBAL_HEADER_HEIGHT = 35;

  // Height of the bottom border -- that is, the height of the
  // shader border that separates Global Header content (i.e.
  // tabs) with the PageLayout header content (first row of
  // tables)
  private static final int   _BORDER_HEIGHT = 20;

  /**
   * Used when the context has no GlobalHeaderData: no quick-search columns and no fallback width.
   */
  private static final GlobalHeaderData _DEFAULT_GLOBAL_HEADER_DATA =
    new GlobalHeaderData(/*hasQuickSearch*/false, /*minimumWidth*/null);
}
