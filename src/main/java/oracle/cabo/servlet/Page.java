package oracle.cabo.servlet;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cabo.servlet.state.State;

/**
 * A page of the controller: a name ("dir/name"), string properties and a State, all of which the
 * page's URLs carry.
 */
public class Page
{
  public Page(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  public void setName(String name)
  {
    _name = name;
  }

  /**
   * Sets the name, resolving a relative name against the directory of the base page's name;
   * a name starting with "/" is absolute.
   */
  public void setName(Page base, String name)
  {
    if (name.startsWith("/"))
      name = name.substring(1);
    else if ((base != null) && (base.getName() != null))
      name = base.getName().substring(0, base.getName().lastIndexOf('/') + 1) + name;

    _name = name;
  }

  public String getProperty(String key)
  {
    return _properties.get(key);
  }

  /**
   * Sets a property; null removes it.
   */
  public void setProperty(String key, String value)
  {
    if (value == null)
      _properties.remove(key);
    else
      _properties.put(key, value);
  }

  public Iterator<String> getPropertyNames()
  {
    return _properties.keySet().iterator();
  }

  public void clearProperties()
  {
    _properties.clear();
  }

  /**
   * Makes this page a copy of the other: name, state and properties.
   */
  public void copyIntoSelf(Page page)
  {
    _name = page._name;
    _state = page._state;
    _properties.clear();
    _properties.putAll(page._properties);
  }

  public State getState()
  {
    return _state;
  }

  public void setState(State state)
  {
    _state = state;
  }

  public String toString()
  {
    return _name + _properties;
  }

  private String _name;
  private State _state;
  private final Map<String, String> _properties = new LinkedHashMap<String, String>();
}
