package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * The global header bar of a page.
 */
public class GlobalHeaderBean extends MarlinBean
{
  public GlobalHeaderBean()
  {
    super("globalHeader");
  }
}
