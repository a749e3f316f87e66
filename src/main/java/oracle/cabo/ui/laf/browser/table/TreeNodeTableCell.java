package oracle.cabo.ui.laf.browser.table;

import java.io.IOException;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.tree.TreeDataProxy;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.browser.HideShowRenderer;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.ColumnRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.table.RenderStage;

/**
 * This class renders the tree node cell of an HGrid row: the indentation,
 * the expand/collapse icon and the node stamp.
 */

public class TreeNodeTableCell extends BaseTableCell
{
  // Indentation width per depth level, in pixels
  private static final int _ICON_WIDTH = Integer.parseInt("16");
  public void render(TableRenderingContext context)
    throws IOException
  {
    DataObject currentRowData = context.getCurrentDataObject();
    int currentRowKey = context.getCurrentRow();
    HGridRenderingContext hGridContext = HGridRenderingContext.get(context);
    RenderStage stage = context.getRenderStage();
    int currentStage  = stage.getStage();
    stage.setStage(RenderStage.TREE_NODE_STAGE);

    boolean isRTL = BaseLafRenderer.isRightToLeft(hGridContext);
    TreeDataProxy proxy = hGridContext.getProxy();
    OutputMethod output = hGridContext.getOutputMethod();
    boolean hasExpander = false;
    Object href = this;

    output.startElement("td");

    // taking care of the padding style attributes
    writeCellFormat(hGridContext, false);
    String nodeLevelStatus = proxy.getExpandable(
      hGridContext, currentRowData, currentRowKey);

    if ("expanded".equals(nodeLevelStatus))
    {
       hasExpander = true;
       href = proxy.getCollapseDestination(hGridContext, currentRowData, currentRowKey); 
    }
    // The node may be in a collapsed state.
    else if ("collapsed".equals(nodeLevelStatus))
    {
       href = proxy.getExpandDestination(hGridContext, currentRowData, currentRowKey);
    }  
    
    
    // We got to indent the entire td, but we don't want to indent every node icon.
    int level = 1 + hGridContext.getDepth();
    
    Agent agent = hGridContext.getAgent();
    boolean isTableDirection = HtmlLafRenderer.isNetscape(context)
    || ((agent.getAgentApplication() == Agent.APPLICATION_IEXPLORER) && agent.getAgentVersion().startsWith("5.0"));
    
    
    if (isTableDirection)
    {
      // The icon takes one level of the indentation
      if (href != this)
      {
        level--;
      }
      
      renderSpacer(hGridContext, level*_ICON_WIDTH, 1);
      
    }
    else
    {
      output.startElement("div");
      
      if (isRTL)
      {
        if (href != this)
        {
          level--;
        }
        
        output.writeAttribute("style", "margin-right:" + (level*_ICON_WIDTH) + "px");
        
      }
      // In the non-table direction and left to right, the div is positioned
      // relatively so the icon link can be placed absolutely to its left.
      else
      {
        output.writeAttribute("style", "position:relative;top:0px;left:0px;margin-left:" + (level*_ICON_WIDTH) + "px");
      }
    }

    if (href != this)
    {
      output.startElement("a");
      if (BaseLafRenderer.supportsNavigation(hGridContext))
      {
        output.writeAttribute("href", href);
      }
      if (!isTableDirection && !isRTL)
      {
        output.writeAttribute("style", "position:absolute;top:0px;left:-" + _ICON_WIDTH + "px;");
      }
      
      HideShowRenderer.renderIcon(hGridContext, this, hasExpander);
      output.endElement("a");
      
    }

    UINode nodeStamp = hGridContext.getTreeNodeStamp();
    
    if (nodeStamp != null)
    {
      renderNamedChild(
        hGridContext, hGridContext.getTable(), nodeStamp, "nodeStamp");
    }
    else
    {
      ColumnRenderer.renderHGridNodeStampLink(
        hGridContext, hGridContext.getTable());
    }

    if (!isTableDirection)
    {
      // We just created a "div" in the non-table direction, we need to close it.
      output.endElement("div");
    }

    output.endElement("td");
    BaseLafUtils.popStyleAttrs(hGridContext);
    stage.setStage(currentStage);
  }

  public boolean isRendered(TableRenderingContext context)
  {
    return true;
  }
}
