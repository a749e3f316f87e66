package oracle.cabo.servlet;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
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
    _request = _decodeCompoundNames(request);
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

  // A client without scripting submits a button's name/value pairs as the button's name
  // ("event=date&source=d"; an image button's with ".x" and ".y" after it): they are read as
  // parameters of the request.
  private static HttpServletRequest _decodeCompoundNames(HttpServletRequest request)
  {
    Map<String, String[]> parameters =
      new LinkedHashMap<String, String[]>(request.getParameterMap());
    for (String name : request.getParameterMap().keySet())
    {
      if ((name.indexOf('=') < 0) || name.endsWith(".y"))
        continue;
      for (String pair : name.replaceFirst("\\.x$", "").split("&"))
      {
        int equals = pair.indexOf('=');
        if (equals > 0)
          parameters.put(pair.substring(0, equals), new String[] { pair.substring(equals + 1) });
      }
    }

    return new HttpServletRequestWrapper(request)
    {
      public String getParameter(String name)
      {
        String[] values = parameters.get(name);
        return (values == null) ? null : values[0];
      }

      public String[] getParameterValues(String name)
      {
        return parameters.get(name);
      }

      public Map<String, String[]> getParameterMap()
      {
        return parameters;
      }
    };
  }

  private final BajaServlet _servlet;
  private final HttpServletRequest _request;
  private final HttpServletResponse _response;
  private final ErrorLog _errorLog;
  private final PageEncoder _pageEncoder;
  private final Page _page;
}
