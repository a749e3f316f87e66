/*
 * Renders the cell of a table with no rows, writing the table's alternate text inside a td in data
 * format, drawn only when the context reports an empty table.
 */
package oracle.cabo.ui.laf.browser.table;

import java.io.IOException;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;

public class EmptyTextTableCell extends BaseTableCell
{
  public void render(TableRenderingContext trc) throws IOException
  {
    OutputMethod om = trc.getOutputMethod();
    om.startElement("td");

    writeCellFormat(trc, false);

    UINode table = trc.getTable();
    Object text = table.getAttributeValue(trc, UIConstants.ALTERNATE_TEXT_ATTR);
    // With no alternate text a non-breaking space is written, so the cell is never left without
    // content.
    if (text == null)
      text = BaseLafConstants.NBSP_STRING;
    om.writeText(text);

    om.endElement("td");
    // Pops the style attributes pushed by writeCellFormat, keeping the style stack balanced.
    BaseLafUtils.popStyleAttrs(trc);
  }

  public boolean isRendered(TableRenderingContext trc)
  {
    return trc.isEmptyTable();
  }
}
