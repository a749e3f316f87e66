package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.xhtml.table.ColumnData;
import oracle.cabo.ui.laf.xhtml.table.RenderStage;

/**
 * The context a table renders its parts in: the table node and data, the stage, the current row
 * and column, header layout and per-column data. Its parts find it with
 * getTableRenderingContext from any context made inside it.
 */
public class TableRenderingContext extends RenderingContextProxy
{
  public TableRenderingContext(RenderingContext context, UINode table)
  {
    _context = context;
    _table = table;
    _tableData = getTableDataFromBean(context, table);
  }

  /**
   * Returns the table rendering context the context was made in, or null outside a table.
   */
  public static TableRenderingContext getTableRenderingContext(RenderingContext context)
  {
    while (context != null)
    {
      if (context instanceof TableRenderingContext)
        return (TableRenderingContext) context;
      context = context.getParentContext();
    }
    return null;
  }

  /**
   * True while a table writes its data rows (or HGrid node stamps).
   */
  public static boolean isInsideContentOfTable(RenderingContext context)
  {
    TableRenderingContext trc = getTableRenderingContext(context);
    if (trc == null)
      return false;
    int stage = trc.getRenderStage().getStage();
    return (stage == RenderStage.DATA_STAGE) || (stage == RenderStage.TREE_NODE_STAGE);
  }

  /**
   * The output method: while setDataOutputMethodUsed(true), one that gives empty cells content.
   */
  public OutputMethod getOutputMethod() throws IOException
  {
    if (!_dataOutputMethodUsed)
      return _context.getOutputMethod();

    if (_dataOutputMethod == null)
      _dataOutputMethod = createDefaultingOutputMethod(_context.getOutputMethod());
    return _dataOutputMethod;
  }

  public void setDataOutputMethodUsed(boolean used)
  {
    _dataOutputMethodUsed = used;
  }

  public RenderStage getRenderStage()
  {
    return _stage;
  }

  public UINode getTable()
  {
    return _table;
  }

  /**
   * The value of the table node's attribute.
   */
  public Object getTableAttribute(AttributeKey key)
  {
    return _table.getAttributeValue(_context, key);
  }

  public DataObjectList getTableData()
  {
    return _tableData;
  }

  /**
   * The table name (name attribute, else ID), used to name its form elements.
   */
  public String getTableName()
  {
    Object name = getTableAttribute(UIConstants.NAME_ATTR);
    if (name == null)
      name = getTableAttribute(UIConstants.ID_ATTR);
    return (name == null) ? null : name.toString();
  }

  public Object getDestination()
  {
    return getTableAttribute(UIConstants.DESTINATION_ATTR);
  }

  public boolean isFormSubmitted()
  {
    return Boolean.TRUE.equals(getTableAttribute(UIConstants.FORM_SUBMITTED_ATTR));
  }

  public boolean isUnvalidated()
  {
    return Boolean.TRUE.equals(getTableAttribute(UIConstants.UNVALIDATED_ATTR));
  }

  /**
   * True when the table has no rows.
   */
  public boolean isEmptyTable()
  {
    return getRowCount() <= 0;
  }

  public int getRowCount()
  {
    return (_rowCount >= 0) ? _rowCount : ((_tableData == null) ? 0 : _tableData.getLength());
  }

  public int getColumnCount()
  {
    return _columnCount;
  }

  /**
   * Sets the row and column counts; -1 leaves a count unchanged.
   */
  public void setRowColumnCount(int rows, int columns)
  {
    if (rows >= 0)
      _rowCount = rows;
    if (columns >= 0)
      _columnCount = columns;
  }

  public int getCurrentRow()
  {
    return _currentRow;
  }

  /**
   * Sets the current row and makes its data object current.
   */
  public void setCurrentRow(int row)
  {
    _currentRow = row;
    if ((_tableData != null) && (row >= 0) && (row < _tableData.getLength()))
      setCurrentDataObject(_tableData.getItem(row));
  }

  public int getPhysicalColumnIndex()
  {
    return _physicalColumn;
  }

  public int getLogicalColumnIndex()
  {
    return _logicalColumn;
  }

  public void setColumnIndex(int physical, int logical)
  {
    _physicalColumn = physical;
    _logicalColumn = logical;
  }

  /**
   * Moves to the next column (both indexes advance).
   */
  public void incrementColumnIndex()
  {
    _physicalColumn++;
    _logicalColumn++;
  }

  /**
   * The number of header rows column headers span.
   */
  public int getColHeaderRowSpan()
  {
    return _colHeaderRowSpan;
  }

  /**
   * Grows the number of header rows to the span (only grows when onlyIfLarger).
   */
  public void setHeaderSpan(int span, boolean onlyIfLarger)
  {
    if (!onlyIfLarger || (span > _colHeaderRowSpan))
      _colHeaderRowSpan = span;
  }

  public boolean isExplicitHeaderIDMode()
  {
    return _explicitHeaderIDMode;
  }

  public void setExplicitHeaderIDMode(boolean explicit)
  {
    _explicitHeaderIDMode = explicit;
  }

