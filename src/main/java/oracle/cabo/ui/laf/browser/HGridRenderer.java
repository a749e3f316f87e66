/*
 * Renders an hGrid as a table whose rows are a tree: the focus root and, depth first, every node
 * the proxy reports as "expanded". The HGridRenderingContext made in createRenderingContext
 * carries the focus root, breadcrumbs, proxy, current row, data object and depth. renderTableRows
 * sets that state row by row before renderSingleRow, so the focus and tree node cells read it
 * while the row renders. Above the table go the breadcrumbs and expand/collapse all links; below
 * it, a proxy that is a BaseTreeDataProxy writes its post-render output.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.data.tree.BaseTreeDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.browser.table.FocusColumn;
import oracle.cabo.ui.laf.browser.table.HGridRenderingContext;
import oracle.cabo.ui.laf.browser.table.TreeNodeHeaderTableCell;
import oracle.cabo.ui.laf.browser.table.TreeNodeTableCell;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.table.RenderStage;

/**
 * Renderer of hGrid: a table whose rows are the focus root of its treeData and the nodes its
 * proxy shows expanded below it, each indented in the tree node column; a focus column, the
 * breadcrumbs of the focus and expand/collapse all links as the proxy allows.
 */
public class HGridRenderer extends TableRenderer
{
  protected TableRenderingContext createRenderingContext(RenderingContext context, UINode node)
  {
    return new HGridRenderingContext(context, node);
  }

  protected int renderSpecialColumns(
    RenderingContext      ctx,
    int                   physicalCol,
    TableRenderingContext context) throws IOException
  {
    // The parent's special columns come first. Each column added here takes the next physical
    // index with -1 as its logical index. For example, if super returns 1, a visible focus column
    // takes 1, the tree node column takes 2, and 3 is returned.
    physicalCol = super.renderSpecialColumns(ctx, physicalCol, context);
    if (HGridRenderingContext.get(context).isFocusColumnVisible())
    {
      context.setColumnIndex(physicalCol++, -1);
      UINodeRenderer.renderInCompositeContext(ctx, context.getTable(), _FOCUS_COLUMN);
    }
    context.setColumnIndex(physicalCol++, -1);
    // The same column holds the tree node cell in data rows and its header cell in every other
    // stage.
    if (context.getRenderStage().getStage() == RenderStage.DATA_STAGE)
      _NODE_CELL.render(context);
    else
      _NODE_HEADER_CELL.render(context);
    return physicalCol;
  }

  protected void renderTableRows(TableRenderingContext context) throws IOException
  {
    HGridRenderingContext hgrc = HGridRenderingContext.get(context);
    if (hgrc.getFocusRoot() != null)
      _renderNode(hgrc, hgrc.getFocusRoot(), 0, new int[1]);
    // Resets the current row once all rows are written, so later rendering does not see the last
    // data row as current.
    hgrc.setCurrentRow(-1);
  }

  /**
   * Above the table: the breadcrumbs and the expand/collapse all links.
   */
  protected void renderFilterNavArea(TableRenderingContext context, boolean upper)
    throws IOException
  {
    HGridRenderingContext hgrc = HGridRenderingContext.get(context);
    DataObject root = hgrc.getFocusRoot();
    DataObjectList crumbs = hgrc.getBreadCrumbs();
    HGridDataProxy proxy = hgrc.getProxy();
    if (upper && (root != null))
    {
      MarlinBean bar = new MarlinBean("flowLayout");
      // A trail of a single crumb would show only the focus itself, so breadcrumbs need at least
      // two.
      if ((crumbs != null) && (crumbs.getLength() > 1))
      {
        MarlinBean breadCrumbs = new MarlinBean("breadCrumbs");
        for (int i = 0; i < crumbs.getLength(); i++)
          breadCrumbs.addIndexedChild(_link(context, crumbs.getItem(i).selectValue(context, "text"),
                                            crumbs.getItem(i).selectValue(context, "destination")));
        bar.addIndexedChild(breadCrumbs);
      }
      if (proxy.isExpandAllEnabled(context, root))
      {
        bar.addIndexedChild(_link(context, getTranslatedValue(context, "TABLE_EXPAND_ALL_TEXT"),
                                  proxy.getExpandAllDestination(context, root)));
        bar.addIndexedChild(LINKS_DIVIDER_TEXT);
        bar.addIndexedChild(_link(context, getTranslatedValue(context, "TABLE_COLLAPSE_ALL_TEXT"),
                                  proxy.getCollapseAllDestination(context, root)));
      }
      // The row is written only when the bar has content, so an empty bar adds no empty row.
      if (bar.getIndexedChildCount(context) > 0)
      {
        OutputMethod out = context.getOutputMethod();
        out.startElement("tr");
        out.startElement("td");
        bar.render(context);
        out.endElement("td");
        out.endElement("tr");
      }
    }
    super.renderFilterNavArea(context, upper);
    // The post-render output goes only below the table and only for proxies of that class.
    if (!upper && (proxy instanceof BaseTreeDataProxy))
    {
      // the proxy's script and form values, in a row of the table
      OutputMethod out = context.getOutputMethod();
      out.startElement("tr");
      out.startElement("td");
      ((BaseTreeDataProxy) proxy).doPostRender(context, context.getTable());
      out.endElement("td");
      out.endElement("tr");
    }
  }

  // Renders the node's row, then, when the proxy shows it expanded, its children's rows
  private void _renderNode(
    HGridRenderingContext context,
    DataObject            node,
    int                   depth,
    int[]                 nextRow) throws IOException
  {
    // Takes the row index before the recursion, so rows are numbered in pre-order. For example, a
    // root whose children are A (expanded, with child A1) and B gives root 0, A 1, A1 2, B 3.
    int row = nextRow[0]++;
    OutputMethod out = context.getOutputMethod();
    out.startElement("tr");
    context.setCurrentRow(row);
    context.setCurrentDataObject(node);
    context.setDepth(depth);
    renderSingleRow(context);
    out.endElement("tr");

    // Any status but "expanded" leaves the children unrendered, even when the node has them.
    if (!"expanded".equals(context.getProxy().getExpandable(context, node, row)))
      return;
    DataObjectList children = BeanAdapterUtils.getAdapterList(context,
                                                              node.selectValue(context, "nodes"));
    // A node whose "nodes" value yields no list renders as a leaf.
    for (int i = 0; (children != null) && (i < children.getLength()); i++)
      _renderNode(context, children.getItem(i), depth + 1, nextRow);
  }

  private static UINode _link(RenderingContext context, Object text, Object destination)
  {
    LinkBean link = new LinkBean();
    link.setAttributeValue(TEXT_ATTR, text);
    link.setAttributeValue(DESTINATION_ATTR, destination);
    return link;
  }

  private static final UINode _FOCUS_COLUMN = new FocusColumn();
  private static final TreeNodeTableCell _NODE_CELL = new TreeNodeTableCell();
  private static final TreeNodeHeaderTableCell _NODE_HEADER_CELL = new TreeNodeHeaderTableCell();
}
