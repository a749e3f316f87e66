package oracle.cabo.ui.laf.browser.table;

import java.io.IOException;

import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.table.RenderStage;

/**
 * TableCell to handle the TreeNodeHeader in HGrid
 */
public class TreeNodeHeaderTableCell extends ColumnHeaderTableCell
{
  public void render(TableRenderingContext context)
    throws IOException
  {
    HGridRenderingContext hgridContext = HGridRenderingContext.get(context);
    int stage = hgridContext.getRenderStage().getStage();

    if (hgridContext.getTreeNodeHeaderStamp() != null)
    {
      renderNamedChild(
        context, context.getTable(),
        "nodeStamp");
    }
    else
    {
      if (stage == RenderStage.COLUMN_HEADER_STAGE)
      {
        renderNormalColumnHeaderCell(context, _defaultNodeStamp, null);
      }
      else
      if (stage == RenderStage.INITIAL_STAGE)
      {
        // Overwrite whatever perhaps was set by a previous column
        // with empty column data
        context.getColumnData().setColumnData(
          context, _EMPTY, _EMPTY, _EMPTY);
      }
    }
  }

  private final UINode _defaultNodeStamp = new TextNode("Name");
  private static final DataObject _EMPTY = new DictionaryData();
}
