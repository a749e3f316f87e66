package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A BoundValue that always gives the same value.
 */
public class FixedBoundValue implements BoundValue
{
  /**
   * Gives null; set on an attribute it hides a value a delegating attribute map would supply.
   */
  public static final BoundValue NULL_VALUE = new FixedBoundValue(null);

  public FixedBoundValue(Object value)
  {
    _value = value;
  }

  public Object getValue(RenderingContext context)
  {
    return _value;
  }

  private final Object _value;
}
