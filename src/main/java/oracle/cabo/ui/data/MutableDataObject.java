package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A DataObject whose values can be changed.
 */
public interface MutableDataObject extends DataObject
{
  public void updateValue(RenderingContext context, Object select, Object value);
}
