package oracle.cabo.share.io;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * Resolves names as resources of the web application: a path starting with "/" (with or without
 * the request's context path) from the application root, another relative to the requested
 * page's directory, and a name with a scheme as a URL.
 */
public class ServletNameResolver extends DefaultNameResolver
{
  public ServletNameResolver(ServletRequest request, ServletContext context)
  {
    super(null, null);
    _request = request;
    _context = context;
  }

  @Override
  public InputStreamProvider getProvider(String name) throws IOException
  {
    if ((name == null) || (_context == null))
      throw new FileNotFoundException(name);

    if (name.indexOf(':') > 0)
      return super.getProvider(name);

    String path = name;
    if (_request instanceof HttpServletRequest)
    {
      HttpServletRequest request = (HttpServletRequest)_request;
      String contextPath = request.getContextPath();
      if (!path.startsWith("/"))
      {
        String servletPath = request.getServletPath();
        path = servletPath.substring(0, servletPath.lastIndexOf('/') + 1) + path;
      }
      else if ((contextPath.length() > 0) && path.startsWith(contextPath + "/"))
      {
        path = path.substring(contextPath.length());
      }
    }

    if (!path.startsWith("/"))
      path = "/" + path;

    URL url = _context.getResource(path);
    if (url == null)
      throw new FileNotFoundException(name);

    return new URLProvider(url);
  }

  private final ServletRequest _request;
  private final ServletContext _context;
}
