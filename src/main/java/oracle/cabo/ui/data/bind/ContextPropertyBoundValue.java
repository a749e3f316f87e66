package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Gives the rendering context's property for a namespace and key, read when it is asked for.
 */
public class ContextPropertyBoundValue implements BoundValue
{
  public ContextPropertyBoundValue(Object namespace, Object key)
  {
    _namespace = namespace;
    _key = key;
  }

  public Object getValue(RenderingContext context)
  {
    return context.getProperty(_namespace, _key);
  }

  private final Object _namespace;
  private final Object _key;
}
