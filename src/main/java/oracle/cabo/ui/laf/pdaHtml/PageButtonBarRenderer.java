/*
 * Renders a page button bar as one shared composite tree. An outer flow layout takes the root
 * node's attributes and wraps an inner flow layout whose children are the root node's indexed
 * children, separated by non-breaking spaces. getRenderingUINode ignores its source and returns
 * the same static tree on every call. The Root* bindings are what connect that tree to whichever
 * node is being rendered.
 */
package oracle.cabo.ui.laf.pdaHtml;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.composite.RootAttributeMap;
import oracle.cabo.ui.composite.RootUINodeList;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;

public class PageButtonBarRenderer extends UINodeRenderer
  implements UIConstants, XhtmlLafConstants
{
  // Children and attributes are retrieved from
  // RootAttributeMap + RootUINodeList
  protected UINode getRenderingUINode(
    RenderingContext context,
    UINode source
    )
  {
    return _INSTANCE;
  }

  private static UINode _createCompositeUINode()
  {
    TextNode separator = new TextNode(BaseLafConstants.NBSP_STRING);
    
    FlowLayoutBean returnValue = new FlowLayoutBean();
    returnValue.setSeparator(separator);
    // The inner layout lists the root's own children, so the buttons appear in their original
    // order with a separator between each pair.
    returnValue.setIndexedNodeList(RootUINodeList.getNodeList());

    BaseMutableUINode bean = new FlowLayoutBean();
    bean.setAttributeMap(RootAttributeMap.getAttributeMap());
    bean.addIndexedChild(returnValue);

    return bean;
  }
  
  /**
   * Built once during class initialization and then shared by every render.
   */
  private static final UINode _INSTANCE = _createCompositeUINode();
}
