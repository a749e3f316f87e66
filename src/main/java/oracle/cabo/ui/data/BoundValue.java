package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A value computed at render time: attributes holding one are resolved through it.
 */
public interface BoundValue
{
  public Object getValue(RenderingContext context);
}
