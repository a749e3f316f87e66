package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Gives a parameter name as the rendering context's URL encoder encodes it.
 */
public class EncodedParameterBoundValue implements BoundValue
{
  public EncodedParameterBoundValue(String parameter)
  {
    if (parameter == null)
      throw new NullPointerException();

    _parameter = parameter;
  }

  public Object getValue(RenderingContext context)
  {
    return context.getURLEncoder().encodeParameter(_parameter);
  }

  private final String _parameter;
}
