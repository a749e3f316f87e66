package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;

/**
 * Renderer for browser LAF's sideBar component
 */
public class SideBarRenderer extends BlafRenderer
{
  /**
   * Super attributes are written first. The table then gets no border or cell spacing and a width
   * of 180 pixels, the smallest this component allows.
   */
  protected void renderAttributes(
    RenderingContext context, 
    UINode         node
    ) throws IOException
  {
    super.renderAttributes(context, node);
  
    // Turn off border and spacing
    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", null);
    
    // Set the width attribute
    renderAttribute(context, "width", BaseLafRenderer.getInteger(_MINIMUM_WIDTH));
  }

  /**
   * Opens the layout table's rows and leaves the sidebar content cell open for the children, so
   * postrender must close exactly that cell and its row. The grid is 11 columns: left indent,
   * three line columns, left margin, content, right margin, three line columns and right indent.
   * Without a filter, the bars span 2 rows, the left indent 4 and the right indent 3. With a
   * filter, they span 6, 8 and 7.
   */
  protected void prerender(
    RenderingContext context, 
    UINode         node
    ) throws IOException
  {
    super.prerender(context, node);

    Object darkBGClass = XhtmlLafUtils.getShortStyleClass(
                                                         context, 
                                                         "OraBGAccentDark");

    // The header background and size are set here for the children and undone by the reset calls
    // at the end of postrender, so the two must stay paired.
    HeaderRenderer.__setBackgroundColorValue(context, "darkBackground");
    HeaderRenderer.__setHeaderSize(context, _ONE);

    OutputMethod out = context.getOutputMethod();
    boolean netscape = HtmlLafRenderer.isNetscape(context);

    // === Top Row ===

    // See what rows are used for the vertical bars    
    // Start with 2, the rows that top icons take up

    int vertBarRows = 2;

    // If there's a filter row, the vertical bars will have to extend down
    // that far as well

    if (getNamedChild(context, node, "filter") != null)
      vertBarRows += _FILTER_ROWS.intValue();

    // Make the icons take the same number of rows as the vertical bars

    Integer topIconRows = BaseLafRenderer.getInteger(vertBarRows);

    // Turn on the row

    out.startElement("tr");

    // Left indent cell, spanning all rows of the vertical bars plus the
    // top rows

    Integer extraRows = BaseLafRenderer.getInteger(vertBarRows + 2);
    // Spans the top row, every bar row and the final icon row. With no filter that is 2 + 2 = 4
    // rows.
    _renderSpacer(context, null, _LEFT_INDENT, extraRows);

    // Render the top-left icon

    if (netscape)
    {
      // A repeating-image cell is used in place of the colorized icon, and it must cover the same
      // three columns.
      renderRepeatingBackgroundImageCell(context,
                                         XhtmlLafConstants.SIDE_NAV_TOP_START_NETSCAPE_ICON_KEY,
                                         "3",
                                         null,
                                         null,
                                         null,
                                         null,
                                         "3");
    }
    else
    {

      // Not netscape, just render as before 

      out.startElement("td");
      out.writeAttribute("colspan", "3");
      BlafRenderer.renderColorizedIcon(context, 
                                       XhtmlLafConstants.SIDE_NAV_TOP_START_ICON_KEY);
      out.endElement("td");
    }

    // Fill in the top cell with a track

    out.startElement("td");
    XhtmlLafRenderer.renderShortStyleClassAttribute(context, darkBGClass);
    // With the 3 columns of the top-left cell and the 4 of the top-right cell, this fills the 10
    // columns beside the left indent.
    out.writeAttribute("colspan", "3");
    renderPlaceHolder(context);
    out.endElement("td");

    // Render the top-right icon
    out.startElement("td");
    out.writeAttribute("colspan", "4");
    BlafRenderer.renderColorizedIcon(context, 
                                     XhtmlLafConstants.SIDE_NAV_TOP_END_ICON_KEY);
    out.endElement("td");

    // All done with the top row
    out.endElement("tr");


    // === Middle Row ===

    // Render top of vertical bars

    out.startElement("tr");


    if (netscape)
    {
      // This one cell takes the place of the three one-pixel line cells in the other branch, so it
      // must cover the same three columns and the same rows.
      renderRepeatingBackgroundImageCell(context,
                                         XhtmlLafConstants.SIDE_NAV_MIDDLE_START_NETSCAPE_ICON_KEY,
                                         "3",
                                         null,
                                         null,
                                         null,
                                         topIconRows.toString(),
                                         "3");
    }
    else
    {
      // Not netscape, just render as before 

      _renderVertLineCell(context, "OraBGAccentLight", topIconRows);
      _renderVertLineCell(context, "OraBGAccentMedium", topIconRows);
      _renderVertLineCell(context, "OraBGGrayLight", topIconRows);
    }

    // Render small space between vertical bar and actual content

    _renderHSpacer(context, darkBGClass, _LEFT_MARGIN);


    // Content cell of the middle row

    out.startElement("td");
    out.writeAttribute("width", "100%");
    XhtmlLafRenderer.renderShortStyleClassAttribute(context, darkBGClass);

    // Push the dark accent style attributes for the content; popped
    // again in postrender()

    BaseLafUtils.pushStyleAttrs(context, "OraBGAccentDark", null);

    if (netscape)
      // Reserve a minimum width for this region
      renderSpacer(context, 40, 1);
    else
      renderPlaceHolder(context);
    out.endElement("td");

    // Render small space between vertical bar and actual content
    _renderHSpacer(context, darkBGClass, _RIGHT_MARGIN);

    // Render the vertical bars on the right

    _renderVertLineCell(context, "OraBGAccentVeryDark", topIconRows);
    _renderVertLineCell(context, "OraBGGrayMedium", topIconRows);
    // The right bars also span topIconRows, so they stay as tall as the left ones.
    _renderVertLineCell(context, "OraBGGrayLight", topIconRows);

    // Render extra (invisible) vertical bar for spacing.
    _renderSpacer(context, null, _RIGHT_INDENT, BaseLafRenderer.getInteger(vertBarRows + 1));

    // All done with the middle row
    out.endElement("tr");

    // === Filter Child Row ===
    _renderFilterChild(context, node, darkBGClass);

    // === Bottom Row ===
    out.startElement("tr");

    // Render small space between left vertical bar and actual content
    _renderHSpacer(context, darkBGClass, _LEFT_MARGIN);

    // Render the actual sidebar
    out.startElement("td");
    XhtmlLafRenderer.renderStyleClassAttribute(context, "p_OraSideBar");
    out.writeAttribute("width", "100%");

    // Set while the children render and cleared first thing in postrender. The key is a plain
    // Object that equals only itself, so readers must use this same field.
    context.setProperty(
      "http://xmlns.oracle.com/uix/ui", 
      __ADD_SIDE_BAR_SPACING_PROPERTY, 
      Boolean.TRUE);

  }

