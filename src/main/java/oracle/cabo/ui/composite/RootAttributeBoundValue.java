package oracle.cabo.ui.composite;

import java.util.concurrent.ConcurrentHashMap;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * The value of an attribute of the composite root, read in the composite's parent context.
 */
public final class RootAttributeBoundValue implements BoundValue
{
  /**
   * Returns the shared bound value for the attribute.
   */
  public static RootAttributeBoundValue getBoundValue(AttributeKey attrKey)
  {
    RootAttributeBoundValue value = _sValues.get(attrKey);
    if (value == null)
    {
      value = new RootAttributeBoundValue(attrKey);
      RootAttributeBoundValue old = _sValues.putIfAbsent(attrKey, value);
      if (old != null)
        value = old;
    }

    return value;
  }

  /**
   * Returns the root's attribute value, or null outside a composite context.
   */
  public Object getValue(RenderingContext context)
  {
    CompositeRenderingContext composite = CompositeRenderingContext.getCompositeContext(context);
    if (composite == null)
      return null;

    return composite.getRoot().getAttributeValue(composite.getParentContext(), _attrKey);
  }

  private RootAttributeBoundValue(AttributeKey attrKey)
  {
    _attrKey = attrKey;
  }

  private final AttributeKey _attrKey;

  private static final ConcurrentHashMap<AttributeKey, RootAttributeBoundValue> _sValues =
    new ConcurrentHashMap<AttributeKey, RootAttributeBoundValue>();
}
