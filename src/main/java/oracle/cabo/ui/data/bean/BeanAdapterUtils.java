package oracle.cabo.ui.data.bean;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * Gives DataObject views of plain Java objects: a Map selects its entries, any other object its
 * bean properties (key "name" reads getName() or isName()).
 */
public class BeanAdapterUtils
{
  /**
   * Returns a DataObject for the object: itself when it is one, an adapter over a Map or a bean
   * otherwise, null for null.
   */
  public static DataObject getAdapter(RenderingContext context, Object instance)
  {
    if ((instance == null) || (instance instanceof DataObject))
      return (DataObject)instance;

    if (instance instanceof Map)
      return new MapAdapter((Map)instance);

    return new BeanAdapter(instance);
  }

  /**
   * Returns a DataObjectList for the object: itself when it is one, a list of adapters over the
   * elements of an array or a List, null for anything else.
   */
  public static DataObjectList getAdapterList(RenderingContext context, Object instance)
  {
    if (instance instanceof DataObjectList)
      return (DataObjectList)instance;

    if ((instance instanceof List) ||
        ((instance != null) && instance.getClass().isArray()))
      return new ListAdapter(context, instance);

    return null;
  }

  private static class MapAdapter implements DataObject
  {
    public MapAdapter(Map map)
    {
      _map = map;
    }

    public Object selectValue(RenderingContext context, Object select)
    {
      return _map.get(select);
    }

    private final Map _map;
  }

  private static class BeanAdapter implements DataObject
  {
    public BeanAdapter(Object bean)
    {
      _bean = bean;
    }

    public Object selectValue(RenderingContext context, Object select)
    {
      if (select == null)
        return null;

      String name = select.toString();
      if (name.length() == 0)
        return null;

      name = Character.toUpperCase(name.charAt(0)) + name.substring(1);

      Method getter = _getGetter("get" + name);
      if (getter == null)
      {
        getter = _getGetter("is" + name);
        if ((getter != null) && (getter.getReturnType() != boolean.class))
          getter = null;
      }

      if (getter == null)
        return null;

      try
      {
        return getter.invoke(_bean);
      }
      catch (Exception e)
      {
        context.getErrorLog().logMessage("Could not read property " + select + " of " +
                                         _bean.getClass().getName() + ": " + e);
        return null;
      }
    }

    private Method _getGetter(String methodName)
    {
      try
      {
        Method getter = _bean.getClass().getMethod(methodName);
        if (getter.getReturnType() == void.class)
          return null;

        // a public method of a class that is not public
        if (!getter.canAccess(_bean))
          getter.setAccessible(true);

        return getter;
      }
      catch (NoSuchMethodException | RuntimeException e)
      {
        return null;
      }
    }

    private final Object _bean;
  }

  private static class ListAdapter implements DataObjectList
  {
    public ListAdapter(RenderingContext context, Object list)
    {
      _context = context;
      _list = list;
    }

    public int getLength()
    {
      return (_list instanceof List) ? ((List)_list).size() : Array.getLength(_list);
    }

    public DataObject getItem(int index)
    {
      Object item = (_list instanceof List) ? ((List)_list).get(index) : Array.get(_list, index);

      return getAdapter(_context, item);
    }

    private final RenderingContext _context;
    private final Object _list;
  }

  private BeanAdapterUtils()
  {
  }
}
