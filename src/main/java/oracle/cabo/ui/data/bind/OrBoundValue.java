package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Boolean.TRUE when any of its BoundValues gives true, else Boolean.FALSE; evaluation stops at
 * the first true one.
 */
public class OrBoundValue implements BoundValue
{
  public OrBoundValue(BoundValue first, BoundValue second)
  {
    this(new BoundValue[]{first, second});
  }

  public OrBoundValue(BoundValue[] values)
  {
    for (int i = 0; i < values.length; i++)
    {
      if (values[i] == null)
        throw new NullPointerException();
    }

    _values = values.clone();
  }

  public Object getValue(RenderingContext context)
  {
    for (int i = 0; i < _values.length; i++)
    {
      if (BindUtils.isTrue(context, _values[i]))
        return Boolean.TRUE;
    }

    return Boolean.FALSE;
  }

  private final BoundValue[] _values;
}
