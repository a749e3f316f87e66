package oracle.cabo.servlet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.error.ServletErrorLog;

/**
 * What the controller knows of one request: the servlet, the request and response, the page the
 * request names, the page encoder and an error log.
 */
public class BajaContext
{
  public BajaContext(
    BajaServlet         servlet,
    HttpServletRequest  request,
    HttpServletResponse response)
  {
    _servlet = servlet;
    _request = request;
    _response = response;
    _errorLog = ServletErrorLog.createErrorLog(servlet.getServletContext());
    _pageEncoder = new PageEncoder(this);
    _page = _pageEncoder.decodePage();
  }

  public BajaServlet getServlet()
  {
    return _servlet;
  }

  public HttpServletRequest getServletRequest()
  {
    return _request;
  }

  public HttpServletResponse getServletResponse()
  {
    return _response;
  }

  /**
   * Returns the page the request names, or null.
   */
  public Page getPage()
  {
    return _page;
  }

  public PageEncoder getPageEncoder()
  {
    return _pageEncoder;
  }

  public ErrorLog getErrorLog()
  {
    return _errorLog;
  }

  /**
   * Returns a service: the ServletContext (argument unused), or the PageDescription of the
   * argument Page (null when the page has none); null for other classes.
   */
  public Object getService(Class<?> serviceClass, Object argument)
  {
    if (serviceClass == ServletContext.class)
      return _servlet.getServletContext();
    if ((serviceClass == PageDescription.class) && (argument instanceof Page))
      return _servlet.getPageDescription(this, (Page)argument);

    return null;
  }

  private final BajaServlet _servlet;
  private final HttpServletRequest _request;
  private final HttpServletResponse _response;
  private final ErrorLog _errorLog;
  private final PageEncoder _pageEncoder;
  private final Page _page;
}
