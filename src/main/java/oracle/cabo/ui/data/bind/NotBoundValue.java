/*
 * Inverts the truth of one wrapped BoundValue, reading it again at each call.
 */
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Boolean.FALSE when the BoundValue gives true, else Boolean.TRUE.
 */
public class NotBoundValue implements BoundValue
{
  public NotBoundValue(BoundValue value)
  {
    if (value == null)
      throw new NullPointerException();

    _value = value;
  }

  public Object getValue(RenderingContext context)
  {
    // Anything but Boolean.TRUE or a "true" string counts as false, so null or "yes" yields
    // Boolean.TRUE.
    return Boolean.valueOf(!BindUtils.isTrue(context, _value));
  }

  private final BoundValue _value;
}
