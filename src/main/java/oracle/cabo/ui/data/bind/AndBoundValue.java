package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Boolean.TRUE when both BoundValues give true, else Boolean.FALSE; the second is not evaluated
 * when the first is false.
 */
public class AndBoundValue implements BoundValue
{
  public AndBoundValue(BoundValue first, BoundValue second)
  {
    if ((first == null) || (second == null))
      throw new NullPointerException();

    _first = first;
    _second = second;
  }

  public Object getValue(RenderingContext context)
  {
    return Boolean.valueOf(BindUtils.isTrue(context, _first) &&
                           BindUtils.isTrue(context, _second));
  }

  private final BoundValue _first;
  private final BoundValue _second;
}
