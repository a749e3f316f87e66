package oracle.cabo.servlet.state;

import java.util.Iterator;

/**
 * The state a Page carries from request to request: values by key.
 */
public interface State
{
  public Object getValue(Object key);

  /**
   * Returns the keys that have a value.
   */
  public Iterator<Object> getKeys();
}
