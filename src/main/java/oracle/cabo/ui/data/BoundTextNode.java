package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;

/**
 * A text node whose text is the value of a BoundValue, computed each time it renders.
 */
public class BoundTextNode extends TextNode
{
  public BoundTextNode(BoundValue value)
  {
    super(null);

    if (value == null)
      throw new NullPointerException();

    _value = value;
  }

  public Object getText(RenderingContext context)
  {
    return _value.getValue(context);
  }

  private final BoundValue _value;
}
