package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Gives the value of a BoundValue as an Integer: a Number's int value, or a string form parsed
 * as a decimal integer; null for null or a string that is not an integer.
 */
public class ToIntegerBoundValue implements BoundValue
{
  public ToIntegerBoundValue(BoundValue value)
  {
    if (value == null)
      throw new NullPointerException();

    _value = value;
  }

  public Object getValue(RenderingContext context)
  {
    Object value = _value.getValue(context);

    if ((value == null) || (value instanceof Integer))
      return value;

    if (value instanceof Number)
      return Integer.valueOf(((Number)value).intValue());

    try
    {
      return Integer.valueOf(value.toString().trim());
    }
    catch (NumberFormatException nfe)
    {
      return null;
    }
  }

  private final BoundValue _value;
}
