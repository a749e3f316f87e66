package oracle.cabo.servlet.event;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.servlet.BajaContext;

/**
 * What application code gives back for an event of a request: properties the rendered page can
 * read (the controller namespace's "eventResult").
 */
public class EventResult
{
  /**
   * Returns the result set for the context's request, or null.
   */
  public static EventResult getEventResult(BajaContext context)
  {
    return (EventResult)context.getServletRequest().getAttribute(_RESULT_ATTRIBUTE);
  }

  /**
   * Sets the result of the context's request (null clears it).
   */
  public static void setEventResult(BajaContext context, EventResult result)
  {
    context.getServletRequest().setAttribute(_RESULT_ATTRIBUTE, result);
  }

  public Object getProperty(Object key)
  {
    return _properties.get(key);
  }

  public void setProperty(Object key, Object value)
  {
    _properties.put(key, value);
  }

  private final Map<Object, Object> _properties = new HashMap<Object, Object>();

  private static final String _RESULT_ATTRIBUTE = EventResult.class.getName();
}
