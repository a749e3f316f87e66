package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * A column of a table.
 */
public class ColumnBean extends MarlinBean
{
  public ColumnBean()
  {
    super("column");
  }
}
