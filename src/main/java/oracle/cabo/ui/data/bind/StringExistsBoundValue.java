package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Boolean.TRUE when the BoundValue gives a value whose string form is not empty, else
 * Boolean.FALSE.
 */
public class StringExistsBoundValue implements BoundValue
{
  public StringExistsBoundValue(BoundValue value)
  {
    if (value == null)
      throw new NullPointerException();

    _value = value;
  }

  public Object getValue(RenderingContext context)
  {
    Object value = _value.getValue(context);

    return Boolean.valueOf((value != null) && (value.toString().length() > 0));
  }

  private final BoundValue _value;
}
