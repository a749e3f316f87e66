package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RoledRenderer;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.browser.table.CellUtils;
import oracle.cabo.ui.laf.xhtml.MessagePromptRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.table.ColumnData;

/**
 * Renderer for sortableHeader nodes.
 * <ul>
 * <li>Renders the header cell attributes, including an onclick for the
 *     whole cell when the header is sortable.
 * <li>After the cell attributes, the SortableStyledTextRenderer renders
 *     the text of the header, followed by the sort direction icon.
 * </ul>
 */
public class SortableHeaderRenderer extends MessagePromptRenderer
                                    implements RoledRenderer
{
  /**
   * Determines the node role of this node.
   */
  public NodeRole getNodeRole(
    RenderingContext   context, 
    UINode             node)
  {
    // The same role object is returned for every node; it also satisfies the table header and
    // structural roles.
    return _SORTABLE_HEADER_ROLE;
  }

  @Override
  protected void renderAttributes(
    RenderingContext context, 
    UINode         node
    ) throws IOException
  {
    // Replaces the superclass attribute rendering completely.
    _renderTableHeader(context,node);
  }

  /**
   * A table rendering context must be present, or the first use of trc fails. Writes the cell's
   * ID, nowrap, width, style, class and spans, then the onclick when sortable.
   */
  private void _renderTableHeader(RenderingContext context, UINode node)
    throws IOException
  {
    // Get the rendering context
    TableRenderingContext trc=
      TableRenderingContext.getTableRenderingContext(context);
    // The physical column index
    int physicalColumnIndex = trc.getPhysicalColumnIndex();

    ColumnData cd=trc.getColumnData();
    renderID(
      context,
      cd.getCurrentHeaderID(),
      false);

    int sortable=_getSortability(context, node, trc);
    boolean isSortingAllowed = (sortable > 0);
    // The header does not wrap when the column asks for it, or when sortable has a value other
    // than yes or no (such as "ascending"). It also does not wrap when required UI is shown or a
    // message type other than "none" is set.
    boolean isNoWrap = cd.getHeaderNoWrap(physicalColumnIndex)
                     || (sortable == 2)
                     || hasRequiredUI(context, node);
    if (!isNoWrap)
    {
      Object messageType = getMessageType(context, node);
      if (messageType != null)
      {
        if (!"none".equals(messageType))
          isNoWrap = true;
      }
    }
    CellUtils.renderHeaderAttrs(context, 
                                trc, 
                                node, 
                                trc.getColumnWidth(physicalColumnIndex),
                                isNoWrap,
                                true);

    // Render the class and style attributes
    XhtmlLafRenderer.renderStyleAndClass(
      trc,
      CellUtils.getHeaderBorderStyle(trc, true, isSortingAllowed),
      _getStyleClass(trc, node));
    // Render the row and column span
    int rowSpan=trc.getCurrentSpan().height;
    int colSpan=trc.getCurrentSpan().width;
    // A span height of 0 falls back to the table's column header row span.
    if (rowSpan==0)
      rowSpan=trc.getColHeaderRowSpan();
    CellUtils.renderSpan(context,true,rowSpan);
    CellUtils.renderSpan(context,false,colSpan);

    // If it's sortable then render the onclick
    if (isSortingAllowed)
      _renderSortableHeaderAttrs(context, node, trc);
  }

  private void _renderSortableHeaderAttrs(
    RenderingContext context,
    UINode           node,
    TableRenderingContext trc)
    throws IOException
  {

    // Without navigation support, no onclick is written, though the cell keeps its sortable class.
    if (!BaseLafRenderer.supportsNavigation(context))
      return;
            
    UINode tableNode = trc.getTable();

    // Render the onclick, specifically the actual navigation destination
    String navDest = null; 
    String onclick = null;
    Object dest = SortableStyledTextRenderer.getDestination(
                    context,
                    node,
                    tableNode);
    if (dest != null)
      navDest = dest.toString();
    // "" and "#" count as no destination, so the onclick from getOnClick is used instead.
    if ("".equals(navDest) || "#".equals(navDest))
      navDest = null;

    if (navDest != null)
    {
      // Create a "javascript:window.location.href = '...'" onclick
      StringBuffer buffer = new StringBuffer(_SORT_URL_PREFIX.length()
                                         + navDest.length() + 1);
      // A destination of "sort?c=1" gives "javascript:window.location.href = 'sort?c=1'". The
      // buffer is sized for the prefix, the destination and the closing quote.
      buffer.append(_SORT_URL_PREFIX);
      buffer.append(navDest);
      buffer.append("'");
      onclick = buffer.toString();
    }
    else  // no dest => some other onclick to handle
    {
      Object onclickObj = SortableStyledTextRenderer.getOnClick(
                                      context,
                                      node,
                                      tableNode,
                                      true);
      if (onclickObj != null)
          onclick = onclickObj.toString();
    }

    // Write the onclick attribute if we got one
    if (onclick != null)
    {
      OutputMethod out = context.getOutputMethod();
      out.writeAttribute("onclick", onclick);
    }
  }

  @Override
  protected String getDefaultImageAlignment(RenderingContext context)
  {
    return "top";
  }

  @Override
  protected void prerender(
    RenderingContext context, 
    UINode         node
    ) throws IOException
  {
    super.prerender(context, node); 
  }

  @Override
  protected void postrender(
    RenderingContext context, 
    UINode         node
    ) throws IOException
  {
    
    // The header text is written before the sort icon, so the icon follows it.
    _STYLED_TEXT_RENDERER.render(context, node);

    TableRenderingContext trc =  TableRenderingContext.getTableRenderingContext(context);

    // The icon is skipped for an empty table, matching _getSortability. For sortable values other
    // than ascending or descending, iconFile stays null.
    if (trc != null && !trc.isEmptyTable())
    {
      // Pick the icon based on the sort direction
      Object attrVal = node.getAttributeValue(context, UIConstants.SORTABLE_ATTR);
      String sortValue= ((attrVal != null) ? attrVal.toString() : null);

      String iconFile = null;
      String iconAlt = null;
      if ("ascending".equals(sortValue))
      {
        iconFile = "asort.gif";
        iconAlt = "SORTED_ASCENDING";
      }
      else if ("descending".equals(sortValue))
      {
        iconFile = "dsort.gif";
        iconAlt = "SORTED_DESCENDING";
      }
    
      renderImage(
        context, 
        node, 
        iconFile,
        iconAlt,
        SortableStyledTextRenderer.__getDestination(context, node, null),
        null,
        SortableStyledTextRenderer.__getOnClick(context, node, null, false),
        "top",
        null);
    } 

    super.postrender(context, node); 
  }

  @Override
  protected String getElementName(
    RenderingContext context, 
    UINode         node
    ) 
  {
    return "th";
  }

  @Override
  protected Object getStyleClass(
    RenderingContext context, 
    UINode         node
    )
  {
    // No class comes from this method; _renderTableHeader writes the class from _getStyleClass.
    return null;
  }

  private Object _getStyleClass(
      RenderingContext context, 
      UINode         node
      ) 
  {
    TableRenderingContext trc =  TableRenderingContext.getTableRenderingContext(context);
    int sortable= _getSortability(context, node, trc);
    // Sortable headers use one of three sortable classes, chosen by ColumnData.selectFormat for
    // the column. Others use the plain column header class.
    if (sortable > 0)
    { 
      return ColumnData.selectFormat(trc,
                                     "OraTableSortableColumnHeader",
                                     "OraTableSortableColumnHeaderNumber",
                                     "OraTableSortableColumnHeaderIconButton");
    }
    else
    {
      return oracle.cabo.ui.laf.xhtml.TableRenderer.getHeaderFormatClass(
          trc, true); // colHdr
    }
  }

  /**
   * Returns the sortability of this header.  Returns:
   * <ul>
   * <li>0 if the table is empty, or the "sortable" attribute is
   *     missing or "no"
   * <li>1 if the "sortable" attribute is "yes"
   * <li>2 for any other "sortable" value
   * </ul> 
   * 
   * @param context  the RenderingContext
   * @param node  this node
   * @param trc  the TableRenderingContext
   * @return the sortability factor, as an int
   */
  private int _getSortability(
      RenderingContext context, 
      UINode         node, 
      TableRenderingContext trc)
  {
    // trc must not be null.
    if (trc.isEmptyTable())
      return 0;

    Object attrVal = node.getAttributeValue(context, UIConstants.SORTABLE_ATTR);

    // If the "sortable" attribute is missing or "no" return 0.
    if ((attrVal == null) || "no".equals(attrVal))
      return 0;

    if ("yes".equals(attrVal))
      return 1;

    return 2;
  }

  // Returns the link style name, depending on whether the header is sortable
  static String __getStyleName(
    RenderingContext context, 
    UINode node)
  {
    // Unlike _getSortability, this does not check for an empty table, and any value but "no"
    // counts as sortable.
    Object attrVal = node.getAttributeValue(context, UIConstants.SORTABLE_ATTR);
    if ((attrVal != null) && !("no".equals(attrVal)))
      return "OraTableSortableHeaderLink";

    return "OraTableHeaderLink";
  }

  private static final SortableStyledTextRenderer _STYLED_TEXT_RENDERER = 
    new SortableStyledTextRenderer();

  private static final NodeRole _SORTABLE_HEADER_ROLE =
    new NodeRole("sortableHeader",
                 new NodeRole[]{
                     XhtmlLafConstants.TABLE_HEADER_ROLE,
                     UIConstants.STRUCTURAL_ROLE});

  // Prefix of the onclick that navigates to the sort destination
  private static final String _SORT_URL_PREFIX = 
    "javascript:window.location.href = '";
}
