package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Helpers shared by the bound values of this package.
 */
class BindUtils
{
  /**
   * Returns value, or its value when it is a BoundValue.
   */
  static Object resolve(RenderingContext context, Object value)
  {
    if (value instanceof BoundValue)
      return ((BoundValue)value).getValue(context);

    return value;
  }

  /**
   * Returns true when the BoundValue gives Boolean.TRUE or the string "true" (any case).
   */
  static boolean isTrue(RenderingContext context, BoundValue value)
  {
    return Boolean.TRUE.equals(toBoolean(value.getValue(context)));
  }

  /**
   * Returns a Boolean for a Boolean or its string form ("true" in any case is true); null for null.
   */
  static Boolean toBoolean(Object value)
  {
    if ((value == null) || (value instanceof Boolean))
      return (Boolean)value;

    return Boolean.valueOf("true".equalsIgnoreCase(value.toString().trim()));
  }

  private BindUtils()
  {
  }
}
