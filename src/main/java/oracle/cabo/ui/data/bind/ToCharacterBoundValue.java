package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Gives the value of a BoundValue as a Character: a Character as it is, else the first character
 * of its string form; null for null or an empty string.
 */
public class ToCharacterBoundValue implements BoundValue
{
  public ToCharacterBoundValue(BoundValue value)
  {
    if (value == null)
      throw new NullPointerException();

    _value = value;
  }

  public Object getValue(RenderingContext context)
  {
    Object value = _value.getValue(context);

    if ((value == null) || (value instanceof Character))
      return value;

    String text = value.toString();

    return (text.length() == 0) ? null : Character.valueOf(text.charAt(0));
  }

  private final BoundValue _value;
}
