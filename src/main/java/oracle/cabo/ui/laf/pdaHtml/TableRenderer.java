/*
 * render wraps the context in a PdaHtmlTableRenderingContext, which the other methods get back
 * through TableRenderingContext.getTableRenderingContext. prerender decides whether the navigation
 * bar is written. renderContent then runs the stages in a fixed order: initial (measure), column
 * header rows, data rows, end. Each stage makes one pass through _renderColumns. In that pass,
 * column-role children render themselves at every stage, and this renderer writes the cells of
 * every other child.
 */
package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.table.RenderStage;

/**
 * Renderer for the table on PDAs: a plain table (no control bars, selection or details) with a
 * navigation bar above it when the table pages (value past the first row, or a maxValue beyond
 * the rows shown). Columns render themselves in the measure, header, data and end passes; any
 * other child is one data cell per row under a header stamped from columnHeaderData.
 */
public class TableRenderer extends oracle.cabo.ui.laf.xhtml.TableRenderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    DataObject current = context.getCurrentDataObject();
    try
    {
      // The table context wraps the caller's context and this node; every later call receives the
      // wrapper, not the original context.
      super.render(new PdaHtmlTableRenderingContext(context, node), node);
    }
    finally
    {
      // Header stamps and data rows change the current data object; the finally block restores the
      // caller's even if rendering throws.
      context.setCurrentDataObject(current);
    }
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "table";
  }

  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    Object styleClass = super.getStyleClass(context, node);
    return (styleClass != null) ? styleClass : "OraTable";
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    TableRenderingContext trc = TableRenderingContext.getTableRenderingContext(context);
    // value defaults to 1 (the first row) and max defaults to 0.
    int value = getIntAttributeValue(context, node, VALUE_ATTR, 1);
    int max = getIntAttributeValue(context, node, MAX_VALUE_ATTR, 0);
    // Example with 10 rows shown from value 1: a maxValue of 25 gives 25 >= 11, so the bar is
    // shown; a maxValue of 10 shows no bar; a maxValue of -1 (total unknown) always shows it;
    // value 11 shows it whatever maxValue is. Without a maxValue attribute, only value > 1 counts.
    // The bar is written before the table's own prerender output.
    if ((value > 1) || (node.getAttributeValue(context, MAX_VALUE_ATTR) != null &&
                        ((max < 0) || (max >= value + trc.getRowCount()))))
      getSharedNavBarNode().render(context);

    super.prerender(context, node);
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    OutputMethod out = context.getOutputMethod();
    out.writeAttribute("cellpadding", "1");
    out.writeAttribute("cellspacing", "0");
    out.writeAttribute("border", "1");
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    TableRenderingContext trc = TableRenderingContext.getTableRenderingContext(context);
    RenderStage stage = trc.getRenderStage();
    OutputMethod out = context.getOutputMethod();

    // The measure pass must run first, because the column count and the header flags read below
    // come from it.
    stage.setStage(RenderStage.INITIAL_STAGE);
    _renderColumns(trc, node);
    // The column index left after the measure pass is the column count. The minimum of 1 keeps the
    // empty-table cell's colspan at least 1 when there are no columns.
    int columns = Math.max(1, trc.getPhysicalColumnIndex());
    trc.setRowColumnCount(-1, columns);

    DataObjectList headerData =
      getDataObjectListAttributeValue(context, node, COLUMN_HEADER_DATA_ATTR);
    trc.setDataOutputMethodUsed(true);
    // Header rows are written only when some column has a header or columnHeaderData is given.
    if (trc.hasColumnHeaders() || (headerData != null))
    {
      stage.setStage(RenderStage.COLUMN_HEADER_STAGE);
      // Each header row repeats the pass with its row number; non-column children write their th
      // only in row 0.
      for (int row = 0; row < trc.getColHeaderRowSpan(); row++)
      {
        out.startElement("tr");
        trc.setCurrentRow(row);
        _renderColumns(trc, node);
        out.endElement("tr");
      }
    }

    stage.setStage(RenderStage.DATA_STAGE);
    // An empty table gets one row whose single cell spans every column and holds the alternate
    // text, or nothing if that text is null.
    if (trc.isEmptyTable())
    {
      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("colspan", getInteger(columns));
      renderStyleClassAttribute(context, "OraTableCellText");
      Object text = node.getAttributeValue(context, ALTERNATE_TEXT_ATTR);
      if (text != null)
        out.writeText(text.toString());
      out.endElement("td");
      out.endElement("tr");
    }
    for (int row = 0; row < trc.getRowCount(); row++)
    {
      out.startElement("tr");
      trc.setCurrentRow(row);
      _renderColumns(trc, node);
      out.endElement("tr");
    }
    trc.setDataOutputMethodUsed(false);

    // The end pass writes no cells for non-column children; afterwards the current row is reset to
    // -1.
    stage.setStage(RenderStage.END_STAGE);
    _renderColumns(trc, node);
    trc.setCurrentRow(-1);
  }

  // One pass over the children at the current stage
  private void _renderColumns(TableRenderingContext trc, UINode node) throws IOException
  {
    int stage = trc.getRenderStage().getStage();
    OutputMethod out = trc.getOutputMethod();
    // Each pass restarts at column 0, so the same child gets the same column index in every stage.
    trc.setColumnIndex(0, 0);
    int count = node.getIndexedChildCount(trc);
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(trc, i);
      // Skipped children do not advance the column index.
      if (skipChild(trc, node, child))
        continue;
      // For column children the increment at the end of the loop is skipped.
      if (structureSatisfiesRole(trc, child, TABLE_COLUMN_ROLE))
      {
        renderIndexedChild(trc, node, i);
        continue;
      }

      if (stage == RenderStage.INITIAL_STAGE)
      {
        // In the measure pass, each non-column child records empty column data for its column.
        trc.getColumnData().setColumnData(trc, null, null, null);
      }
      else if ((stage == RenderStage.COLUMN_HEADER_STAGE) && (trc.getCurrentRow() == 0))
      {
        DataObjectList headerData =
          getDataObjectListAttributeValue(trc, node, COLUMN_HEADER_DATA_ATTR);
        UINode stamp = trc.getColumnHeaderStamp();
        out.startElement("th");
        renderStyleClassAttribute(trc, getHeaderFormatClass(trc, true));
        // The header item is chosen by the child's index among all children, skipped and column
        // ones included. For example, the third child (i = 2) takes item 2; with no such item, the
        // current data object stays as it was.
        if ((headerData != null) && (i < headerData.getLength()))
          trc.setCurrentDataObject(headerData.getItem(i));
        // A column header stamp set on the table context wins over the default header stamp.
        renderChild(trc, (stamp != null) ? stamp : trc.getDefaultHeaderStamp());
        out.endElement("th");
      }
      else if (stage == RenderStage.DATA_STAGE)
      {
        out.startElement("td");
        renderStyleClassAttribute(trc, "OraTableCellText");
        renderIndexedChild(trc, node, i);
        out.endElement("td");
      }
      // The index advances once per non-column child in every stage, including the end stage,
      // where nothing is written.
      trc.incrementColumnIndex();
    }
  }
}
