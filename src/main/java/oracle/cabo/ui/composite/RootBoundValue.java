/*
 * Gives template trees a BoundValue that resolves to the root node of the innermost composite
 * context; one stateless instance is shared by all.
 */
package oracle.cabo.ui.composite;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * The composite root node itself (null outside a composite context).
 */
public final class RootBoundValue implements BoundValue
{
  public static BoundValue getBoundValue()
  {
    return _sInstance;
  }

  public Object getValue(RenderingContext context)
  {
    CompositeRenderingContext composite = CompositeRenderingContext.getCompositeContext(context);
    return (composite == null) ? null : composite.getRoot();
  }

  private RootBoundValue()
  {
  }

  private static final BoundValue _sInstance = new RootBoundValue();
}