  /**
   * The span a header node writing its own cell must write (0 when none is pending).
   */
  public Span getCurrentSpan()
  {
    return _currentSpan;
  }

  public void setCurrentSpan(int height, int width)
  {
    _currentSpan.height = height;
    _currentSpan.width = width;
  }

  public String getCurrentRowHeaderID()
  {
    return _currentRowHeaderID;
  }

  public void setCurrentRowHeaderID(String id)
  {
    _currentRowHeaderID = id;
  }

  /**
   * Records that a column has its own header.
   */
  public void columnHeadersPresent()
  {
    _columnHeadersPresent = true;
  }

  /**
   * True when a column has its own header or the table a header stamp.
   */
  public boolean hasColumnHeaders()
  {
    return _columnHeadersPresent || (getColumnHeaderStamp() != null);
  }

  public UINode getColumnHeaderStamp()
  {
    return _table.getNamedChild(_context, "columnHeaderStamp");
  }

  /**
   * The header stamp of columns without a header: the text of the header data.
   */
  public UINode getDefaultHeaderStamp()
  {
    return _DEFAULT_HEADER_STAMP;
  }

  public UINode getColumnFooter()
  {
    return _table.getNamedChild(_context, "columnFooter");
  }

  public UINode getDetail()
  {
    return _table.getNamedChild(_context, "detail");
  }

  public UINode getFilterArea()
  {
    return _table.getNamedChild(_context, "filter");
  }

  public UINode getSelection()
  {
    return _table.getNamedChild(_context, "tableSelection");
  }

  public ColumnData getColumnData()
  {
    return _columnData;
  }

  /**
   * The width the column's format gives, or null.
   */
  public Object getColumnWidth(int column)
  {
    return _columnData.getWidth(column);
  }

  public boolean getUsesTransformedNames()
  {
    return _usesTransformedNames;
  }

  public void setUsesTransformedNames(boolean uses)
  {
    _usesTransformedNames = uses;
  }

  /**
   * The banding of the data cells: by the table format's "tableBanding" ("rowBanding" or
   * "columnBanding") every other row or column is banded.
   */
  public Banding getBanding()
  {
    return _banding;
  }

  /**
   * The inline style of header cell borders: a top border line and, with bottom, a bottom one.
   */
  public String getInlineHeaderBorderStyle(boolean top, boolean bottom)
  {
    if (top && bottom)
      return "border-top:1px solid #ffffff;border-bottom:1px solid #ffffff";
    if (top)
      return "border-top:1px solid #ffffff";
    return bottom ? "border-bottom:1px solid #ffffff" : null;
  }

  /**
   * The inline style of header cell borders at the left edge (or not).
   */
  public String getInlineHeaderBorderStyle(boolean left)
  {
    return left ? "border-left:1px solid #ffffff" : null;
  }

  /**
   * Returns the table data the table node holds ("tableData" attribute); an HGrid gives its own.
   */
  protected DataObjectList getTableDataFromBean(RenderingContext context, UINode table)
  {
    return BaseLafRenderer.getDataObjectListAttributeValue(context, table, _TABLE_DATA_ATTR);
  }

  /**
   * Wraps the output so empty data cells get content.
   */
  protected OutputMethod createDefaultingOutputMethod(OutputMethod output)
  {
    return new BRDefaultingOutputMethod(output);
  }

  protected RenderingContext getRenderingContext()
  {
    return _context;
  }

  /**
   * A row and column span.
   */
  public static final class Span
  {
    public int height;
    public int width;
  }

  /**
   * Tells which data cells are banded.
   */
  public final class Banding
  {
    public boolean getBand(
      RenderingContext context,
      int              row,
      int              physicalColumn,
      int              logicalColumn)
    {
      DataObject format = BaseLafRenderer.getDataObjectAttributeValue(
                            _context, _table, UIConstants.TABLE_FORMAT_ATTR);
      Object banding = (format == null) ? null : format.selectValue(context, "tableBanding");
      if ("rowBanding".equals(banding))
        return (row % 2) == 1;
      if ("columnBanding".equals(banding))
        return (logicalColumn % 2) == 1;
      return false;
    }
  }

  private final RenderingContext _context;
  private final UINode _table;
  private final DataObjectList _tableData;
  private final RenderStage _stage = new RenderStage();
  private final ColumnData _columnData = new ColumnData();
  private final Span _currentSpan = new Span();
  private final Banding _banding = new Banding();
  private OutputMethod _dataOutputMethod;
  private boolean _dataOutputMethodUsed;
  private int _rowCount = -1;
  private int _columnCount;
  private int _currentRow;
  private int _physicalColumn;
  private int _logicalColumn;
  private int _colHeaderRowSpan = 1;
  private boolean _explicitHeaderIDMode;
  private boolean _columnHeadersPresent;
  private boolean _usesTransformedNames = true;
  private String _currentRowHeaderID;

  private static final AttributeKey _TABLE_DATA_ATTR = AttributeKey.getAttributeKey("tableData");
  private static final UINode _DEFAULT_HEADER_STAMP =
    new oracle.cabo.ui.data.BoundTextNode(new oracle.cabo.ui.data.DataBoundValue("text"));
}
