package oracle.cabo.ui;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a RendererFactory per namespace.
 */
public class RendererManager
{
  public RendererManager()
  {
  }

  /**
   * Returns the factory registered for the namespace, or null.
   */
  public RendererFactory getFactory(String namespace)
  {
    return (namespace == null) ? null : _factories.get(namespace);
  }

  /**
   * Registers the factory for the namespace, replacing any earlier one; null unregisters.
   */
  public void registerFactory(String namespace, RendererFactory factory)
  {
    if (factory == null)
      unregisterFactory(namespace);
    else
      _factories.put(namespace, factory);
  }

  public void unregisterFactory(String namespace)
  {
    _factories.remove(namespace);
  }

  private final ConcurrentHashMap<String, RendererFactory> _factories =
    new ConcurrentHashMap<String, RendererFactory>();
}
