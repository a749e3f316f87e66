/*
 * Builds the full PDA page as a single vertical stack composite that is shared by every render.
 * The stack runs, in order: a page header layout (title, global buttons, branding, plus location
 * and header content), then messages, page status, the root node's own children, a content footer,
 * the page buttons, and finally a centered table holding the about and privacy links. Named pieces
 * are taken from the rendered node through ContextPoppingUINode, and the attributes and children
 * come from the Root* bindings. The footer and the privacy table are each shown only when at least
 * one of the pieces they depend on is rendered.
 */
package oracle.cabo.ui.laf.pdaHtml;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.ContentFooterBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.PageHeaderLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.GlobalHeaderBean;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.RootAttributeMap;
import oracle.cabo.ui.composite.RootUINodeList;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.NotBoundValue;
import oracle.cabo.ui.data.bind.OrBoundValue;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;

/**
 * Page layout for PDA rendering environment.
 */
public class PageLayoutRenderer extends UINodeRenderer
  implements UIConstants, XhtmlLafConstants
{
  protected UINode getRenderingUINode(
    RenderingContext context,
    UINode source
    )
  {
    return _INSTANCE;
  }

  private static UINode _createCompositeUINode()
  {
    BaseMutableUINode page = new StackLayoutBean();

    PageHeaderLayoutBean pageHeader = new PageHeaderLayoutBean();
    // The header title is bound to the page's own TITLE_ATTR, and the global buttons come from the
    // page's globalButtons child.
    pageHeader.setAttributeValue(TITLE_ATTR,
                                 RootAttributeBoundValue.getBoundValue(TITLE_ATTR));
    pageHeader.setGlobalButtons(ContextPoppingUINode.getUINode("globalButtons"));

    BaseMutableUINode stackLayout = new StackLayoutBean();
    // Location sits above the header block, and the pair is passed in as the header layout's page
    // header content.
    stackLayout.addIndexedChild(ContextPoppingUINode.getUINode("location"));
    stackLayout.addIndexedChild(_createGlobalHeaders());
    pageHeader.setPageHeader(stackLayout);

    pageHeader.setCorporateBranding(ContextPoppingUINode.getUINode("corporateBranding"));

    pageHeader.setAttributeValue(WIDTH_ATTR, "100%");

    BaseMutableUINode contentLayout = new StackLayoutBean();
    // The page's indexed children make up the main content, placed after messages and page status.
    contentLayout.setIndexedNodeList(RootUINodeList.getNodeList());

    page.setAttributeMap(RootAttributeMap.getAttributeMap());
    page.addIndexedChild(pageHeader);
    page.addIndexedChild(ContextPoppingUINode.getUINode("messages"));
    page.addIndexedChild(ContextPoppingUINode.getUINode("pageStatus"));
    page.addIndexedChild(contentLayout);

    BaseMutableUINode footer = new ContentFooterBean();
    // The footer is rendered when any one of pageButtons, about or privacy is rendered. For
    // example, if only about is present, the footer still appears.
    footer.setAttributeValue(RENDERED_ATTR,
                             new OrBoundValue(new BoundValue[]{
                               BaseLafUtils.createIsRenderedBoundValue("pageButtons"),
                               BaseLafUtils.createIsRenderedBoundValue("about"),
                               BaseLafUtils.createIsRenderedBoundValue("privacy")
                             }));

    page.addIndexedChild(footer);
    
    page.addIndexedChild(ContextPoppingUINode.getUINode("pageButtons"));

    BaseMutableUINode privacyTable = new TableLayoutBean();
    BaseMutableUINode privacyRow = new RowLayoutBean();
    CellFormatBean privacyCell = new CellFormatBean();
    privacyCell.setStyleClass("OraPrivacy");
    privacyTable.addIndexedChild(privacyRow);
    privacyRow.addIndexedChild(privacyCell);
    privacyTable.setAttributeValue(WIDTH_ATTR, "100%");
    
    FlowLayoutBean privLayout = new FlowLayoutBean();
    privLayout.addIndexedChild(ContextPoppingUINode.getUINode("about"));
    privLayout.addIndexedChild(ContextPoppingUINode.getUINode("privacy"));
    // About and privacy are separated by a vertical bar padded with two non-breaking spaces on
    // each side.
    privLayout.setSeparator(new TextNode("\u00A0\u00A0|\u00A0\u00A0"));
    privacyCell.addIndexedChild(privLayout);
    privacyCell.setAttributeValue(H_ALIGN_ATTR, "center");
    // The table is rendered if either privacy or about is rendered, so an empty centered row never
    // appears when both are absent.
    final BoundValue privRendered =
      new OrBoundValue(
                       BaseLafUtils.createIsRenderedBoundValue("privacy"),
                       BaseLafUtils.createIsRenderedBoundValue("about")
                       );
    privacyTable.setAttributeValue(RENDERED_ATTR,
                                   privRendered);
    page.addIndexedChild(privacyTable);
    
    return page;
  }

  /**
   * Returns the pageHeader child together with a default GlobalHeaderBean as a fallback, so
   * exactly one of the two is shown.
   */
  private static UINode _createGlobalHeaders()
  {
    BaseMutableUINode returnValue = new StackLayoutBean();
    returnValue.addIndexedChild(ContextPoppingUINode.getUINode("pageHeader"));

    BaseMutableUINode  globalHeader = new GlobalHeaderBean();
    // The NotBoundValue makes the default global header render only when the page supplies no
    // rendered pageHeader child.
    globalHeader.setAttributeValue(RENDERED_ATTR,
                                   new NotBoundValue(
                                    BaseLafUtils.createIsRenderedBoundValue("pageHeader")
                                                     )
                                  );
    returnValue.addIndexedChild(globalHeader);

    return returnValue;
  }

  private static final UINode _INSTANCE = _createCompositeUINode();
}
