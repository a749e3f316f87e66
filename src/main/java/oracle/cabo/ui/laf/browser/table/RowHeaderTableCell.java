/*
 * Renders a row header cell from the table's row header stamp, and is drawn only when such a stamp
 * exists.
 */
package oracle.cabo.ui.laf.browser.table;

import java.io.IOException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.table.ColumnData;

public class RowHeaderTableCell extends HeaderTableCell
{
  /*
   * Render a row header cell.
   */
  public void render(TableRenderingContext trc) throws IOException
  {
   int rowIndex = trc.getCurrentRow();
   DataObject row = trc.getCurrentDataObject();
   UINode headerStamp = trc.getRowHeaderStamp();
   DataObjectList rowHeaderFormats = trc.getRowHeaderFormats();

   // A missing format list, or a row past its end, passes null to isNoWrap; with two formats, row
   // 2 gets null.
   boolean noWrap = ColumnData.isNoWrap(trc,
                                        (rowIndex < (rowHeaderFormats != null ? rowHeaderFormats.getLength() : 0) ?
                                         rowHeaderFormats.getItem(rowIndex) :
                                         null));

   String explicitID = null;
   // In explicit header ID mode each row header gets a fresh unique ID; otherwise null is stored,
   // replacing any ID set for an earlier row.
   if (trc.isExplicitHeaderIDMode())
   {
     explicitID = BaseLafUtils.generateUniqueID(trc);
   }
   
   trc.setCurrentRowHeaderID(explicitID);

   // Passing false for header scope makes it a row header rendered through the rowHeaderStamp
   // named child, with no short text or width.
   renderSpecialHeaderCell(trc, row, headerStamp, noWrap, false, null, null, explicitID);
 }

  /**
   * Only if there is a header stamp
   */
  public boolean isRendered(TableRenderingContext trc)
  {
    return (trc.getRowHeaderStamp() != null);
  }
}
