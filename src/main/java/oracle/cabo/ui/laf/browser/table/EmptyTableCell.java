/*
 * Renders the placeholder cell of a table with no rows: a td in data format holding only a line
 * break, drawn only when the context reports an empty table.
 */
package oracle.cabo.ui.laf.browser.table;

import java.io.IOException;

import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;

public class EmptyTableCell extends BaseTableCell
{
  public void render(TableRenderingContext trc) throws IOException
  {
    OutputMethod om = trc.getOutputMethod();
    om.startElement("td");

    writeCellFormat(trc, false);
    om.startElement("br");
    om.endElement("br");

    om.endElement("td");
    // Balances the style push made by writeCellFormat.
    BaseLafUtils.popStyleAttrs(trc);
  }

  public boolean isRendered(TableRenderingContext trc)
  {
    return trc.isEmptyTable();
  }
}
