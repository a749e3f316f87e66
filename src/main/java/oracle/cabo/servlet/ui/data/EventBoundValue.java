package oracle.cabo.servlet.ui.data;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;

/**
 * BoundValue implementation that builds a URL from a
 * destination and the name of an event.
 */

public class EventBoundValue implements BoundValue
{
  /**
   * Constructs a EventBoundValue for the specified event.
   * The destination will be the current destination.
   */
  public EventBoundValue(String event)
  {
    // A null destination makes getValue use the URL encoder's default URL.
    this(null, event);
  }


  /**
   * Constructs a EventBoundValue that will send to the
   * specified destination.
   */
  public EventBoundValue(BoundValue destination, String event)
  {
    this((Object) destination, event);
  }

  /**
   * A destination that is not a BoundValue is fixed by its toString() here, at construction. A
   * null event throws NullPointerException.
   */
  public EventBoundValue(Object destination, String event)
  {
    if (event == null)
      throw new NullPointerException();

    if (destination != null)
    {
      if (destination instanceof BoundValue)
        _destination = (BoundValue) destination;
      else
        _destination = new FixedBoundValue(destination.toString());
    }
    else
    {
      _destination = null;
    }

    _event = event;
  }


  /**
   * Resolve the destination URL.
   * @param context the RenderingContext
   * @return the destination URL.  If no BajaContext is available, null
   *         is returned
   */
  public Object getValue(RenderingContext context)
  {
    Object value = null;

    String destination;
    if (_destination == null)
    {
      destination = context.getURLEncoder().getDefaultURL();
    }
    else
    {
      // The bound destination must resolve to a String or null; any other type throws
      // ClassCastException.
      destination = (String)_destination.getValue(context);
      if (destination == null)
        destination = "";   // empty destination is valid
    }

    // The destination is resolved before this check, so its binding is evaluated even when null is
    // returned.
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    if (bajaContext == null)
      return null;

    return bajaContext.getPageEncoder().
       encodePageAndEvent(destination, null, _event, null);
  }


  private final BoundValue _destination;
  private final String _event;
}
