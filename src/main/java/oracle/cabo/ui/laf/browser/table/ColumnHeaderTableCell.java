package oracle.cabo.ui.laf.browser.table;

import java.io.IOException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.TableRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.table.ColumnData;

/**
 * Renders the th for a column header, or hands everything to the stamp when the stamp is already a
 * full table header.
 */
public class ColumnHeaderTableCell extends HeaderTableCell
{
   /**
    * Render a column header cell.
    */
  public void render(TableRenderingContext trc) throws IOException
  {
    int logicalColumnNumber = trc.getLogicalColumnIndex ();
    int colIndex = trc.getPhysicalColumnIndex();
    ColumnData colProperties = trc.getColumnData ();

    // The header stamp is looked up by the logical column index, while the width is looked up by
    // the physical index.
    renderNormalColumnHeaderCell(trc, trc.getActualColumnHeaderStamp(logicalColumnNumber),
                                 colProperties.getWidth(colIndex));
  }


  public boolean isRendered(TableRenderingContext trc)
  {
    return true;
  }

  /**
   * Render a column header for a normal column.
   */
  protected void renderNormalColumnHeaderCell(
    TableRenderingContext trc, UINode headerContent, Object width)
  throws IOException
  {
    OutputMethod om = trc.getOutputMethod();

    // Here the stamp writes its own th, so no width, span, style class or scope is written from
    // this cell.
    if (XhtmlLafRenderer.structureSatisfiesRole(trc,
                                                headerContent, XhtmlLafConstants.TABLE_HEADER_ROLE))
    {
      // explicit table header; ignore the width
      headerContent.render(trc);
    }
    else
    {
      int colNumber = trc.getPhysicalColumnIndex();
      ColumnData colProperties = trc.getColumnData();
      om.startElement("th");

      // Attributes must all be written before any child content is rendered into the th.
      renderTableHeaderCellAttributes(trc, headerContent,
                                 colProperties.getHeaderNoWrap(colNumber),
                                 true, false, width);

      String formatClass = TableRenderer.getHeaderFormatClass(trc, true);
      XhtmlLafRenderer.renderStyleClassAttribute(trc, formatClass);
      // If a style class has been specified, add to stack so that
      // child elements can inherit style attributes from parent.
      BaseLafUtils.pushStyleAttrs(trc, formatClass, null);

      if (headerContent != null)
        headerContent.render(trc);

      // restore the style attributes.
      BaseLafUtils.popStyleAttrs(trc);

      om.endElement("th");
    }
  }

}
