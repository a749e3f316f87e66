/*
 * Renders one table column in each table render stage, choosing its work from the stage held by
 * the TableRenderingContext. In the initial stage it records this column's header data and formats
 * in ColumnData and, inside a column group, reports its size to the group's shared NodeData. In
 * the header stage it writes the header cell once, at the right row and row span, and stores the
 * header ID chain by column index. In the data stage it writes a td whose headers attribute uses
 * that chain. After the stage switch, each render call advances the table's column index.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.bali.share.Assert;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.browser.table.CellUtils;
import oracle.cabo.ui.laf.xhtml.table.ColumnData;
import oracle.cabo.ui.laf.xhtml.table.RenderStage;

public class ColumnRenderer extends ColumnGroupRenderer
{
  /**
   * Key for an extra inline style that header rendering appends after the header border style.
   */
  public static final AttributeKey HEADER_INLINE_STYLE_ATTR = AttributeKey.getAttributeKey("_headerInlineStyle");
  

  /**
   * Returns the column role, which unlike the group role does not include TABLE_COLUMN_GROUP_ROLE.
   */
  @Override
  public NodeRole getNodeRole(
    RenderingContext context,
    UINode        node)
  {
    return _ROLE;
  }

  @Override
  public void render(
    RenderingContext context,
    UINode        node
    ) throws IOException
  {
    TableRenderingContext trc = TableRenderingContext.getTableRenderingContext(context);
    int stage = trc.getRenderStage().getStage();
    switch(stage)
    {
      case RenderStage.INITIAL_STAGE:
        _computeMode(context, node, trc);
        break;
      case RenderStage.COLUMN_HEADER_STAGE:
        _renderHeaderMode(context, node, trc);
        break;
      case RenderStage.DATA_STAGE:
        _renderDataMode(context, node, trc);
        break;
      case RenderStage.TREE_NODE_STAGE:
        _renderHGridNodeStamp(context, node, trc);
        break;
      case RenderStage.END_STAGE:
        break;

      default:
        Assert.assertion(false,
                        "Bad renderStage:" + stage);
        break;
    }

    // Runs after every stage, END_STAGE included, so the physical column index moves on once per
    // column and the index-based ColumnData lookups in later columns line up.
    trc.incrementColumnIndex();

    return;
  }

  private void _renderHGridNodeStamp(
    RenderingContext      context,
    UINode                node,
    TableRenderingContext trc
    ) throws IOException
  {
    // A column with indexed children stamps them as a stack layout; a childless column falls back
    // to the shared link that reads "text" and "destination" from the current data.
    if(node.getIndexedChildCount(context) > 0 )
      _renderContent(context, node, trc);
    else
    {
      renderHGridNodeStampLink(context, node);
    }
  }

  private void _renderContent(
    RenderingContext      context,
    UINode                node,
    TableRenderingContext trc
    ) throws IOException
  {
    Object nameTransformed = 
      node.getAttributeValue(context, UIConstants.NAME_TRANSFORMED_ATTR);
    // Only an explicit FALSE turns transformed names off; null or TRUE leave the context flag
    // untouched, and the previous flag is put back after the children render.
    if( Boolean.FALSE.equals(nameTransformed) )
    {    
      // this is not a transformed column inside template, so skip rewriting
      // column names to have absolute path
      boolean oldTransformed = trc.getUsesTransformedNames();
      trc.setUsesTransformedNames(false);
      renderAsStackLayout(context, node);
      trc.setUsesTransformedNames(oldTransformed);
    }
    else
    {
      renderAsStackLayout(context, node);
    }
  }

  private void _renderDataMode(
    RenderingContext      context,
    UINode                node,
    TableRenderingContext trc
    ) throws IOException
  {
    OutputMethod om = context.getOutputMethod();
    
    om.startElement("td");

    // With the editable facet, the cell gets the column's ID
    if(BaseLafUtils.isEditableFacetSet(context))
      renderID(context, getHeaderID(context, node), false);

    ColumnData cd = trc.getColumnData();
    int columnIndex = trc.getPhysicalColumnIndex();

    // Explicit header mode is switched on by a column group's initial stage; the headers list is
    // the row header ID, if any, followed by the chain stored for this column, for example "r1 g1
    // c3".
    if( trc.isExplicitHeaderIDMode() )
    {
      String rowHeader = trc.getCurrentRowHeaderID();

      String headerIDs  = cd.getHeaderIDs(columnIndex) ;
      if(rowHeader != null)
      {
        headerIDs = rowHeader + " " + headerIDs;
      }

      om.writeAttribute("headers", 
        headerIDs);
    }

    // The class depends on banding for the current row and column and on the column's format, as
    // chosen in getDataStyleClass.
    String dataStyleClass = getDataStyleClass(trc);

    // Push the style class and write it out together with
    // the in-line style for this cell
    BaseLafUtils.pushStyleAttrs(context, dataStyleClass, null);

    // The data border style passes through getTableDataInlineStyle so subclasses can extend it
    // before it is written.
    XhtmlLafRenderer.renderStyleAndClass(trc,
      getTableDataInlineStyle(context, node, CellUtils.getDataBorderStyle(trc)),
      dataStyleClass);

    // Write out the nowrap attribute
    if(cd.getNoWrap(columnIndex))
      om.writeAttribute("nowrap", Boolean.TRUE);

    // Content renders while the data class is pushed, so nested output sees it; the pop below must
    // match the push above.
    _renderContent(context, node, trc);

    BaseLafUtils.popStyleAttrs(context);

    om.endElement("td");


    return;
  }
  
  /**
   * Allow table subclasses to override the in-line style
   * settings used on <td> for this column.  The provided
   * value will already contain the border information.
   * This method allows subclasses to add or edit any other
   * values.
   */
  protected String getTableDataInlineStyle(
    RenderingContext context,
    UINode           node,
    String           existingStyle
  )
  {
    // No-op
    return existingStyle;
  }

  // Notification
  private void _computeMode(
    RenderingContext      context,
    UINode                node,
    TableRenderingContext trc)
  {
    // Tells the table that at least one column brings its own header.
    if(node.getNamedChild(context, "columnHeader") != null)
      trc.columnHeadersPresent();

    ColumnData cd = trc.getColumnData();
    // Stores the header data, cell format and header format that later stages read back by
    // physical column index.
    cd.setColumnData(context,
                     BaseLafRenderer.getDataObjectAttributeValue(context, node,
                                                                 UIConstants.COLUMN_HEADER_DATA_ATTR),
                     BaseLafRenderer.getDataObjectAttributeValue(context, node,
                                                                 UIConstants.COLUMN_FORMAT_ATTR),
                     BaseLafRenderer.getDataObjectAttributeValue(context, node,
                                                                 UIConstants.COLUMN_HEADER_FORMAT_ATTR));

    // Inside a group, the group grows by one column and to at least two rows (this header plus the
    // row below), and a NodeData with rows and cols of 1 fills the slot of the group's current
    // child.
    NodeData outerData = getParentNode(context);
    if(outerData != null)
    {
      NodeData nd = new NodeData();
      if(outerData.rows<2) 
        outerData.rows  = 2; // header, for us, plus body data for all others
      outerData.cols  = outerData.cols+1;
      outerData.set(outerData.currentChild, nd);
    }
  }

  private void _renderHeaderMode(
    RenderingContext      context,
    UINode                node,
    TableRenderingContext trc
    ) throws IOException
  {
    // A top-level column spans every header row, so with three header rows its th gets rowspan 3;
    // a top-level column renders only in row 0.
    int           headerSpan = trc.getColHeaderRowSpan();

    NodeData outerData = getParentNode(context);
    if(outerData != null)
    {
      // See if we're the ones who rendered (maybe a preceding
      // column did, and it took care of everything)
      NodeData nd = outerData.get(outerData.currentChild);
      // A nonzero waitUntilRow means this column's header was already written in an earlier header
      // row.
      if(nd.waitUntilRow != 0)
        return;

      // Mark this guy as done, and cut the rowSpan according
      // to the current row.
      headerSpan = headerSpan-trc.getCurrentRow();
      // For example, with three header rows and current row 1 the span becomes 2, reaching the
      // bottom of the header block; -1 then marks the header as done.
      nd.waitUntilRow = -1;
    }
    else if(trc.getCurrentRow() > 0)
      return;

    // Now, render the header.  There may or may not be another
    // columnHeader around here, so deal appropriately.

    UINode headerNode;
    String headerID = null;

    headerNode = node.getNamedChild(context, "columnHeader");

    // Without its own columnHeader the column uses the table's column header stamp, else the
    // default stamp, and useStamp makes renderHeaderAndSpan render it against the table.
    if(headerNode == null)
    {
      // Render the columnHeaderStamp:
      headerNode = trc.getColumnHeaderStamp();

      if(headerNode == null)
        headerNode = trc.getDefaultHeaderStamp();

      headerID = 
        _renderColumnHeader(context, node, headerNode, 
                            true, headerSpan, trc);
    }
    else
    {
      headerID = 
        _renderColumnHeader(context, node, headerNode,
                            false, headerSpan, trc);
    }

    // Prefixing the group's IDs keeps the chain ordered from the outermost group down to this
    // column, as the data stage writes it.
    if(headerID != null)
    {
      if(outerData != null)
        headerID = outerData.headerIDs + " " + headerID;

      trc.getColumnData().setHeaderIDs(trc.getPhysicalColumnIndex(), headerID);
    }

    return;
  }

  private String _renderColumnHeader(
    RenderingContext      context,
    UINode                node,
    UINode                headerNode,
    boolean                 useStamp,
    int                     rowSpan,
    TableRenderingContext trc
    ) throws IOException
  {
    OutputMethod om = context.getOutputMethod();

    int colIndex = trc.getPhysicalColumnIndex();
    ColumnData cd = trc.getColumnData();

    // A stamp belongs to the table, so its role is tested against the table rendering context
    // rather than the plain context.
    boolean writeTR = isTableHeaderRole((useStamp) ? trc : context,
                                         headerNode);

    if(!writeTR)
    {
      om.startElement("th");

      // Width and nowrap come from the values stored for this physical column.
      CellUtils.renderHeaderAttrs(context, trc, headerNode,
        trc.getColumnWidth(colIndex),
        cd.getHeaderNoWrap(colIndex),
        true);

      // top-line: lighter color
      String headerBorder =
        CellUtils.getHeaderBorderStyle(trc, /*top*/true, /*bottom*/false);

        // The inline style is joined to the border with ";"; if either is missing the other is
        // used alone.
        String headerInlineStyle = (String) node.getAttributeValue(context, HEADER_INLINE_STYLE_ATTR);
        if (headerBorder == null)
          headerBorder = headerInlineStyle;
        else if (headerInlineStyle != null)
          headerBorder += (";" + headerInlineStyle);
      
      String headerStyleClass = getHeaderStyleClass(trc);
      XhtmlLafRenderer.renderStyleAndClass(context,
        headerBorder,
        headerStyleClass
        );
      // Pushed so header content sees the header class; the matching pop happens after the header
      // renders, before the th closes.
      BaseLafUtils.pushStyleAttrs(context, headerStyleClass, null);
    }

    // We can mostly use the default implementation - we
    // just set a special header data object

    String headerID = renderHeaderAndSpan(context, node,
                                          headerNode, cd.getHeaderData(colIndex),
                                          useStamp, writeTR, rowSpan, 1, trc);

    if(!writeTR)
    {
      BaseLafUtils.popStyleAttrs(context);
      om.endElement("th");
    }

    return headerID;
  }


  // Returns the current <td> classname.
  static public String getDataStyleClass(
    TableRenderingContext ctx)
  {
    String styleClass;
    // Banding is decided from the current row and both column indexes; selectFormat then picks the
    // text, number or icon button class of the chosen set.
    int colIndex = ctx.getLogicalColumnIndex();

    if (ctx.getBanding().getBand(ctx, ctx.getCurrentRow(),
                    ctx.getPhysicalColumnIndex(), colIndex))
    {
      styleClass = ColumnData.selectFormat(ctx,
                                           "OraTableCellTextBand",
                                           "OraTableCellNumberBand",
                                           "OraTableCellIconButtonBand");
    }
    else
    {
      styleClass = ColumnData.selectFormat(ctx,
                                           "OraTableCellText",
                                           "OraTableCellNumber",
                                           "OraTableCellIconButton");
    }

    return styleClass;
  }

  /**
   * Returns the class it wrote so a caller can push the same class for the cell's content.
   */
  static public String renderDataStyleClass(
      TableRenderingContext ctx) throws IOException
  {
    String styleClass = 
        getDataStyleClass(ctx);
    
    XhtmlLafRenderer.renderStyleClassAttribute(ctx,
            styleClass);
    
    return styleClass;
  }

  static public void renderHGridNodeStampLink(
    RenderingContext context, 
    UINode           node) throws IOException
  {
    UINodeRenderer.renderInCompositeContext(context, node, _hGridNodeStampLink);  
  }

  /**
   * Built once and shared by every node stamp; its text and destination are bound by name to the
   * current data object.
   */
  static private UINode _sCreateHGridNodeStampLink()
  {
    LinkBean linkBean = new LinkBean();
    
    linkBean.setTextBinding("text");
    linkBean.setDestinationBinding("destination");

    return linkBean;
  }

  static final private UINode _hGridNodeStampLink = _sCreateHGridNodeStampLink();

  static final private NodeRole _ROLE = new NodeRole("column",
                                                     new NodeRole[]
                                                     {
                                                       XhtmlLafConstants.TABLE_COLUMN_ROLE,
                                                       UIConstants.STRUCTURAL_ROLE
                                                     });
}