  /**
   * Closes what prerender left open, in order: the content cell and its row, then the bottom icon
   * row, and super.postrender runs last. The content cell is still the open element on entry.
   */
  protected void postrender(
    RenderingContext context, 
    UINode         node
    ) throws IOException
  {
    // Out of the child
    context.setProperty(
      "http://xmlns.oracle.com/uix/ui", 
      __ADD_SIDE_BAR_SPACING_PROPERTY, 
      null);

    OutputMethod out = context.getOutputMethod();
  
    // Pop the style attributes pushed in prerender()
    BaseLafUtils.popStyleAttrs(context);

    // On netscape, force a line break at the end of the content
    if (HtmlLafRenderer.isNetscape(context))
    {
      out.startElement("br");
      out.endElement("br");
    }

    // Render small space between sidebar content and right vertical bar
    Object darkBGClass = XhtmlLafUtils.getShortStyleClass(
                                                         context, 
                                                         "OraBGAccentDark");

    // Ends the p_OraSideBar cell opened at the end of prerender.
    out.endElement("td");
    _renderHSpacer(context, darkBGClass, _RIGHT_MARGIN);
    out.endElement("tr");


    // === Final row for bottom icons ===
    out.startElement("tr");
    out.startElement("td");
    // 9 is the 11 grid columns minus the left and right indent cells, whose rowspans reach down
    // into this row.
    out.writeAttribute("colspan", "9");

    // A nested full-width table lays out the bottom icons apart from the 11-column grid.
    out.startElement("table");
    XhtmlLafRenderer.renderLayoutTableAttributes(context, 
                                                 "0",
                                                 "100%");  // width

    out.startElement("tr");

    out.startElement("td");
    out.writeAttribute("align", "right");
    BlafRenderer.renderColorizedIcon(context, 
                                     XhtmlLafConstants.SIDE_NAV_BOTTOM_START_DEV_ICON_KEY);
    out.endElement("td");

    renderRepeatingBackgroundImageCell(context,
                                       XhtmlLafConstants.SIDE_NAV_BOTTOM_ICON_KEY,
                                       "100%");

    out.startElement("td");
    BlafRenderer.renderColorizedIcon(context, 
                                     XhtmlLafConstants.SIDE_NAV_BOTTOM_END_ICON_KEY);
    out.endElement("td");

    out.endElement("tr");

    out.endElement("table");

    out.endElement("td");
    out.endElement("tr");
    HeaderRenderer.__resetBackgroundColorValue(context);
    HeaderRenderer.__resetHeaderSize(context);

    super.postrender(context, node); 
  }

