package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Lays its children out as the cells of one table row.
 */
public class RowLayoutBean extends MarlinBean
{
  public RowLayoutBean()
  {
    super("rowLayout");
  }
}
