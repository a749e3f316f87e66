package oracle.cabo.ui;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The key of a node attribute. Keys are shared: one instance a name, so keys compare by identity.
 */
public final class AttributeKey
{
  /**
   * Returns the key for the attribute name.
   */
  public static AttributeKey getAttributeKey(String name)
  {
    AttributeKey key = _sKeys.get(name);
    if (key == null)
    {
      key = new AttributeKey(name);
      AttributeKey old = _sKeys.putIfAbsent(name, key);
      if (old != null)
        key = old;
    }

    return key;
  }

  public String getAttributeName()
  {
    return _name;
  }

  @Override
  public String toString()
  {
    return _name;
  }

  private AttributeKey(String name)
  {
    _name = name;
  }

  private final String _name;

  private static final ConcurrentHashMap<String, AttributeKey> _sKeys =
    new ConcurrentHashMap<String, AttributeKey>();
}
