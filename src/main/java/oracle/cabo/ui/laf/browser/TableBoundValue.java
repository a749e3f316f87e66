package oracle.cabo.ui.laf.browser;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;

/**
 * A bound value computed from the table being rendered (null outside a table).
 */
public abstract class TableBoundValue implements BoundValue
{
  public abstract Object getValue(TableRenderingContext context);

  public Object getValue(RenderingContext context)
  {
    TableRenderingContext trc = TableRenderingContext.getTableRenderingContext(context);
    return (trc == null) ? null : getValue(trc);
  }
}
