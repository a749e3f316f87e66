/*
 * Lays out a page header as a three-row table composite that every render shares. The first row
 * holds the corporate branding at the start and the global buttons at the end. The buttons cell
 * spans two rows, so the second row needs only the title cell, styled as OraGlobalPageTitle. The
 * third row holds the pageHeader child across both columns. The named pieces are pulled from the
 * rendered node by ContextPoppingUINode, and the table takes that node's attributes through
 * RootAttributeMap.
 */
package oracle.cabo.ui.laf.pdaHtml;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.RootAttributeMap;
import oracle.cabo.ui.composite.UINodeRenderer;

/**
 * Standard LAF wrapper for PageHeaderLayout.
 */
public class PageHeaderLayoutRenderer extends UINodeRenderer
  implements UIConstants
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
    StyledTextBean titleBean = new StyledTextBean("OraGlobalPageTitle");
    // The title text is bound to the rendered node's TITLE_ATTR, so it is read fresh at each
    // render.
    titleBean.setAttributeValue(TEXT_ATTR,
                                RootAttributeBoundValue.getBoundValue(TITLE_ATTR));

    CellFormatBean brandingCell = new CellFormatBean();
    brandingCell.setHAlign("start");
    brandingCell.setVAlign("top");
    brandingCell.addIndexedChild(ContextPoppingUINode.getUINode("corporateBranding"));

    CellFormatBean  titleCell = new CellFormatBean();
    titleCell.setHAlign("start");
    titleCell.setVAlign("top");
    titleCell.addIndexedChild(titleBean);

    CellFormatBean buttonsCell = new CellFormatBean();
    buttonsCell.setHAlign("end");
    buttonsCell.setVAlign("top");
    // Because this cell spans two rows, it fills the end column beside both the branding and title
    // rows; this is why titleRow adds just one cell.
    buttonsCell.setRowSpan(2);
    buttonsCell.addIndexedChild(ContextPoppingUINode.getUINode("globalButtons"));
    
    CellFormatBean headerCell = new CellFormatBean();
    // Spanning two columns lets the header stretch under both the start column and the buttons
    // column above it.
    headerCell.setColumnSpan(2);
    headerCell.addIndexedChild(ContextPoppingUINode.getUINode("pageHeader"));

    BaseMutableUINode brandingRow = new RowLayoutBean();
    brandingRow.addIndexedChild(brandingCell);
    brandingRow.addIndexedChild(buttonsCell);

    BaseMutableUINode titleRow = new RowLayoutBean();
    titleRow.addIndexedChild(titleCell);

    BaseMutableUINode headerRow = new RowLayoutBean();
    headerRow.addIndexedChild(headerCell);

    BaseMutableUINode returnValue = new TableLayoutBean();
    returnValue.setAttributeMap(RootAttributeMap.getAttributeMap());
    returnValue.addIndexedChild(brandingRow);
    returnValue.addIndexedChild(titleRow);
    returnValue.addIndexedChild(headerRow);

    return returnValue;
  }
  
  /**
   * Created once when the class initializes; getRenderingUINode returns this same instance for
   * every source node.
   */
  private static final UINode _INSTANCE = _createCompositeUINode();
}
