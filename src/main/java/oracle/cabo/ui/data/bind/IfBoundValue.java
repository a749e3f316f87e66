package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Gives one value when a test gives true and another otherwise; a chosen value that is itself a
 * BoundValue is resolved.
 */
public class IfBoundValue implements BoundValue
{
  public IfBoundValue(BoundValue test, Object trueValue, Object falseValue)
  {
    if (test == null)
      throw new NullPointerException();

    _test = test;
    _trueValue = trueValue;
    _falseValue = falseValue;
  }

  public Object getValue(RenderingContext context)
  {
    return BindUtils.resolve(context,
                             BindUtils.isTrue(context, _test) ? _trueValue : _falseValue);
  }

  private final BoundValue _test;
  private final Object _trueValue;
  private final Object _falseValue;
}
