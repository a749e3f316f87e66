package oracle.cabo.ui.data.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * Data object of the attributes of an HttpSession (none when the request has no session).
 */
public class HttpSessionDataObject implements DataObject
{
  public HttpSessionDataObject(HttpSession session)
  {
    _session = session;
    _request = null;
  }

  /**
   * Reads the request's session, if it has one (none is created).
   */
  public HttpSessionDataObject(HttpServletRequest request)
  {
    _session = null;
    _request = request;
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    HttpSession session = (_request == null) ? _session : _request.getSession(false);
    return ((session == null) || (select == null)) ? null
                                                    : session.getAttribute(select.toString());
  }

  private final HttpSession _session;
  private final HttpServletRequest _request;
}
