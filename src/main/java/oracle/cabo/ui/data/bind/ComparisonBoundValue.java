package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Boolean.TRUE when the comparison of two values holds, else Boolean.FALSE. Comparison types:
 * equals 1, greaterThan 2, greaterThanOrEquals 3, and their negations (bitwise complements)
 * notEquals -2, lessThanOrEquals -3, lessThan -4; any other type (0 for an unknown one) gives
 * Boolean.FALSE.
 * <p>
 * Two values that are numbers or strings that parse as numbers compare numerically; a string and
 * another value compare through the other's string form; other values compare with compareTo
 * when they are Comparable of the same class. Values with no order (null with non-null, or
 * incomparable objects) are only unequal.
 */
public class ComparisonBoundValue implements BoundValue
{
  public ComparisonBoundValue(int type, BoundValue left, BoundValue right)
  {
    this(type, left, (Object)right);
  }

  /**
   * @param right a constant, or a BoundValue giving the right value
   */
  public ComparisonBoundValue(int type, BoundValue left, Object right)
  {
    if (left == null)
      throw new NullPointerException();

    _type = type;
    _left = left;
    _right = right;
  }

  public Object getValue(RenderingContext context)
  {
    int mask = (_type < 0) ? ~_type : _type;
    if ((mask < 1) || (mask > 3))
      return Boolean.FALSE;

    int order = _compare(_left.getValue(context),
                         BindUtils.resolve(context, _right));

    // values with no order are only unequal
    if (order == _UNORDERED)
      return Boolean.valueOf(_type == -2);

    // mask: 1 = holds when equal, 2 = holds when greater
    boolean holds = (order == 0) ? ((mask & 1) != 0) : ((order > 0) && ((mask & 2) != 0));

    return Boolean.valueOf(holds != (_type < 0));
  }

  // -1, 0, 1, or _UNORDERED
  private static int _compare(Object left, Object right)
  {
    if ((left == null) || (right == null))
      return (left == right) ? 0 : _UNORDERED;

    Double l = _toDouble(left);
    Double r = _toDouble(right);
    if ((l != null) && (r != null))
    {
      double d = l.doubleValue() - r.doubleValue();
      return (d < 0) ? -1 : ((d > 0) ? 1 : 0);
    }

    if ((left.getClass() != right.getClass()) &&
        ((left instanceof String) || (right instanceof String)))
    {
      left = left.toString();
      right = right.toString();
    }

    if ((left instanceof Comparable) && (left.getClass() == right.getClass()))
    {
      int c = ((Comparable)left).compareTo(right);
      return (c < 0) ? -1 : ((c > 0) ? 1 : 0);
    }

    return left.equals(right) ? 0 : _UNORDERED;
  }

  private static Double _toDouble(Object value)
  {
    if (value instanceof Number)
      return Double.valueOf(((Number)value).doubleValue());

    try
    {
      return Double.valueOf(value.toString().trim());
    }
    catch (NumberFormatException nfe)
    {
      return null;
    }
  }

  private final int _type;
  private final BoundValue _left;
  private final Object _right;

  private static final int _UNORDERED = Integer.MIN_VALUE;
}
