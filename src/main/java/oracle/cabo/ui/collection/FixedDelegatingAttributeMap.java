package oracle.cabo.ui.collection;

import java.util.Iterator;
import java.util.LinkedHashSet;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;

/**
 * An AttributeMap that answers from a fixed map first and from a delegate map for the keys the
 * fixed map does not hold. Settings go to the fixed map.
 */
public class FixedDelegatingAttributeMap implements AttributeMap
{
  public FixedDelegatingAttributeMap(AttributeMap fixedMap, AttributeMap delegateMap)
  {
    if ((fixedMap == null) || (delegateMap == null))
      throw new IllegalArgumentException();

    _fixedMap = fixedMap;
    _delegateMap = delegateMap;
  }

  public Object getAttribute(RenderingContext context, AttributeKey key)
  {
    Object value = _fixedMap.getAttribute(context, key);
    return (value != null) ? value : _delegateMap.getAttribute(context, key);
  }

  public void setAttribute(AttributeKey key, Object value)
  {
    _fixedMap.setAttribute(key, value);
  }

  public Iterator<AttributeKey> attributeKeys(RenderingContext context)
  {
    LinkedHashSet<AttributeKey> keys = new LinkedHashSet<AttributeKey>();
    _addAll(keys, _fixedMap.attributeKeys(context));
    _addAll(keys, _delegateMap.attributeKeys(context));
    return keys.iterator();
  }

  private static void _addAll(LinkedHashSet<AttributeKey> keys, Iterator<AttributeKey> iter)
  {
    if (iter != null)
    {
      while (iter.hasNext())
        keys.add(iter.next());
    }
  }

  private final AttributeMap _fixedMap;
  private final AttributeMap _delegateMap;
}
