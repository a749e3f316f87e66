/*
 * renderContent sets up the proxy and scripting, then walks the root list depth first through
 * _renderNode, which calls itself for the children of expanded nodes. A one-element counter is
 * shared across that recursion, so each node rendered takes the next position in page order; nodes
 * inside collapsed subtrees take none. _renderNode replaces the current data object for every
 * node, so renderContent saves it first and restores it afterwards. When the proxy is a
 * BaseTreeDataProxy, it also receives the form name before the walk and doPostRender after it.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.data.tree.BaseTreeDataProxy;
import oracle.cabo.ui.data.tree.TreeDataProxy;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.ColumnRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.xhtml.jsLibs.LibraryScriptlet;

/**
 * Renderer of tree: the nodes of its "nodes" data, each in a div indented by its depth, with an
 * expand or collapse icon linking where its proxy says and the "nodeStamp" child (else a link
 * from the node's text and destination); children of the nodes the proxy shows expanded follow.
 * The node the proxy selects (its key is the node's position) is marked as selected.
 */
public class TreeRenderer extends BlafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    Object proxyValue = node.getAttributeValue(context, PROXY_ATTR);
    // With no proxy attribute, a fresh BaseTreeDataProxy answers the expand and selection
    // questions, so the tree still renders; a non-null value of any other type throws
    // ClassCastException here.
    TreeDataProxy proxy = (proxyValue == null) ? new BaseTreeDataProxy() : (TreeDataProxy) proxyValue;
    BaseTreeDataProxy baseProxy =
      (proxy instanceof BaseTreeDataProxy) ? (BaseTreeDataProxy) proxy : null;
    // Only an attribute value equal to Boolean.TRUE passes the enclosing form's name to the proxy,
    // and only a BaseTreeDataProxy can take it.
    if ((baseProxy != null) && Boolean.TRUE.equals(node.getAttributeValue(context, FORM_SUBMITTED_ATTR)))
      baseProxy.setFormName(context, getParentFormName(context));
    if (supportsScripting(context))
      XhtmlLafUtils.addLib(context, LibraryScriptlet.MARLIN_CORE);

    // Saved because _renderNode makes each tree node's data current so the stamp binds to it.
    DataObject current = context.getCurrentDataObject();
    DataObjectList roots = BeanAdapterUtils.getAdapterList(context,
                                                           node.getAttributeValue(context, NODES_ATTR));
    // Example: roots A (expanded, children A1 and A2) and B give A=0, A1=1, A2=2, B=3; with A
    // collapsed, B is 1, because A's children are never visited.
    int[] nextPsn = new int[1];
    // A null node list renders no nodes, but the data object is still restored and doPostRender
    // still runs.
    for (int i = 0; (roots != null) && (i < roots.getLength()); i++)
      _renderNode(context, node, proxy, roots.getItem(i), 0, nextPsn);
    context.setCurrentDataObject(current);

    if (baseProxy != null)
      baseProxy.doPostRender(context, node);
  }

  private void _renderNode(
    RenderingContext context,
    UINode           tree,
    TreeDataProxy    proxy,
    DataObject       data,
    int              depth,
    int[]            nextPsn) throws IOException
  {
    // Post-increment: this node takes the current value and its next node in page order takes the
    // one after.
    int psn = nextPsn[0]++;
    String expandable = proxy.getExpandable(context, data, psn);
    // Only "expanded" and "collapsed" get an icon link; any other answer, null included, is
    // treated as a leaf.
    boolean expanded = "expanded".equals(expandable);
    OutputMethod out = context.getOutputMethod();
    out.startElement("div");
    // The selection key is the node's position as text, for example "3" for the fourth node
    // rendered.
    if ((proxy instanceof BaseTreeDataProxy) &&
        ((BaseTreeDataProxy) proxy).isSelected(context, data, String.valueOf(psn)))
      renderStyleClassAttribute(context, "p_OraSelected");
    // Depth 0 is flush, and depth 2 is indented 32px.
    out.writeAttribute("style", "margin-left:" + (depth * _INDENT) + "px");
    if (expanded || "collapsed".equals(expandable))
    {
      out.startElement("a");
      // Without navigation support the anchor has no href, but it still wraps the icon that shows
      // the node's state.
      if (supportsNavigation(context))
        out.writeAttribute("href", expanded ? proxy.getCollapseDestination(context, data, psn)
                                            : proxy.getExpandDestination(context, data, psn));
      HideShowRenderer.renderIcon(context, this, expanded);
      out.endElement("a");
    }
    else
      renderSpacer(context, _INDENT, 1);

    // Must come before the stamp or the default link is rendered, so that they read this node's
    // data.
    context.setCurrentDataObject(data);
    UINode stamp = tree.getNamedChild(context, "nodeStamp");
    if (stamp != null)
      renderNamedChild(context, tree, stamp, "nodeStamp");
    else
      ColumnRenderer.renderHGridNodeStampLink(context, tree);
    out.endElement("div");

    // The div is already closed, so children are rendered as sibling divs, which the larger indent
    // sets apart.
    if (!expanded)
      return;
    // Children come from the "nodes" value of the node's own data; a null list renders none.
    DataObjectList children = BeanAdapterUtils.getAdapterList(context,
                                                              data.selectValue(context, "nodes"));
    for (int i = 0; (children != null) && (i < children.getLength()); i++)
      _renderNode(context, tree, proxy, children.getItem(i), depth + 1, nextPsn);
  }

  /**
   * The spacer of a leaf uses the same width as one indent step.
   */
  private static final int _INDENT = 16;
}
