/*
 * Pairs an event name with its request. The controller passes the request with compound button
 * names already decoded, so lookups see those pairs as parameters.
 */
package oracle.cabo.servlet.event;

import javax.servlet.ServletRequest;

/**
 * A named event of a request, with the request's parameters.
 */
public class PageEvent
{
  public PageEvent(String name, ServletRequest request)
  {
    _name = name;
    _request = request;
  }

  public String getName()
  {
    return _name;
  }

  public String getParameter(String name)
  {
    // Reads the request on each call rather than copying its parameters.
    return _request.getParameter(name);
  }

  public String[] getParameterValues(String name)
  {
    return _request.getParameterValues(name);
  }

  private final String _name;
  private final ServletRequest _request;
}
