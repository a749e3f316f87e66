package oracle.cabo.ui.data.provider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

/**
 * A DataProvider passing each namespace and name to the provider put under them; null for
 * pairs with no provider.
 */
public class TableDataProvider implements DataProvider
{
  public TableDataProvider()
  {
    _table = new HashMap();
  }

  /**
   * Sets the provider for a namespace and name (null removes it).
   */
  public synchronized void put(String namespace, String name, DataProvider provider)
  {
    Object key = _getKey(namespace, name);
    if (provider == null)
      _table.remove(key);
    else
      _table.put(key, provider);
  }

  public void init(RenderingContext context)
  {
    Iterator providers = _getProviders();
    while (providers.hasNext())
      ((DataProvider)providers.next()).init(context);
  }

  public DataObject getDataObject(
    RenderingContext context,
    String           namespace,
    String           name)
  {
    DataProvider provider;
    synchronized (this)
    {
      provider = (DataProvider)_table.get(_getKey(namespace, name));
    }

    return (provider == null) ? null : provider.getDataObject(context, namespace, name);
  }

  public void cleanup(RenderingContext context)
  {
    Iterator providers = _getProviders();
    while (providers.hasNext())
      ((DataProvider)providers.next()).cleanup(context);
  }

  // each provider once, even when put under several names
  private synchronized Iterator _getProviders()
  {
    return new LinkedHashSet(_table.values()).iterator();
  }

  private static Object _getKey(String namespace, String name)
  {
    return Arrays.asList(new String[]{namespace, name});
  }

  private final Map _table;
}
