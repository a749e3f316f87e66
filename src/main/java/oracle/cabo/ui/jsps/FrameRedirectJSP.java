/*
 * Writes the HTML template's text before its content marker, renders a frameset layout, and then
 * writes the text after the marker. The template is read once, in the static initializer, from
 * FrameRedirectSource.html beside this class. The layout gets its single centered frame and its
 * load and unload handlers only when a "redirect" parameter is present and passes the scheme
 * check; otherwise it is rendered empty.
 */
package oracle.cabo.ui.jsps;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.layout.FrameBean;
import oracle.cabo.ui.beans.layout.FrameBorderLayoutBean;

/**
 * Renders a frameset that loads the "redirect" URL in a single frame,
 * wrapped in the FrameRedirectSource.html template.
 */
class FrameRedirectJSP
{
  public static void service(PageContext pageContext)
                  throws ServletException, IOException
  {
    HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
    ServletRenderingContext rs = new ServletRenderingContext(pageContext);
    JspUtils.configureRenderingContext(pageContext, rs);
    Writer out = pageContext.getOut();

    // The start text must go out before rendering and the end text after it, so the frameset lands
    // where the marker stood.
    out.write(_sContentStart);

    String redirect = request.getParameter("redirect");
    FrameBorderLayoutBean layout = new FrameBorderLayoutBean();
    layout.setShortDesc("Content");

    if (redirect != null && _isAllowedRedirect(redirect))
    {
      // On load, the top window takes the framed page's title.
      layout.setAttributeValue(UIConstants.ON_LOAD_ATTR, "top.document.title = top.frames[0].document.title");
      layout.setAttributeValue(UIConstants.ON_UNLOAD_ATTR, "_checkUnload(event)");

      //
      // Create content
      //
      FrameBean frameContents = new FrameBean();
      frameContents.setShortDesc("Content");
      frameContents.setHeight("100%");
      frameContents.setWidth("100%");
      // The frame gets the whole original query string, "_t" and "redirect" included:
      // redirect=page.jsp with query "_t=frameRedirect&redirect=page.jsp&x=1" loads
      // "page.jsp?_t=frameRedirect&redirect=page.jsp&x=1".
      frameContents.setSource(redirect + "?" + request.getQueryString());

      layout.setCenter(frameContents);
    }

     // Render the layout
    layout.render(rs);

    out.write(_sContentEnd);
  }

  // Only relative URLs and http/https URLs may be loaded into the frame
  private static boolean _isAllowedRedirect(String url)
  {
    for (int i = 0; i < url.length(); i++)
    {
      char c = url.charAt(i);
      if (c == ':')
      {
        String scheme = url.substring(0, i).replaceAll("[\\s\\p{Cntrl}]", "");
        return "http".equalsIgnoreCase(scheme) ||
               "https".equalsIgnoreCase(scheme);
      }
      if (c == '/' || c == '?' || c == '#')
        return true;
    }
    return true;
  }

  private static String _sContentStart;
  private static String _sContentEnd;

  private static final String _CONTENT_MARKER = "<!--content-->";
  /**
   * Serves as both the builder's starting capacity and the read chunk size; a longer template is
   * simply read in several chunks.
   */
  private static final int _SUFFICIENT_BUFFER_SIZE = 6000;

  // Split the HTML template around the content marker
  static
  {
    try
    {
      Reader in;
      InputStream input;
      input = FrameRedirectJSP.class.getResourceAsStream("FrameRedirectSource.html");

      if (input != null)
      {
        in = new InputStreamReader(input, "iso-8859-1");
        StringBuilder template = new StringBuilder(_SUFFICIENT_BUFFER_SIZE);
        char[] buffer = new char[_SUFFICIENT_BUFFER_SIZE];
        try
        {
          // a read may return less than the whole template
          for (int len; (len = in.read(buffer)) > 0;)
            template.append(buffer, 0, len);
        }
        finally
        {
          in.close();
        }
        String templateHtml = template.toString();
        // The split is at the last marker, so any earlier marker stays inside the start text.
        int contentIndex = templateHtml.lastIndexOf(_CONTENT_MARKER);
        _sContentStart = templateHtml.substring(0, contentIndex);
        _sContentEnd = templateHtml.substring(contentIndex + _CONTENT_MARKER.length());
      }
    }
    catch (IOException ioe)
    {
      // When reading fails, the start and end texts keep their null defaults.
      ioe.printStackTrace();
    }
  }
}
