package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Gives the value of a BoundValue as a Boolean: a Boolean as it is, any other value true when its
 * string form is "true" (any case), null for null.
 */
public class ToBooleanBoundValue implements BoundValue
{
  public ToBooleanBoundValue(BoundValue value)
  {
    if (value == null)
      throw new NullPointerException();

    _value = value;
  }

  public Object getValue(RenderingContext context)
  {
    return BindUtils.toBoolean(_value.getValue(context));
  }

  private final BoundValue _value;
}
