package oracle.cabo.ui.laf.browser.table;

import java.io.IOException;

import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.browser.BlafRenderer;
import oracle.cabo.ui.laf.xhtml.ColumnRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

public abstract class BaseTableCell extends BlafRenderer implements TableCell
{
  public abstract void render(TableRenderingContext trc) throws IOException;
  public abstract boolean isRendered(TableRenderingContext trc);

  /**
   * Pushes the cell's style class but never pops it. Every caller must call
   * BaseLafUtils.popStyleAttrs once the cell is finished, or the style stack keeps growing. It
   * writes attributes, so it has to run right after startElement("td") and before any content.
   */
  protected void writeCellFormat(TableRenderingContext trc,
                                 boolean isSelected) throws IOException
  {
    String styleClass = null;

    if (isSelected)
    {
      styleClass = "OraTableCellSelect";
    }
    else
    {
      // Unselected cells take the column's data style class; selected cells always use the
      // selection class, whatever the column says.
      styleClass = ColumnRenderer.getDataStyleClass(trc);
    }

    BaseLafUtils.pushStyleAttrs(trc, styleClass, null);
    XhtmlLafRenderer.renderStyleAndClass(trc,
                                         CellUtils.getDataBorderStyle(trc),
                                         styleClass);
    OutputMethod om = trc.getOutputMethod();

    // We only set the width on rows where there are not explicit
    // column headers, and when no row is selected
    int rowNumber = trc.getCurrentRow();
    int physicalColNumber = trc.getPhysicalColumnIndex();
    boolean noSelection = (trc.getSelection() == null);

    if ((rowNumber == 0) && noSelection && !trc.hasColumnHeaders())
    {
       // we only render width on the first row
      om.writeAttribute("width", trc.getColumnWidth(physicalColNumber));
    }

    // rely on column data for nowrap
    if (trc.getColumnData().getNoWrap(physicalColNumber))
      om.writeAttribute("nowrap", Boolean.TRUE);
  }
}
