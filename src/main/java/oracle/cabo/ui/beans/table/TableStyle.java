package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * Formats of table columns and cells.
 */
public final class TableStyle
{
  private TableStyle()
  {
  }

  /**
   * A format whose cells do not wrap ("cellNoWrapFormat" is Boolean.TRUE).
   */
  public static DataObject getNoWrapFormat()
  {
    return _NO_WRAP_FORMAT;
  }

  private static final DataObject _NO_WRAP_FORMAT = new DataObject()
  {
    public Object selectValue(RenderingContext context, Object select)
    {
      return "cellNoWrapFormat".equals(select) ? Boolean.TRUE : null;
    }
  };
}
