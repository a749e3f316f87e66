package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * A layout table whose children are its rows.
 */
public class TableLayoutBean extends MarlinBean
{
  public TableLayoutBean()
  {
    super("tableLayout");
  }
}
