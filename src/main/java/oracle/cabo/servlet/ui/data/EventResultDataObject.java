package oracle.cabo.servlet.ui.data;

import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.MutableDataObject;

/**
 * DataObject that accesses the EventResult's property set.
 *
 * @see EventResult#setProperty
 */

public class EventResultDataObject implements MutableDataObject
{
  /**
   * Create the data object.
   * @param eventResult
   */
  public EventResultDataObject(EventResult eventResult)
  {
    super();
    _eventResult = eventResult;
  }


  /**
   * Keys and values pass through unchanged, so an update is seen by later reads of the same
   * EventResult from anywhere.
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    return _eventResult.getProperty(key);
  }


  public void updateValue(RenderingContext rc, Object key, Object value)
  {
    _eventResult.setProperty(key, value);
  }



  private EventResult _eventResult;
}
