/*
 * Table rendering context for a hierarchical grid, whose table data is a one-item list holding the
 * focus root drawn from the tree data through a data proxy. getTableDataFromBean fills the proxy,
 * root and breadcrumbs fields that the getters and computeActualColumnCount read afterwards, and
 * non-null breadcrumbs make the focus column visible. The constructor fixes the node stamp and
 * node header stamp once, while callers record hidden data objects and the current depth as
 * rendering proceeds.
 */
package oracle.cabo.ui.laf.browser.table;

import java.util.ArrayList;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.data.tree.BaseHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * HGridRenderingContext: a TableRenderingContext which uses the data model
 * from a tree node.
 */
public final class HGridRenderingContext extends TableRenderingContext
{
  public static HGridRenderingContext get(
    RenderingContext context)
  {
    TableRenderingContext tableContext =
      TableRenderingContext.getTableRenderingContext(context);
    // Any other table context, or none at all, yields null.
    if (tableContext instanceof HGridRenderingContext)
      return (HGridRenderingContext) tableContext;
    return null;
  }

  public HGridRenderingContext(RenderingContext context, UINode hgrid)
   {
     super(context, hgrid);

     UINode nodeStamp = hgrid.getNamedChild(context, "nodeStamp");
     if (nodeStamp == null)
     {
         nodeHeaderStamp = null;
         this.nodeStamp = null;
     }
     else
     {
        // A node stamp that plays the table column role also serves as the header stamp; otherwise
        // there is no header stamp and the node is used only for cells.
        if (XhtmlLafRenderer.structureSatisfiesRole(context,
                                                    nodeStamp,
                                                    XhtmlLafConstants.TABLE_COLUMN_ROLE))
        {
          this.nodeStamp = nodeStamp;
          nodeHeaderStamp = nodeStamp;
        }
        else
        {
          nodeHeaderStamp = null;
          this.nodeStamp = nodeStamp;
        }
     }

  }

  protected DataObjectList getTableDataFromBean(
    RenderingContext context,
    UINode hgrid)
  {
    proxy = (HGridDataProxy) hgrid.getAttributeValue(
      context,
      UIConstants.PROXY_ATTR);
    // A missing proxy attribute falls back to a BaseHGridDataProxy, so getProxy returns non-null
    // once this method has run.
    if (proxy == null)
      proxy = new BaseHGridDataProxy();

    DataObject data =
      BeanAdapterUtils.getAdapter(
        context,
        hgrid.getAttributeValue(
          context,
          UIConstants.TREE_DATA_ATTR));

    // No tree data leaves root and crumbs null, so null is returned as the table data and the
    // focus column stays hidden.
    if (data == null)
    {
      root = null;
      crumbs = null;
    }
    else
    {
      DataObject rootData = proxy.getFocusRoot(context, data);
      crumbs = proxy.getBreadCrumbs(context, data);
      // Wrapping the focus root in a one-item list makes it the grid's single top-level row.
      root = new Singleton(rootData);
    }

    return root;
  }

  /**
   * Adds a hidden node.
   */
  public void addHiddenDataObject(
    DataObject data)
  {
    // The list is created on the first hidden node, with room for ten before growing.
    if (_invisibleNodes == null)
      _invisibleNodes = new ArrayList(10);

    _invisibleNodes.add(data);
  }

  /**
   * Returns a hidden data object at a specific location.
   */
  public DataObject getHiddenDataObject(
    int index)
  {
    // The index follows the order of addHiddenDataObject calls.
    return (DataObject) _invisibleNodes.get(index);
  }

  /**
   * Gets the instance of the data proxy to use.
   */
  public HGridDataProxy getProxy()
  {
    return proxy;
  }

  /**
   * Gets the stamp for the tree node header.
   */
  public UINode getTreeNodeHeaderStamp()
  {
    return nodeHeaderStamp;
  }

  /**
   * Gets the stamp for the tree node.
   */
  public UINode getTreeNodeStamp()
  {
    return nodeStamp;
  }

  /**
   * Gets the DataObject to be considered the focus root.
   */
  public DataObject getFocusRoot()
  {
    return root != null ? root.data : null;
  }

  public DataObjectList getHGridRoot()
  {
    return root;
  }

  /**
   * Gets the breadcrumbs.
   */
  public DataObjectList getBreadCrumbs()
  {
    return crumbs;
  }

  /**
   * Returns whether or not the focus column is
   * visible
   */
  public final boolean isFocusColumnVisible()
  {
    return (crumbs != null);
  }

  public UINode getDetail()
  {
    return null;
  }

  public int getDepth()
  {
    return _depth;
  }

  public void setDepth(int depth)
  {
    _depth = depth;
  }

  protected int computeActualColumnCount()
  {
    // Adds one column to the superclass count, or two when the focus column is visible; three base
    // columns with breadcrumbs give five.
    return  super.computeActualColumnCount() + (isFocusColumnVisible() ? 2 : 1);
  }

  /**
   * DataObjectList which wraps a single DataObject.
   */
  private static final class Singleton implements DataObjectList
  {
    public Singleton(DataObject o)
    {
      data = o;
    }

    public DataObject getItem(int itemIndex)
    {
      // Only index 0 is valid; any other index throws, reporting a size of 1.
      if (itemIndex == 0)
      {
        return data;
      }
      throw new IndexOutOfBoundsException(
        "index:" + itemIndex + " size=1");
    }

    public int getLength()
    {
      return 1;
    }

    public final DataObject data;
  }


  private ArrayList _invisibleNodes;
  /**
   * Set by callers through setDepth; starts at 0.
   */
  private int       _depth = 0;  
  private HGridDataProxy proxy;
  private Singleton      root;
  private DataObjectList crumbs;
  private final UINode      nodeStamp;
  private final UINode      nodeHeaderStamp;
}