  /**
   * Return table
   */
  @Override
  protected String getElementName(
    RenderingContext context, 
    UINode         node
    ) 
  {
    return "table";
  }

  // Render the filter child, if any
  private void _renderFilterChild(
      RenderingContext context, 
      UINode         node,
      Object         bgClass
      ) throws IOException
  {
    // If there's no filter child, bail out

    UINode filterChild = getNamedChild(context, node, "filter");

    // With no filter child, no rows are written here. This matches prerender, which adds
    // _FILTER_ROWS to the bar height only when this child exists.
    if (filterChild == null)
      return;

    // OK, we have a child - render it

    OutputMethod out = context.getOutputMethod();
        
    out.startElement("tr");

    // Spans the filter row plus the three separator rows after it, 4 in all. Each of those rows
    // therefore carries only a single full-width cell.
    _renderSpacer(context, bgClass, _LEFT_MARGIN, _FILTER_ROWS);

    out.startElement("td");
    out.writeAttribute("width", "100%");
    XhtmlLafRenderer.renderShortStyleClassAttribute(context, bgClass); 
    renderNamedChild(context, node, filterChild, "filter");
    out.endElement("td");
    _renderSpacer(context, bgClass, _RIGHT_MARGIN, _FILTER_ROWS);

    out.endElement("tr");


    // Now put in content separator line, with a spacing row on each side
    _renderSeparatorSpacing(context, bgClass);
    // The separator is 1 pixel high, placed between two 2-pixel spacing rows.
    _renderSeparatorLine(context, 
                         XhtmlLafUtils.getShortStyleClass(context, "OraBGColorDark"),
                         "1");
    _renderSeparatorSpacing(context, bgClass);
  }


  // Render a blank spacing row around the separator
  private void _renderSeparatorSpacing(
      RenderingContext context, 
      Object         styleClass
      ) throws IOException
  {
    _renderSeparatorLine(context, styleClass, "2");
  }


  // Render a line used as a separator
  private void _renderSeparatorLine(
      RenderingContext context, 
      Object         styleClass,
      String         height
      ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    
    out.startElement("tr");

    out.startElement("td");
    XhtmlLafRenderer.renderShortStyleClassAttribute(context, styleClass);
    out.writeAttribute("width", "100%");
    out.writeAttribute("height", height);
    renderPlaceHolder(context);
    out.endElement("td");

    out.endElement("tr");
  }


  // Render a spacing cell
  private void _renderSpacer(
      RenderingContext context, 
      Object         styleClass,
      Integer        width,
      Object         rowSpan
      ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    
    out.startElement("td");
    // Callers pass a null rowSpan for cells that cover one row.
    out.writeAttribute("rowspan", rowSpan);
    XhtmlLafRenderer.renderShortStyleClassAttribute(context, styleClass);
    out.writeAttribute("width", width);
    // width must not be null. It sets both the cell width and the spacer image width.
    renderSpacer(context, width.intValue(), 1);
    out.endElement("td");
  }

  // Render a spacing cell without a rowspan
  private void _renderHSpacer(
      RenderingContext context, 
      Object         styleClass,
      Integer width
      ) throws IOException
  {
    _renderSpacer(context, styleClass, width, null); // no rowspan
  }

  // Render a cell to be a very thin vertical line
  private void _renderVertLineCell(
    RenderingContext context, 
    String         styleName,
    Integer        rowSpan
    ) throws IOException
  {
    Object color = XhtmlLafUtils.getShortStyleClass(context, styleName); 
    // Line cells are one pixel wide and get their color from the style class.
    _renderSpacer(context, color, _ONE, rowSpan);
  }

  /**
   * Shared one-pixel value, used for line cell width and header size.
   */
  private static final Integer _ONE = new Integer(1);

  private static final int _VERTICAL_SPACING = 4;

  static final Object __ADD_SIDE_BAR_SPACING_PROPERTY = new Object();


  // Constant - width of bar on left side
  private static final Integer _LEFT_INDENT = new Integer(5);

  // Constant - width of padding between bar on left side and real contents
  private static final Integer _LEFT_MARGIN = new Integer(9);

  // Constant - width of padding between bar on right side and real contents.
  private static final Integer _RIGHT_MARGIN = _LEFT_MARGIN;

  // Constant - width of the spacing on the right side
  private static final Integer _RIGHT_INDENT = new Integer(8);

  // Number of rows taken by the filter section
  private static final Integer _FILTER_ROWS = new Integer(4);

  // Smallest pixel width we're willing to tolerate for this component
  private static final int _MINIMUM_WIDTH = 180;
}
