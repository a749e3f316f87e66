package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;
import java.util.ArrayList;

import oracle.bali.share.Assert;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RoledRenderer;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.browser.table.CellUtils;
import oracle.cabo.ui.laf.xhtml.table.ColumnData;
import oracle.cabo.ui.laf.xhtml.table.RenderStage;

/**
 * Renderer for table column groups.
 */
public class ColumnGroupRenderer
  extends StackLayoutRenderer
  implements RoledRenderer
{

  /**
   * Chooses the text, number or icon-button header class according to the current column's format.
   */
  static public String getHeaderStyleClass(
    TableRenderingContext context)
  {
    return ColumnData.selectFormat(context,
      _HEADER_TEXT_STYLE, _HEADER_NUMBER_STYLE, _HEADER_ICON_STYLE);
  }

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
    // Each table pass calls render once with its stage: 0 measures the group tree, 20 writes one
    // header row, 30 writes data and 100 discards the per-table state. Any other stage fails the
    // assertion.
    TableRenderingContext trc = TableRenderingContext.getTableRenderingContext(context);
    int stage = trc.getRenderStage().getStage();
    switch(stage)
    {
      case RenderStage.INITIAL_STAGE:
        //
        // We need an "outer" set of NodeData objects to
        // track colSpan/rowSpan, at the same time we want to
        // set up a set of colSpan/rowSpan for the TableRenderingContext.
        //
        _computeMode(context, node, trc);
        break;
      case RenderStage.COLUMN_HEADER_STAGE:
        _renderHeaderMode(context, node, trc);
        break;
      case RenderStage.DATA_STAGE:
        // Data rendering is left to the columns
        _renderVisibleIndexedChildren(context, node, null);
        break;
      case RenderStage.END_STAGE:
        // Clear the node list
        BaseLafUtils.setRenderingProperty(context,
                                          _NODE_LIST_KEY,
                                          null);
        break;
      default:
        Assert.assertion(false, "Bad renderStage:" + stage);
        break;
    }
  }

  protected final void renderAsStackLayout(
    RenderingContext context,
    UINode        node
    ) throws IOException
  {
    super.render(context, node);
  }

  private void _renderHeaderMode(
    RenderingContext      context,
    UINode                node,
    TableRenderingContext trc
    ) throws IOException
  {
    // A null parent means this group is at the top level. It takes the next root NodeData in the
    // order stage 0 added them. getNext wraps to the start, so the same order is replayed on every
    // header row.
    NodeData outerData = getParentNode(context);
    boolean  topLevel; // true->first level of headers

    NodeData nd;
    if(outerData == null)
    {
      // Logical ancestor
      topLevel = true;
      nd = _getNodeList(context, false).getNext();
    }
    else
    {
      // Did previous ancestor
      topLevel = false;
      nd = outerData.get(outerData.currentChild);
    }

    // Sort of ugly: first time-through, we save off
    // the row we rendered in, so that we can tell if
    // we're overriding a parent.
    int thisRow = trc.getCurrentRow();
    // Zero means this group's header has not been written yet. Afterwards it holds the row where
    // its children start.
    int waitRow = nd.waitUntilRow; // Waiting for second-row rendering

    if(waitRow == 0)
    {
      // (Re-)render
      int rowSpan = trc.getColHeaderRowSpan() - thisRow - nd.rows + 1;
      nd.waitUntilRow = thisRow + rowSpan;
      String headerID =
        _renderColumnHeader(context, node, rowSpan, nd.cols, trc);

      if(headerID != null)
      {
        // The IDs run outermost first, because that order is what ends up in the headers attribute
        // of the data cells.
        if(topLevel)
          nd.headerIDs = headerID;
        else
        {
          // Order is important for HTML tables - top-most parent first, ending
          // with our own header ID
          nd.headerIDs = outerData.headerIDs + " " + headerID;
        }
      }
    }
    else if(thisRow >= waitRow)
    {
      // Time for subcolumn rendering
      _setParentNode(context, nd);
      _renderVisibleIndexedChildren(context, node, nd);
      _setParentNode(context, outerData);
      return;
    }

    // Reached when the header was written on this row or an earlier spanned row still covers it.
    // Moving the physical column by the group's leaf count keeps later siblings in the right
    // column.
    trc.setColumnIndex(
      trc.getPhysicalColumnIndex() + nd.cols,
      trc.getLogicalColumnIndex());
  }


  private String _renderColumnHeader(
    RenderingContext      context,
    UINode                node,
    int                   rowSpan,
    int                   colSpan,
    TableRenderingContext trc
    ) throws IOException
  {
    OutputMethod om = context.getOutputMethod();

    UINode headerNode = node.getNamedChild(context, "columnHeader");
    boolean writeTR = isTableHeaderRole(context, headerNode);

    // A header node that fills the table-header role writes its own cell. Otherwise this method
    // opens and closes the th around it.
    if(!writeTR)
    {
      om.startElement("th");
      CellUtils.renderHeaderAttrs(context, trc, headerNode,
        null,
        ColumnData.isNoWrap(
          context,
          BaseLafRenderer.getDataObjectAttributeValue(context, node,
                                                      UIConstants.COLUMN_HEADER_FORMAT_ATTR)),
        true);
      // Okay, we are ready to render ourselves
      String formatStyleClass = _HEADER_ICON_STYLE;
      XhtmlLafRenderer.renderStyleClassAttribute(context,
                                                 formatStyleClass);
      BaseLafUtils.pushStyleAttrs(context, formatStyleClass, null);

      om.writeAttribute("style",
                        trc.getInlineHeaderBorderStyle(/*top*/true, /*bottom*/false));

    }

    String headerID = renderHeaderAndSpan(context, node,
                                          headerNode,
                                          _getHeaderData(context, node),
                                          false, writeTR, rowSpan, colSpan, trc);

    // Pops the style and closes the th opened above, in reverse order.
    if(!writeTR)
    {
      // Undo what the "if" part pushed and started.
      BaseLafUtils.popStyleAttrs(context);
      om.endElement("th");
    }

    return headerID;
  }


  /**
   * The group or column element itself gets no ID. The ID goes on the header cell through
   * getHeaderID.
   */
  @Override
  protected final Object getID(
    RenderingContext context,
    UINode        node)
  {
    return null;
  }

  protected final Object getHeaderID(
    RenderingContext context,
    UINode        node)
  {
    return super.getID(context, node);
  }

  protected final String renderHeaderAndSpan(
    RenderingContext      context,
    UINode                node,
    UINode                headerNode,
    DataObject              headerData,
    boolean                 useStamp,
    boolean                 xhtmlTR, // Only for columns
    int                     rowSpan,
    int                     colSpan,
    TableRenderingContext trc
    ) throws IOException
  {
    ColumnData cd      = trc.getColumnData();
    String     headerID = (String) getHeaderID(context, node);

    // Explicit header-ID mode needs an ID on every header cell, so one is generated when the node
    // has none.
    if( trc.isExplicitHeaderIDMode() && headerID == null)
    {
      headerID = BaseLafUtils.generateUniqueID(context);
    }

    // When the header writes its own row element, span and ID cannot be written here. They are
    // held in the context only for this nested render, then reset to 0 and null.
    if(xhtmlTR)
    {
      // Weird things happen when we're writing table-row, and so we push this
      // data in the TRC for only this call.
      trc.setCurrentSpan(rowSpan, colSpan);
      cd.setCurrentHeaderID(headerID);
    }
    else
    {
      renderID(context, headerID, false);

      // A span of 1 is the default, so the attribute is written only above 1.
      if(rowSpan > 1)
        CellUtils.renderSpan(context, true, rowSpan);
      if(colSpan > 1)
        CellUtils.renderSpan(context, false, colSpan);
    }

    // The stamp is a child of the table, so it renders against the table context rather than this
    // node.
    if(useStamp)
      _renderNamedChild(trc, trc.getTable(), headerNode, "columnHeaderStamp", headerData);
    else
      _renderNamedChild(context, node, headerNode, "columnHeader", headerData);
    
    if(xhtmlTR)
    {
      // Undo the weirdness.
      trc.setCurrentSpan(0, 0);
      cd.setCurrentHeaderID(null);
    }
    return headerID;
  }

  private void _renderNamedChild(
    RenderingContext context,
    UINode        parent,
    UINode        child,
    String        name,
    DataObject      headerData
    ) throws IOException
  {
    // Makes the header data current only while the child renders, then puts back the previous data
    // object.
    if(headerData != null)
    {
      DataObject current = context.setCurrentDataObject(headerData);
      renderNamedChild(context, parent, child, name);
      context.setCurrentDataObject(current);
    }
    else
      renderNamedChild(context, parent, child, name);
  }

  private void _computeMode(
    RenderingContext      context,
    UINode                node,
    TableRenderingContext trc
    ) throws IOException
  {
    // Any column group switches the whole table to explicit header IDs, so data cells can name
    // every enclosing header.
    trc.setExplicitHeaderIDMode(true);

    NodeData outerData = getParentNode(context);
    boolean  topLevel = (outerData == null);
    int      childCount = node.getIndexedChildCount(context);

    // Starts at 0 rows and 0 cols. The children add their sizes into it through their slot at
    // currentChild.
    NodeData nd = new NodeData(childCount);

    // Root groups are kept in encounter order. The header stage hands them out again in that same
    // order.
    if (topLevel)
    {
      _getNodeList(context, true).add(nd);
    }

    _setParentNode(context, nd);


    // Make this group's header data the default header data
    // while the children are visited, then restore the previous one.
    ColumnData cd = trc.getColumnData();
    // While this group's children are measured, its header data becomes the default, and the
    // previous default is restored afterwards.
    DataObject defaultHeaderData = cd.setDefaultHeaderData( _getHeaderData(context, node) ) ;

    _renderVisibleIndexedChildren(context, node, nd);

    cd.setDefaultHeaderData(defaultHeaderData);

    if(topLevel)
    {
      // Set-up the TRC, either for the root, or at the
      // point we actually rendered the header
      trc.setHeaderSpan(nd.rows, true);
      trc.setRowColumnCount(-1, nd.cols+trc.getColumnCount()-1);
    }
    else
    {
      // Not the top level, so remember this data
      // based on our parent's current child
      int requiredRow = nd.rows+1;
      if(outerData.rows < requiredRow)
      {
        outerData.rows = requiredRow;
      }
      outerData.cols += nd.cols;
      outerData.set(outerData.currentChild, nd);
    }

    _setParentNode(context, outerData);
  }

  private DataObject _getHeaderData(
    RenderingContext context,
    UINode        node)
  {
    return BaseLafRenderer.getDataObjectAttributeValue(context, node, 
      UIConstants.COLUMN_HEADER_DATA_ATTR);
  }

  private void _renderVisibleIndexedChildren(
    RenderingContext context,
    UINode        node,
    NodeData        outerData
    ) throws IOException
  {
    // With a parent given, each rendered child's index is stored before it renders, so the child
    // can find its slot in the parent's kids. Skipped children leave their slots null.
    int i = -1;
    boolean computeMode = (outerData != null);

    while(true)
    {
      i = getNextRenderedChildIndex(context, node, i);
      if( i == -1)
        break;

      if(computeMode)
        outerData.currentChild = i;
      
      renderIndexedChild(context, node, i);
    }
  }

  protected final NodeData getParentNode(
    RenderingContext context)
  {
    // Returns null before any group has created the list.
    NodeList ndl = _getNodeList(context, false);
    return ((ndl == null) ? null : ndl.currentNode);
  }

  private void _setParentNode(
    RenderingContext context,
    NodeData        nd)
  {
    _getNodeList(context, true).currentNode = nd;
  }

  private NodeList _getNodeList(
    RenderingContext context,
    boolean          create)
  {
    // The list lives in a rendering property for the duration of a table render and is cleared at
    // stage 100.
    NodeList ndl = (NodeList)
      BaseLafUtils.getRenderingProperty(context, _NODE_LIST_KEY);
    if((ndl == null) && create)
    {
      ndl = new NodeList();
      BaseLafUtils.setRenderingProperty(context,
                                        _NODE_LIST_KEY,
                                        ndl);
    }
    return ndl;
  }

  final protected boolean  isTableHeaderRole(
    RenderingContext context,
    UINode        node)
  {
    return XhtmlLafRenderer.structureSatisfiesRole(context, node,
      XhtmlLafConstants.TABLE_HEADER_ROLE);
  }

  // Support for the remembering attribute set values
  static final protected class NodeData
  {
    /**
     * Leaf column: one row and one column, with no kids, so size is 0.
     */
    public NodeData()
    {
      // Default (as opposed to top-level)
      cols = 1;
      rows  = 1;
      _kids = null;
    }

    /**
     * Group: its sizes start at zero and are summed from its children. There is one slot per
     * indexed child.
     */
    private NodeData(
      int kidCount)
    {
      cols = 0;
      rows  = 0;
      _kids = new NodeData[kidCount];
    }

    public void set(
      int i, NodeData nd)
    {
      _kids[i] = nd;
    }

    public int size()
    {
      return (_kids == null) ? 0 : _kids.length;
    }

    public NodeData get(
      int i)
    {
      return _kids[i];
    }

    // Data

    private final NodeData[] _kids;

    public int rows;
    public int cols;
    /**
     * 0 means the header is not rendered yet. Groups store the row where their children begin, and
     * columns store -1 once done.
     */
    public int waitUntilRow  = 0;
    public int currentChild;

    // The IDs for the header cells for this data
    // (only applies if the column has a header, though).
    // This is set the first time this column renders its
    // header cell, and we use this by-reference value
    // when rendering the next row of headers, or
    // rendering data for each row of the header.

    public String headerIDs  = null;
  }

  static final private class NodeList
  {
    public NodeList()
    {
      _list = new ArrayList(10);
      _index = 0;
      currentNode = null;
    }

    public void add(NodeData nd)
    {
      _list.add(nd);
    }

    /**
     * This returns all the root NodeData objects, one of
     * which (eventually) will be handed to each
     * top-level columnGroup in encoding order.
     */
    public NodeData getNext()
    {
      // Restarting at the first root lets the same list serve every header row.
      if(_index >= _list.size())
        _index = 0;

      return (NodeData) _list.get(_index++);
    }

    // Data
    // ArrayList of root NodeData objects
    private final ArrayList _list;

    // Used by getNext()
    private int _index;

    // Used by _setParentNode/getParentNode.  Since
    // these bookends are done around each node, this
    // works quite nicely
    public NodeData currentNode = null;
  }

  static final private NodeRole _ROLE = new NodeRole("columnGroup",
                                                     new NodeRole[]
                                                     {
                                                       XhtmlLafConstants.TABLE_COLUMN_ROLE,
                                                       XhtmlLafConstants.TABLE_COLUMN_GROUP_ROLE,
                                                       UIConstants.STRUCTURAL_ROLE
                                                     });

  static final private DataObject _CENTER_ALIGN_FORMAT =
    new DataObject()
    {
      public Object selectValue(RenderingContext context, Object property)
      {
        return ("columnDataFormat".equals(property)) 
          ? "iconButtonFormat" : null;
      }
    };

  static final private Object _NODE_LIST_KEY  = ColumnGroupRenderer._ROLE;

  static final private String _HEADER_TEXT_STYLE = "OraTableColumnHeader";
  static final private String _HEADER_NUMBER_STYLE = "OraTableColumnHeaderNumber";
  static final private String _HEADER_ICON_STYLE = "OraTableColumnHeaderIconButton";
}
