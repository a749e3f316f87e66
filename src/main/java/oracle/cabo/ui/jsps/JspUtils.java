/*
 * Shared helpers for the page classes. One sets the response content type from the "enc"
 * parameter. The other applies the "configName" parameter to a rendering context and, when
 * "contextURI" names another servlet context with a real path, stores that URI and path as
 * rendering properties. That lookup calls ServletContext.getContext by reflection; the Method is
 * cached in a static field, and a flag set on the first failure stops all later attempts.
 */
package oracle.cabo.ui.jsps;

import java.lang.reflect.Method;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;

class JspUtils
{
  public static void setContentType(PageContext pageContext)
  {
    ServletRequest request = pageContext.getRequest();
    ServletResponse response = pageContext.getResponse();
    String requestEncoding = request.getParameter("enc");
    // For example, enc=UTF-8 gives "text/html;charset=UTF-8", while a missing or empty value gives
    // plain "text/html".
    if (requestEncoding != null && !"".equals(requestEncoding))
      response.setContentType("text/html;charset=" + requestEncoding);
    else
      response.setContentType("text/html");
  }

  public static void configureRenderingContext(
                         PageContext pageContext,
                         ServletRenderingContext rs)
  {
    ServletRequest request = pageContext.getRequest();
    // The parameter is passed on even when it is null.
    rs.setConfiguration(request.getParameter("configName"));

    final String contextURI = request.getParameter("contextURI");
    if (contextURI != null)
    {
      final String contextPath = _getContextPath(rs, contextURI);
      // The URI and path properties are set together, and only when the path was resolved.
      if (contextPath != null)
      {
        rs.setProperty("http://xmlns.oracle.com/uix/ui", RenderingContext.CONTEXT_URI_PROPERTY, contextURI);
        rs.setProperty("http://xmlns.oracle.com/uix/ui", RenderingContext.CONTEXT_PATH_PROPERTY, contextPath);
      }
    }
  }


  // Lookup the real path of the context given the context uri
  private static String _getContextPath(RenderingContext context, final String contextURI)
  {
    ServletContext sc = _getContext(
                          ServletRenderingContext.getServletContext(context),
                          contextURI);

    if (sc != null)
      return sc.getRealPath("/");

    return null;
  }


  // getContext is called by reflection; returns null if unavailable
  private static ServletContext _getContext(
                                             ServletContext sc,
                                             final String contextURI)
  {
    // A null servlet context, or an earlier failure, returns null without trying reflection.
    if ((sc != null) && !_sGetContextUnavailable)
    {
       try
       {
         if (_sGetContext == null)
         {
           _sGetContext = ServletContext.class.getMethod("getContext", String.class);
         }

         // getContext may itself return null when the container refuses cross-context access.
         return (ServletContext)_sGetContext.invoke(sc,
                     new Object[] {contextURI});
       }
       catch (Exception e)
       {
         // Remember the failure and don't try again
         _sGetContextUnavailable = true;
       }
    }

    return null;
  }

  private static Method _sGetContext;
  private static boolean _sGetContextUnavailable;
}
