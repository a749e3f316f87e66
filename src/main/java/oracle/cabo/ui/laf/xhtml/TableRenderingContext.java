package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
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

  /**
   * Switches to (or from) the data output method; returns the output method now in effect.
   */
  public OutputMethod setDataOutputMethodUsed(boolean used) throws IOException
  {
    _dataOutputMethodUsed = used;
    return getOutputMethod();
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

  public String getDestination()
  {
    Object destination = getTableAttribute(UIConstants.DESTINATION_ATTR);
    return (destination == null) ? null : destination.toString();
  }

  /**
   * The name of the form the table submits, when it is form submitted.
   */
  public String getSubmittedFormName()
  {
    return isFormSubmitted() ? BaseLafUtils.getParentFormName(this) : null;
  }

  /**
   * The IDs the table's partialTargets attribute names (a String[] or a space-separated String).
   */
  public String[] getPartialTargets()
  {
    Object targets = getTableAttribute(UIConstants.PARTIAL_TARGETS_ATTR);
    if ((targets == null) || (targets instanceof String[]))
      return (String[]) targets;
    String text = targets.toString().trim();
    return (text.length() == 0) ? null : text.split("\\s+");
  }

  /**
   * True when the table pages: it starts past the first row, or its maxValue goes beyond the rows
   * shown (a negative maxValue: the size is unknown).
   */
  public boolean hasNavigation()
  {
    Object max = getTableAttribute(UIConstants.MAX_VALUE_ATTR);
    int value = BaseLafRenderer.getIntAttributeValue(_context, _table, UIConstants.VALUE_ATTR, 1);
    if (value > 1)
      return true;
    if (!(max instanceof Number))
      return false;
    int maxValue = ((Number) max).intValue();
    return (maxValue < 0) || (maxValue >= value + getRowCount());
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
   * The inline style of a header cell's grid line: above a row header (top), else left of a
   * column header.
   */
  public String getInlineHeaderBorderStyle(boolean top)
  {
    return top ? "border-top:1px solid #ffffff" : "border-left:1px solid #ffffff";
  }

  /**
   * True when the column (index 1 and up) or row (index 1 and up) has a grid line before it: rows
   * have none under row banding, columns none under column banding.
   */
  public boolean hasGrid(int index, boolean isColumn)
  {
    return !(isColumn ? "columnBanding" : "rowBanding").equals(_getTableFormatValue("tableBanding"));
  }

  /**
   * The inline style of a data cell's border: a 1px grid line on each side asked for.
   */
  public String getInlineBorderStyle(boolean top, boolean left, boolean bottom, boolean right)
  {
    return "border-style:solid;border-color:" + _DATA_GRID_COLOR + ";border-width:" +
      (top ? "1px " : "0px ") + (right ? "1px " : "0px ") + (bottom ? "1px " : "0px ") +
      (left ? "1px" : "0px");
  }

  /**
   * The inline style of a sortable header cell: a raised border (outset, or drawn in light and
   * dark lines when outset is false).
   */
  public String getSortableHeaderBorderStyle(boolean outset)
  {
    return outset ? "border:1px outset " + _DATA_GRID_COLOR
                  : "border:1px solid;border-color:#ffffff #999966 #999966 #ffffff";
  }

  /**
   * The colour of the grid lines between header cells.
   */
  public String getHeaderGridColor()
  {
    return "#ffffff";
  }

  /**
   * The number of columns the table draws (row header, selection and detail columns included).
   */
  public int getActualColumnCount()
  {
    if (_actualColumnCount < 0)
      _actualColumnCount = computeActualColumnCount();
    return _actualColumnCount;
  }

  /**
   * The table's indexed children (its logical columns).
   */
  public int getIndexedColumnCount()
  {
    return _table.getIndexedChildCount(_context);
  }

  /**
   * True when the logical column is a column node (it renders its own cells).
   */
  public boolean isColumnChild(int logicalColumn)
  {
    return XhtmlLafRenderer.structureSatisfiesRole(
      _context, _table.getIndexedChild(_context, logicalColumn), XhtmlLafConstants.TABLE_COLUMN_ROLE);
  }

  /**
   * Per logical column: 1 when the column is not rendered, else 0.
   */
  public int[] getHiddenColumns()
  {
    if (_hiddenColumns == null)
    {
      int count = getIndexedColumnCount();
      _hiddenColumns = new int[count];
      for (int i = 0; i < count; i++)
        if (oracle.cabo.ui.BaseRenderer.skipNode(_context, _table.getIndexedChild(_context, i)))
          _hiddenColumns[i] = 1;
    }
    return _hiddenColumns;
  }

  public UINode getRowHeaderStamp()
  {
    return _table.getNamedChild(_context, "rowHeaderStamp");
  }

  /**
   * The row's entry of the table's rowHeaderData, or null.
   */
  public DataObject getRowHeaderData(int row)
  {
    DataObjectList data = BaseLafRenderer.getDataObjectListAttributeValue(
                            _context, _table, _ROW_HEADER_DATA_ATTR);
    return ((data == null) || (row < 0) || (row >= data.getLength())) ? null : data.getItem(row);
  }

  public DataObjectList getRowHeaderFormats()
  {
    return BaseLafRenderer.getDataObjectListAttributeValue(_context, _table,
                                                           _ROW_HEADER_FORMATS_ATTR);
  }

  /**
   * The number of columns row headers take.
   */
  public int getRowHeaderColSpan()
  {
    return 1;
  }

  /**
   * The header stamp of a logical column that is not a column node: the table's
   * columnHeaderStamp, else the default one.
   */
  public UINode getActualColumnHeaderStamp(int logicalColumn)
  {
    UINode stamp = getColumnHeaderStamp();
    return (stamp == null) ? getDefaultHeaderStamp() : stamp;
  }

  public DataObjectList getSelectionData()
  {
    return _selectionData;
  }

  public void setSelectionData(DataObjectList selectionData)
  {
    _selectionData = selectionData;
  }

  /**
   * Records whether the selection is single (true) or multiple.
   */
  public void setSelectionType(boolean single)
  {
    _singleSelection = Boolean.valueOf(single);
  }

  /**
   * True when the table has a multiple selection (select all / none links); before the selection
   * says so itself, a selection named singleSelection counts as single.
   */
  public boolean hasSelectAll()
  {
    UINode selection = getSelection();
    if (selection == null)
      return false;
    if (_singleSelection == null)
      return !"singleSelection".equals(selection.getLocalName());
    return !_singleSelection.booleanValue();
  }

  public void setRowNumberRendered(boolean rendered)
  {
    _rowNumberRendered = rendered;
  }

  /**
   * False while the controls of a row are named without the row (one name for the whole table).
   */
  public boolean isRowNumberRendered()
  {
    return _rowNumberRendered;
  }

  /**
   * True when the row's entry of the table's detailDisclosure data says "disclosed".
   */
  public boolean isRowDisclosed(int row)
  {
    DataObjectList disclosure = BaseLafRenderer.getDataObjectListAttributeValue(
                                  _context, _table, DETAIL_DISCLOSURE_ATTR);
    if ((disclosure == null) || (row < 0) || (row >= disclosure.getLength()))
      return false;
    return Boolean.TRUE.equals(disclosure.getItem(row).selectValue(_context, "disclosed"));
  }

  public boolean isUpperControlBarRendered()
  {
    return _upperControlBarRendered;
  }

  public void setUpperControlBarRendered(boolean rendered)
  {
    _upperControlBarRendered = rendered;
  }

  /**
   * The columns drawn: row header, selection and detail columns, and the data columns.
   */
  protected int computeActualColumnCount()
  {
    return ((getRowHeaderStamp() != null) ? 1 : 0) + ((getSelection() != null) ? 1 : 0) +
           ((getDetail() != null) ? 1 : 0) + getColumnCount();
  }

  private Object _getTableFormatValue(String key)
  {
    DataObject format = BaseLafRenderer.getDataObjectAttributeValue(
                          _context, _table, UIConstants.TABLE_FORMAT_ATTR);
    return (format == null) ? null : format.selectValue(_context, key);
  }

  /**
   * Returns the table data the table node holds ("tableData" attribute; none is a table with no
   * rows); an HGrid gives its own.
   */
  protected DataObjectList getTableDataFromBean(RenderingContext context, UINode table)
  {
    DataObjectList data =
      BaseLafRenderer.getDataObjectListAttributeValue(context, table, _TABLE_DATA_ATTR);
    return (data == null) ? new ListDataObjectList() : data;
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
      Object banding = _getTableFormatValue("tableBanding");
      if ("rowBanding".equals(banding))
        return (row % 2) == 1;
      if ("columnBanding".equals(banding))
        return (physicalColumn % 2) == 1;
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
  private int _actualColumnCount = -1;
  private int[] _hiddenColumns;
  private DataObjectList _selectionData;
  private Boolean _singleSelection;
  private boolean _rowNumberRendered = true;
  private boolean _upperControlBarRendered;

  /** Per row a data object whose "disclosed" is Boolean.TRUE when its detail shows. */
  public static final AttributeKey DETAIL_DISCLOSURE_ATTR =
    AttributeKey.getAttributeKey("detailDisclosure");
  private static final AttributeKey _ROW_HEADER_DATA_ATTR =
    AttributeKey.getAttributeKey("rowHeaderData");
  private static final AttributeKey _ROW_HEADER_FORMATS_ATTR =
    AttributeKey.getAttributeKey("rowHeaderFormats");
  private static final String _DATA_GRID_COLOR = "#cccc99";

  private static final AttributeKey _TABLE_DATA_ATTR = AttributeKey.getAttributeKey("tableData");
  private static final UINode _DEFAULT_HEADER_STAMP =
    new oracle.cabo.ui.data.BoundTextNode(new oracle.cabo.ui.data.DataBoundValue("text"));
}
