package oracle.cabo.ui.data.provider;

import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

/**
 * A DataProvider giving a resource bundle, for the translation locale of the rendering, as a
 * DataObject whose keys select the bundle's values (null for a missing key). It answers every
 * namespace and name; put it in a TableDataProvider (or wrap it) to give it a name.
 */
public class BundleDataProvider implements DataProvider
{
  /**
   * Returns the shared provider for a bundle base name.
   */
  public static DataProvider getDataProvider(String bundleName)
  {
    synchronized (_sProviders)
    {
      DataProvider provider = (DataProvider)_sProviders.get(bundleName);
      if (provider == null)
      {
        provider = new BundleDataProvider(bundleName);
        _sProviders.put(bundleName, provider);
      }

      return provider;
    }
  }

  /**
   * @param bundleName the base name of the bundle (a class name or properties file)
   */
  public BundleDataProvider(String bundleName)
  {
    if (bundleName == null)
      throw new NullPointerException();

    _bundleName = bundleName;
  }

  public void init(RenderingContext context)
  {
  }

  /**
   * Returns the bundle as a DataObject, or null (and a logged message) when it is missing.
   */
  public DataObject getDataObject(
    RenderingContext context,
    String           namespace,
    String           name)
  {
    try
    {
      return new BundleDataObject(
        ResourceBundle.getBundle(_bundleName,
                                 context.getLocaleContext().getTranslationLocale()));
    }
    catch (MissingResourceException mre)
    {
      context.getErrorLog().logMessage(mre.getMessage());
      return null;
    }
  }

  public void cleanup(RenderingContext context)
  {
  }

  private static class BundleDataObject implements DataObject
  {
    public BundleDataObject(ResourceBundle bundle)
    {
      _bundle = bundle;
    }

    public Object selectValue(RenderingContext context, Object select)
    {
      if ((select == null) || !_bundle.containsKey(select.toString()))
        return null;

      return _bundle.getObject(select.toString());
    }

    private final ResourceBundle _bundle;
  }

  private final String _bundleName;

  private static final Hashtable _sProviders = new Hashtable();
}
