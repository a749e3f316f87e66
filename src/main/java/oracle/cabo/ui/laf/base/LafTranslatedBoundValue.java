package oracle.cabo.ui.laf.base;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * The look and feel's translated value of a key, for the locale of the rendering.
 */
public class LafTranslatedBoundValue implements BoundValue
{
  public LafTranslatedBoundValue(String key)
  {
    _key = key;
  }

  public Object getValue(RenderingContext context)
  {
    return BaseLafRenderer.getTranslatedValue(context, _key);
  }

  private final String _key;
}
