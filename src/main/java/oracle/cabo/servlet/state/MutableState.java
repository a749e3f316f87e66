package oracle.cabo.servlet.state;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A State whose values can be changed; keys keep the order they were first put in.
 */
public class MutableState implements State
{
  public Object getValue(Object key)
  {
    return _values.get(key);
  }

  public Iterator<Object> getKeys()
  {
    return _values.keySet().iterator();
  }

  /**
   * Sets the value of the key; null removes it.
   */
  public void putValue(Object key, Object value)
  {
    if (value == null)
      _values.remove(key);
    else
      _values.put(key, value);
  }

  private final Map<Object, Object> _values = new LinkedHashMap<Object, Object>();
}
