package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.layout.HideShowBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.table.ColumnData;
import oracle.cabo.ui.laf.xhtml.table.RenderStage;

/**
 * Base of the table renderers: the table element's attributes and the header style classes, and
 * the passes of a table with control bars (the browser's): columns measure themselves, the upper
 * navigation area and control bar (stage 10), the content, the lower control bar (stage 15) and
 * navigation area, and a last pass (stage 100) discarding per-table state.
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
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "table";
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

  @Override
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    TableRenderingContext trc = createRenderingContext(context, node);
    OutputMethod out = trc.getOutputMethod();
    out.writeAttribute("cellpadding", ZERO);
    out.writeAttribute("cellspacing", ZERO);
    out.writeAttribute("border", ZERO);
    if (trc.hasSelectAll() && supportsScripting(trc))
      XhtmlLafUtils.addLib(trc, "TableProxy()");

    DataObject current = trc.getCurrentDataObject();
    RenderStage stage = trc.getRenderStage();
    int columns = 0;
    int[] hidden = trc.getHiddenColumns();
    for (int i = 0; i < hidden.length; i++)
      if (hidden[i] == 0)
        columns++;
    trc.setRowColumnCount(-1, columns);
    _renderRowPass(trc, RenderStage.INITIAL_STAGE);

    stage.setStage(_UPPER_STAGE);
    renderFilterNavArea(trc, true);
    renderControlBar(trc);
    renderTableContent(trc);
    stage.setStage(_LOWER_STAGE);
    if (repeatControlBar(trc))
      renderControlBar(trc);
    renderFilterNavArea(trc, false);
    _renderRowPass(trc, RenderStage.END_STAGE);
    trc.setCurrentDataObject(current);
  }

  /**
   * Makes the context the table's parts render in.
   */
  protected TableRenderingContext createRenderingContext(RenderingContext context, UINode node)
  {
    return new TableRenderingContext(context, node);
  }

  /**
   * True when the control bar is written below the content too.
   */
  protected boolean repeatControlBar(TableRenderingContext context)
  {
    return false;
  }

  /**
   * Renders the control bar: the table's selection.
   */
  protected void renderControlBar(TableRenderingContext context) throws IOException
  {
    UINode selection = context.getSelection();
    if (selection != null)
      renderNamedChild(context, context.getTable(), selection, "tableSelection");
  }

  /**
   * Renders the rows above (upper) or below the content holding links, filter and navigation;
   * the plain table has none.
   */
  protected void renderFilterNavArea(TableRenderingContext context, boolean upper)
    throws IOException
  {
  }

  /**
   * Renders the column headers and data rows, each row by renderSingleRow.
   */
  protected void renderTableContent(TableRenderingContext context) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    context.getRenderStage().setStage(RenderStage.COLUMN_HEADER_STAGE);
    out.startElement("tr");
    renderSingleRow(context);
    out.endElement("tr");
    context.getRenderStage().setStage(RenderStage.DATA_STAGE);
    for (int i = 0; i < context.getRowCount(); i++)
    {
      out.startElement("tr");
      context.setCurrentRow(i);
      renderSingleRow(context);
      out.endElement("tr");
    }
  }

  /**
   * Renders the current row at the current stage: each column renders itself.
   */
  protected void renderSingleRow(TableRenderingContext context) throws IOException
  {
    context.setColumnIndex(0, 0);
    int count = context.getIndexedColumnCount();
    for (int i = 0; i < count; i++)
      renderIndexedChild(context, context.getTable(), i);
  }

  /**
   * The hideShow of a detail column cell: disclosed by the row's detailDisclosure entry, sending
   * show or hide for the row to the table's destination or form.
   */
  protected UINode getSharedHideShowNode()
  {
    return _HIDE_SHOW;
  }

  /**
   * A navigation bar over the table's value, maxValue, minValue and blockSize (the rows shown,
   * when unset), naming the table as its source.
   */
  protected UINode getSharedNavBarNode()
  {
    return _NAV_BAR;
  }

  private void _renderRowPass(TableRenderingContext context, int stage) throws IOException
  {
    context.getRenderStage().setStage(stage);
    context.setCurrentRow(0);
    renderSingleRow(context);
    context.setCurrentRow(-1);
  }

  private static BoundValue _tableAttribute(final AttributeKey key)
  {
    return new BoundValue()
    {
      public Object getValue(RenderingContext context)
      {
        TableRenderingContext trc = TableRenderingContext.getTableRenderingContext(context);
        if (trc == null)
          return null;
        if (key == UIConstants.NAME_ATTR)
          return trc.getTableName();
        if (key == UIConstants.DISCLOSED_ATTR)
          return getBoolean(trc.isRowDisclosed(trc.getCurrentRow()));
        Object value = trc.getTableAttribute(key);
        if ((value == null) && (key == NavigationBarRenderer.BLOCK_SIZE_ATTR))
          return getInteger(trc.getRowCount());
        return value;
      }
    };
  }

  private static UINode _createHideShow()
  {
    HideShowBean hideShow = new HideShowBean()
    {
      // A hideShow renders as a table's detail column cell in stage 40
      public void render(RenderingContext context, UINode node) throws IOException
      {
        RenderStage stage = TableRenderingContext.getTableRenderingContext(context).getRenderStage();
        int old = stage.getStage();
        stage.setStage(_DETAIL_COLUMN_STAGE);
        try
        {
          super.render(context, node);
        }
        finally
        {
          stage.setStage(old);
        }
      }
    };
    AttributeKey[] keys = { UIConstants.DISCLOSED_ATTR, UIConstants.DESTINATION_ATTR,
                            UIConstants.FORM_SUBMITTED_ATTR, UIConstants.UNVALIDATED_ATTR };
    for (int i = 0; i < keys.length; i++)
      hideShow.setAttributeValue(keys[i], _tableAttribute(keys[i]));
    return hideShow;
  }

  private static UINode _createNavBar()
  {
    MarlinBean bar = new MarlinBean("navigationBar");
    AttributeKey[] keys = { UIConstants.VALUE_ATTR, UIConstants.MAX_VALUE_ATTR,
                            UIConstants.MIN_VALUE_ATTR, UIConstants.DESTINATION_ATTR,
                            UIConstants.FORM_SUBMITTED_ATTR, UIConstants.FORM_NAME_ATTR,
                            UIConstants.UNVALIDATED_ATTR, UIConstants.NAME_ATTR,
                            UIConstants.PARTIAL_TARGETS_ATTR, NavigationBarRenderer.BLOCK_SIZE_ATTR };
    for (int i = 0; i < keys.length; i++)
      bar.setAttributeValue(keys[i], _tableAttribute(keys[i]));
    return bar;
  }

  private static final int _UPPER_STAGE = 10;
  private static final int _LOWER_STAGE = 15;
  private static final int _DETAIL_COLUMN_STAGE = 40;
  private static final UINode _HIDE_SHOW = _createHideShow();
  private static final UINode _NAV_BAR = _createNavBar();
}
