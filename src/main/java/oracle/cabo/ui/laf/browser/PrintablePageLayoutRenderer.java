/*
 * Renders a printable page by handing every node to one shared composite tree, built once when the
 * class loads. The tree is a vertical stack that holds three things: the "messages" node taken
 * from the context, a plain stack of the page's children, and a header bean wrapping a second
 * stack of the same children. The header shows the root's title and message type. Bound values
 * read from the rendered root make the plain stack and the header mutually exclusive, so the
 * children appear in only one of them.
 */
package oracle.cabo.ui.laf.browser;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.RootUINodeList;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.bind.AndBoundValue;
import oracle.cabo.ui.data.bind.ComparisonBoundValue;
import oracle.cabo.ui.data.bind.NotBoundValue;
import oracle.cabo.ui.data.bind.OrBoundValue;
import oracle.cabo.ui.data.bind.StringExistsBoundValue;

/**
 * Renderer for the printable page layout.
 */
public class PrintablePageLayoutRenderer extends UINodeRenderer
                                implements UIConstants
{
 
  /**
   * The node passed in is ignored. All pages render through the same static composite and get
   * their values from the root through bound values.
   */
  protected UINode getRenderingUINode(RenderingContext context,
                                      UINode node)
  {
    return _INSTANCE;
  }


  private static UINode _createCompositeUINode()
  {
    RootAttributeBoundValue titleVal =
      RootAttributeBoundValue.getBoundValue(TITLE_ATTR);
    RootAttributeBoundValue msgTypeVal =
      RootAttributeBoundValue.getBoundValue(MESSAGE_TYPE_ATTR);

    // message type is set and is not "none"
    AndBoundValue messagesPresent = new AndBoundValue(
                                 new StringExistsBoundValue(msgTypeVal),
                                 new ComparisonBoundValue(
                                     -2,
                                     msgTypeVal, "none"));

    // The header is rendered when either the message condition above holds or a title string
    // exists.
    OrBoundValue headerRendered =
               new OrBoundValue(messagesPresent,
                                new StringExistsBoundValue(titleVal));

    BaseMutableUINode contentNode = new StackLayoutBean();
    contentNode.setIndexedNodeList(RootUINodeList.getNodeList());
    // The plain stack renders only when the header does not, which keeps the root's children from
    // being output twice.
    contentNode.setAttributeValue(RENDERED_ATTR,
                                  new NotBoundValue(headerRendered));
                                   
    BaseMutableUINode headerNode = new HeaderBean();
    headerNode.setAttributeValue(TEXT_ATTR, titleVal);
    headerNode.setAttributeValue(MESSAGE_TYPE_ATTR, msgTypeVal);
    headerNode.setAttributeValue(RENDERED_ATTR, headerRendered);

    // Inside the header, the root's children are stacked again. This copy is shown only when the
    // header itself is rendered.
    BaseMutableUINode inHeaderNode = new StackLayoutBean();
    inHeaderNode.setIndexedNodeList(RootUINodeList.getNodeList());
    headerNode.addIndexedChild(inHeaderNode);

    BaseMutableUINode pageNode = new StackLayoutBean();
    // The messages node comes first, so it sits above whichever of the two content stacks is
    // rendered.
    pageNode.addIndexedChild(ContextPoppingUINode.getUINode("messages"));
    pageNode.addIndexedChild(contentNode);
    pageNode.addIndexedChild(headerNode);

    return pageNode;
  }

  /**
   * The tree is built once during static initialization and shared by every call to
   * getRenderingUINode.
   */
  private static final UINode _INSTANCE = _createCompositeUINode();
}
