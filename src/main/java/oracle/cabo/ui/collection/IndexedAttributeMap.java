/*
 * Keeps attributes in two index-aligned ArrayLists, where the key at position i pairs with the
 * value at i, so every insertion or removal must change both lists together. Lookups scan the keys
 * linearly with equals, so cost grows with the number of attributes.
 */
package oracle.cabo.ui.collection;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;

/**
 * An AttributeMap kept in two parallel lists; small and ordered by first setting.
 */
public class IndexedAttributeMap implements AttributeMap
{
  public Object getAttribute(RenderingContext context, AttributeKey key)
  {
    int i = _keys.indexOf(key);
    return (i < 0) ? null : _values.get(i);
  }

  public void setAttribute(AttributeKey key, Object value)
  {
    int i = _keys.indexOf(key);
    // A null value means removal, and setting null on an absent key does nothing, so the map never
    // holds a null value.
    if (value == null)
    {
      if (i >= 0)
      {
        _keys.remove(i);
        _values.remove(i);
      }
    }
    else if (i >= 0)
    {
      _values.set(i, value);
    }
    else
    {
      _keys.add(key);
      _values.add(value);
    }
  }

  public Iterator<AttributeKey> attributeKeys(RenderingContext context)
  {
    // Iterates a copy of the keys, so setAttribute calls made during the iteration do not disturb
    // it.
    return new ArrayList<AttributeKey>(_keys).iterator();
  }

  private final ArrayList<AttributeKey> _keys = new ArrayList<AttributeKey>(4);
  private final ArrayList<Object> _values = new ArrayList<Object>(4);
}
