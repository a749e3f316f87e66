package oracle.cabo.ui.data.bind;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Gives the value of a key in a resource bundle, for the translation locale of the rendering;
 * null (and a logged message) when the bundle or the key is missing.
 */
public class BundleBoundValue implements BoundValue
{
  /**
   * @param key the key in the bundle
   * @param bundleName the base name of the bundle
   */
  public BundleBoundValue(String key, String bundleName)
  {
    if ((key == null) || (bundleName == null))
      throw new NullPointerException();

    _key = key;
    _bundleName = bundleName;
  }

  public Object getValue(RenderingContext context)
  {
    try
    {
      return ResourceBundle.getBundle(
               _bundleName,
               context.getLocaleContext().getTranslationLocale()).getObject(_key);
    }
    catch (MissingResourceException mre)
    {
      context.getErrorLog().logMessage(mre.getMessage());
      return null;
    }
  }

  private final String _key;
  private final String _bundleName;
}
