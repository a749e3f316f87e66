package oracle.cabo.ui.laf.xhtml.table;

import java.util.ArrayList;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;

/**
 * What a table knows of each physical column: its format (text, number or icon button, and
 * whether cells wrap), its header data, its header IDs.
 */
public final class ColumnData
{
  /**
   * Returns the choice matching the current column's data format: "numberFormat" gives number,
   * "iconButtonFormat" icon, anything else text.
   */
  public static String selectFormat(
    TableRenderingContext context,
    String                textFormat,
    String                numberFormat,
    String                iconFormat)
  {
    ColumnData cd = context.getColumnData();
    Object format = cd._get(cd._dataFormats, context.getPhysicalColumnIndex());
    if (_NUMBER_FORMAT.equals(format))
      return numberFormat;
    if (_ICON_BUTTON_FORMAT.equals(format))
      return iconFormat;
    return textFormat;
  }

  /**
   * True when the format says cells do not wrap ("cellNoWrapFormat" is Boolean.TRUE).
   */
  public static boolean isNoWrap(RenderingContext context, DataObject format)
  {
    return (format != null) &&
           Boolean.TRUE.equals(format.selectValue(context, _NO_WRAP_KEY));
  }

  /**
   * Records the current physical column's header data (when null, the default header data, else
   * the table's columnHeaderData entry of the logical column), data format and header format (when
   * null, the table's columnFormats / columnHeaderFormats entry).
   */
  public void setColumnData(
    RenderingContext context,
    DataObject       headerData,
    DataObject       columnFormat,
    DataObject       headerFormat)
  {
    int column = _currentColumn(context);
    if (headerData == null)
      headerData = (_defaultHeaderData != null)
        ? _defaultHeaderData : _tableEntry(context, UIConstants.COLUMN_HEADER_DATA_ATTR);
    if (columnFormat == null)
      columnFormat = _tableEntry(context, UIConstants.COLUMN_FORMATS_ATTR);
    if (headerFormat == null)
      headerFormat = _tableEntry(context, UIConstants.COLUMN_HEADER_FORMATS_ATTR);
    _set(_headerData, column, headerData);
    _set(_noWrap, column,
         Boolean.valueOf(isNoWrap(context, columnFormat)));
    _set(_headerNoWrap, column,
         Boolean.valueOf(isNoWrap(context, headerFormat)));
    _set(_dataFormats, column, (columnFormat == null)
                               ? null : columnFormat.selectValue(context, _DATA_FORMAT_KEY));
    _set(_widths, column, (columnFormat == null)
                          ? null : columnFormat.selectValue(context, _WIDTH_KEY));
  }

  /**
   * Sets the header data columns take when they have none; returns the previous one.
   */
  public DataObject setDefaultHeaderData(DataObject headerData)
  {
    DataObject old = _defaultHeaderData;
    _defaultHeaderData = headerData;
    return old;
  }

  public DataObject getHeaderData(int column)
  {
    return (DataObject) _get(_headerData, column);
  }

  public boolean getNoWrap(int column)
  {
    return Boolean.TRUE.equals(_get(_noWrap, column));
  }

  public boolean getHeaderNoWrap(int column)
  {
    return Boolean.TRUE.equals(_get(_headerNoWrap, column));
  }

  /**
   * The width of the column's format ("width"), or null.
   */
  public Object getWidth(int column)
  {
    return _get(_widths, column);
  }

  /**
   * The header IDs (space-separated, outermost first) data cells of the column name.
   */
  public String getHeaderIDs(int column)
  {
    return (String) _get(_headerIDs, column);
  }

  public void setHeaderIDs(int column, String headerIDs)
  {
    _set(_headerIDs, column, headerIDs);
  }

  /**
   * The ID of the header being rendered by a header node that writes its own cell.
   */
  public String getCurrentHeaderID()
  {
    return _currentHeaderID;
  }

  public void setCurrentHeaderID(String headerID)
  {
    _currentHeaderID = headerID;
  }

  private static int _currentColumn(RenderingContext context)
  {
    TableRenderingContext trc = TableRenderingContext.getTableRenderingContext(context);
    return (trc == null) ? 0 : trc.getPhysicalColumnIndex();
  }

  // The entry of the current logical column in the table's list attribute, or null
  private static DataObject _tableEntry(RenderingContext context, AttributeKey key)
  {
    TableRenderingContext trc = TableRenderingContext.getTableRenderingContext(context);
    if (trc == null)
      return null;
    DataObjectList list =
      BaseLafRenderer.getDataObjectListAttributeValue(trc, trc.getTable(), key);
    int index = trc.getLogicalColumnIndex();
    return ((list == null) || (index < 0) || (index >= list.getLength()))
      ? null : list.getItem(index);
  }

  private Object _get(ArrayList list, int index)
  {
    return ((index < 0) || (index >= list.size())) ? null : list.get(index);
  }

  private void _set(ArrayList list, int index, Object value)
  {
    while (list.size() <= index)
      list.add(null);
    list.set(index, value);
  }

  private final ArrayList _headerData = new ArrayList();
  private final ArrayList _noWrap = new ArrayList();
  private final ArrayList _headerNoWrap = new ArrayList();
  private final ArrayList _dataFormats = new ArrayList();
  private final ArrayList _widths = new ArrayList();
  private final ArrayList _headerIDs = new ArrayList();
  private DataObject _defaultHeaderData;
  private String _currentHeaderID;

  private static final String _NO_WRAP_KEY = "cellNoWrapFormat";
  private static final String _DATA_FORMAT_KEY = "columnDataFormat";
  private static final String _WIDTH_KEY = "width";
  private static final String _NUMBER_FORMAT = "numberFormat";
  private static final String _ICON_BUTTON_FORMAT = "iconButtonFormat";
}
