// Stand-in for the shared utility library's ArrayMap, which no registry serves: a small map kept in
// insertion order, usable both as a Dictionary and as a Map.
package oracle.bali.share.collection;

import java.util.Collection;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ArrayMap extends Dictionary implements Map
{
  public ArrayMap(int size)
  {
    this(size, 10);
  }

  public ArrayMap(int size, int increment)
  {
    // This stub ignores increment and leaves growth to LinkedHashMap; the library's ArrayMap uses
    // it as the step by which its storage grows.
    _map = new LinkedHashMap(Math.max(size, 1));
  }

  public Object get(Object key)             { return _map.get(key); }
  public Object put(Object key, Object val) { return _map.put(key, val); }
  public Object remove(Object key)          { return _map.remove(key); }
  public int size()                         { return _map.size(); }
  public boolean isEmpty()                  { return _map.isEmpty(); }
  public void clear()                       { _map.clear(); }
  public boolean containsKey(Object key)    { return _map.containsKey(key); }
  public boolean containsValue(Object val)  { return _map.containsValue(val); }
  public void putAll(Map m)                 { _map.putAll(m); }
  public Set keySet()                       { return _map.keySet(); }
  public Collection values()                { return _map.values(); }
  public Set entrySet()                     { return _map.entrySet(); }
  public Enumeration keys()                 { return Collections.enumeration(_map.keySet()); }
  public Enumeration elements()             { return Collections.enumeration(_map.values()); }

  private final LinkedHashMap _map;
}
