/*
 * Renders an ordinary data cell: a td in unselected data format holding the table's indexed child
 * at the current logical column index.
 */
package oracle.cabo.ui.laf.browser.table;

import java.io.IOException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;

public class NormalTableCell extends BaseTableCell
{
  public void render(TableRenderingContext trc) throws IOException
  {
    // Uses the context's own table as the source of the indexed column children.
    render(trc, trc.getTable());
  }

  public void render(TableRenderingContext trc, UINode table) throws IOException
  {
    int colIndex = trc.getLogicalColumnIndex();
    OutputMethod om = trc.getOutputMethod();

    om.startElement("td");

    writeCellFormat(trc, false);

    renderIndexedChild(trc, table, colIndex);

    // Pops the style attributes pushed by writeCellFormat before the td closes.
    BaseLafUtils.popStyleAttrs(trc);

    om.endElement("td");
  }

  public boolean isRendered(TableRenderingContext trc)
  {
    return true;
  }
}
