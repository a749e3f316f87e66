package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Gives the value of a BoundValue, or a default when that value (or the BoundValue) is null. A
 * default that is itself a BoundValue is resolved.
 */
public class DefaultingBoundValue implements BoundValue
{
  public DefaultingBoundValue(BoundValue value, Object defaultValue)
  {
    _value = value;
    _defaultValue = defaultValue;
  }

  public Object getValue(RenderingContext context)
  {
    Object value = (_value == null) ? null : _value.getValue(context);

    if (value != null)
      return value;

    return BindUtils.resolve(context, _defaultValue);
  }

  private final BoundValue _value;
  private final Object _defaultValue;
}
