package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * Data selected by key.
 */
public interface DataObject
{
  public Object selectValue(RenderingContext context, Object select);
}
