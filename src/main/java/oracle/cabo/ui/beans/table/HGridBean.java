/*
 * A MarlinBean whose only constructor passes the name "hGrid" upward.
 */
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * A hierarchical grid.
 */
public class HGridBean extends MarlinBean
{
  public HGridBean()
  {
    super("hGrid");
  }
}
