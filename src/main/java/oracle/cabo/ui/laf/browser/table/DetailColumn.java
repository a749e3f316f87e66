/*
 * Special column holding one detail node as its only indexed child, whose cells always report
 * nowrap.
 */
package oracle.cabo.ui.laf.browser.table;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public final class DetailColumn extends SpecialColumn
{
  public DetailColumn(UINode detail)
  {
    super("TABLE_DETAIL_COLUMN");
    addIndexedChild(detail);
  }
  
  protected Object getCellNoWrapFormat(
    RenderingContext context)
  {    
    return Boolean.TRUE;
  }

}
