package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.xhtml.table.ColumnData;

/**
 * Base of the table renderers: the table element's attributes and the header style classes.
 */
public abstract class TableRenderer extends XhtmlLafRenderer
{
  /**
   * The style class of a header cell: a column header's class follows the column's format, a
   * row header has its own.
   */
  public static String getHeaderFormatClass(
    TableRenderingContext context,
    boolean               isColumnHeader)
  {
    if (!isColumnHeader)
      return "OraTableRowHeader";

    return ColumnData.selectFormat(context,
                                   "OraTableColumnHeader",
                                   "OraTableColumnHeaderNumber",
                                   "OraTableColumnHeaderIconButton");
  }

  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node) throws IOException
  {
    super.renderAttributes(context, node);
    renderAttribute(context, node, "summary", UIConstants.SUMMARY_ATTR);
    renderAttribute(context, node, "width", UIConstants.WIDTH_ATTR);
  }
}
