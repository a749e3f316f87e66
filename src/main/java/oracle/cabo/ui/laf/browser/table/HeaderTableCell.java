package oracle.cabo.ui.laf.browser.table;

import java.io.IOException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.browser.BlafRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

public abstract class HeaderTableCell extends BlafRenderer implements TableCell
{
  /**
   * Render a special header cell.
   */
  protected void renderSpecialHeaderCell(
    TableRenderingContext trc, DataObject rowContent,
    UINode cellStamp, boolean noWrap, boolean renderHeaderScope,
    String shortText,
    String width)
    throws IOException
  {
    // Same as the full overload, but with no explicit id.
    renderSpecialHeaderCell(trc, rowContent, cellStamp, noWrap,
                            renderHeaderScope, shortText, width,
                            null);
  }

  /**
   * Render a special header cell.
   */
  protected void renderSpecialHeaderCell(
    TableRenderingContext trc, DataObject rowContent,
    UINode cellStamp, boolean noWrap, boolean renderHeaderScope,
    String shortText,
    String width,
    String explicitID)
    throws IOException
  {
    //outputs the specified header, using rowContent as current row for
    //evaluating the headerColumn stamp
    DataObject saveRow = trc.setCurrentDataObject(rowContent);

    UINode table = trc.getTable();
    OutputMethod om = trc.getOutputMethod();
    om.startElement("th");

    om.writeAttribute("id", explicitID);

    // Render all the standard header attributes
    renderTableHeaderCellAttributes(
      trc, cellStamp, noWrap, renderHeaderScope, false, width);

    String headerClass = TableRenderer.getHeaderFormatClass(
      trc, renderHeaderScope);
    XhtmlLafRenderer.renderStyleClassAttribute(trc, headerClass);
    // If a style class has been specified, add to stack so that
    // child elements can inherit style attributes from parent.
    BaseLafUtils.pushStyleAttrs(trc, headerClass, null);


    // When both cellStamp and shortText are null, the th is left empty.
    if ((cellStamp != null) ||
        (shortText != null))
    {
      // Special case - a blank header column renders a line break
      // instead of an empty cell.
      if(shortText == BaseLafConstants.NBSP_STRING)
      {
        om.startElement("br");
        om.endElement("br");
      }
      else if (shortText != null)
      {
        om.writeText(shortText);
      }
      else
      {
        // The stamp is rendered as a named child of the table.
        renderNamedChild(trc, table, cellStamp, renderHeaderScope ? "columnHeaderStamp"
                         : "rowHeaderStamp");
      }
    }

    // restore the style attributes.
    BaseLafUtils.popStyleAttrs(trc);

    om.endElement("th");
    trc.setCurrentDataObject(saveRow);
  }


  /**
   * Render the column data attributes that are specific to the column
   * header/row header
   */
  public static void renderTableHeaderCellAttributes(
    TableRenderingContext trc, UINode cellStamp, boolean noWrap, boolean isColumnNode, boolean isSortable, Object width)
    throws IOException
  {
    // A null context writes nothing.
    if (trc == null)
    {
      return;
    }

    // Render header attrs
    CellUtils.renderHeaderAttrs(trc, trc, cellStamp, width,
                                noWrap || isSortable, isColumnNode);

    CellUtils.renderHeaderBorderStyle(trc,
                                      isColumnNode, isSortable, null);

    // Set row, colspan if needed
    renderRowColSpan(trc, isColumnNode);
  }

  protected static void renderRowColSpan(
    TableRenderingContext trc, boolean isColumnNode) throws IOException
  {
    // Set the rowspan/colspan as appropriate for this rendering
    int columnIndex = trc.getPhysicalColumnIndex();
    // The first column header is the corner cell, so it spans both the column header rows and the
    // row header columns.
    if (isColumnNode && (columnIndex == 0))
    {
      CellUtils.renderSpan(trc, true, trc.getColHeaderRowSpan());
      CellUtils.renderSpan(trc, false, trc.getRowHeaderColSpan());
    }
    else
    {
      int span = (isColumnNode)?(trc.getColHeaderRowSpan()):(trc.getRowHeaderColSpan());
      CellUtils.renderSpan(trc, isColumnNode, span);
    }
  }

  public abstract void render(TableRenderingContext trc) throws IOException;
  public abstract boolean isRendered(TableRenderingContext trc);

}
