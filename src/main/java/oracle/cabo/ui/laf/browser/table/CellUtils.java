/*
 * Computes and writes the attributes shared by table header and data cells: inline border styles,
 * the abbr, scope, width and nowrap header attributes, and rowspan or colspan. The get methods
 * derive a border style string from the table rendering context's grid flags, current row and
 * physical column index, and the render methods write the result onto the element the caller has
 * already started. Every method is static and reads state only from the context passed in, so the
 * render methods belong after a cell's start tag and before its content.
 */
package oracle.cabo.ui.laf.browser.table;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;

/**
 * Utilities for rendering of cellular components: headers, cells, etc.
 */
public final class CellUtils
{
  /**
   * Get the style for a header cell border.
   */
  public static String getHeaderBorderStyle(
    TableRenderingContext trc, boolean isColumn, boolean isSortable)
  {
    // Netscape gets no inline header border, so null is returned before any grid lookup.
    if(HtmlLafRenderer.isNetscape(trc))
      return null;

    String style = null;
    if(isColumn)
    {
      int columnNumber = trc.getPhysicalColumnIndex();
      if(isSortable)
      {
        // Sortable column headers take the sortable border style, with the flag passed as true for
        // every browser other than Mozilla.
        style = trc.getSortableHeaderBorderStyle(!HtmlLafRenderer.isMozilla(trc));
      }
      else if((columnNumber > 0) &&
              trc.hasGrid(columnNumber, true))
      {
        style = trc.getInlineHeaderBorderStyle(false);
      }
    }
    // This is a row header cell
    else
    {
      int rowNumber = trc.getCurrentRow();
      // A row header gets the style on row 0 when column headers sit above it, or on a later row
      // that has a horizontal grid line at its index.
      if(((rowNumber == 0) && trc.hasColumnHeaders()) ||
          ((rowNumber > 0 ) && trc.hasGrid(rowNumber, false)))
      {
        style = trc.getInlineHeaderBorderStyle(true);
      }
    }

    return style;
  }

  public static void renderHeaderBorderStyle(
    TableRenderingContext trc, boolean isColumn, boolean isSortable, String appendStyle)
  throws IOException
  {
    String headerBorderStyle = getHeaderBorderStyle(trc, isColumn, isSortable);

    // With no computed border the appendStyle alone is written; when both exist they are joined by
    // a semicolon, so "A" and "B" give "A;B".
    if(headerBorderStyle == null)
      headerBorderStyle = appendStyle;
    else
      if(appendStyle != null)
        headerBorderStyle = headerBorderStyle + ";" + appendStyle;
    trc.getOutputMethod().writeAttribute("style", headerBorderStyle);
  }

  public static void renderDataBorderStyle(
    TableRenderingContext trc)
  throws IOException
  {
    String style = getDataBorderStyle(trc);
    trc.getOutputMethod().writeAttribute("style", style);
  }


  /**
   * Get the inline border style for a data cell.
   */
  public static String getDataBorderStyle(TableRenderingContext trc)
  {
    if (HtmlLafRenderer.isNetscape(trc))
      return null;

    int columnNumber = trc.getPhysicalColumnIndex();
    int rowNumber = trc.getCurrentRow();

    int nextRowNumber = rowNumber + 1;

    // Index of the last physical column; a cell there draws the table's right edge.
    int maxCells = trc.getActualColumnCount() - 1;

    boolean isFirstRow = (rowNumber == 0);
    boolean isFirstCell = (columnNumber == 0);

    // Column 0 always counts as on a vertical grid line, so the table's left edge always gets a
    // border.
    boolean onColHeaderGrid = isFirstCell ||
                              trc.hasGrid(columnNumber, true);

    // The row grid line checked is the one below the cell, at the next row's index.
    boolean onRowGrid = trc.hasGrid(nextRowNumber, false);

    boolean rightBorder;

    if (onColHeaderGrid && onRowGrid)
    {
      // Below the first row, the top border is used only if a grid
      // line exists above the current cell.
      if (!isFirstRow)
        isFirstRow = trc.hasGrid(rowNumber, false);

      if (isFirstRow)
      {
        // When the top border is drawn, the right border follows whether a column grid line exists
        // at the next column.
        rightBorder = trc.hasGrid(columnNumber + 1, true);

        // Without a right grid line the top border is kept only when no column headers sit above
        // the cell.
        if (!rightBorder)
          isFirstRow = !trc.hasColumnHeaders();
      }
      else
        rightBorder = (columnNumber == maxCells);
    }
    else
    {
      // Outside the grid case only row 0 of a table without column headers gets a top border; row
      // 0 under column headers gets none.
      isFirstRow = isFirstRow && !trc.hasColumnHeaders();
      rightBorder = (columnNumber == maxCells);
    }

    return trc.getInlineBorderStyle(isFirstRow,
                                   onColHeaderGrid,
                                   onRowGrid,
                                   rightBorder);
  }

  /**
   * Render the common header attributes.
   */
  public static void renderHeaderAttrs(
    RenderingContext context,
    TableRenderingContext tableContext,
    UINode headerContent,
    Object width, boolean noWrap,
    boolean isColumn)
  throws IOException
  {
    OutputMethod om = context.getOutputMethod();

    // Write the abbr for the header.
    if (headerContent != null)
    {
      om.writeAttribute("abbr",
                        headerContent.getAttributeValue(context,
                                                        UIConstants.SHORT_TEXT_ATTR));
    }

    // Scope is only rendered when explicit header IDs are not used
    if (!tableContext.isExplicitHeaderIDMode())
    {
      om.writeAttribute("scope",
                        (isColumn ? "col" : "row"));
    }

    om.writeAttribute("width", width);
    if(noWrap)
      om.writeAttribute("nowrap", Boolean.TRUE);
  }

  /**
   * Render the span attribute for row or column.
   */
  public static void renderSpan(
    RenderingContext context, boolean isColumn, int span)
  throws IOException
  {
    // A span of 1 or less writes nothing; isColumn true writes rowspan, since a column header
    // spans rows, and false writes colspan.
    if(span > 1)
    {
      context.getOutputMethod().writeAttribute(
        isColumn ? "rowspan" : "colspan",
        IntegerUtils.getInteger(span));
    }
  }


  /**
   * No instantation
   */
  private CellUtils()
  {
  }


}
