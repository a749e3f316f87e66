package oracle.cabo.ui.jsps;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpUtils;
import javax.servlet.jsp.PageContext;

import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.share.util.CaboHttpUtils;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.ImportScriptBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.layout.FrameBean;
import oracle.cabo.ui.beans.layout.FrameBorderLayoutBean;
import oracle.cabo.ui.html.HTMLWebBean;

/**
 * JSP used for frame redirects (Fred = Frame Redirect).  Renders a
 * frameset whose single frame loads the redirect target, with page
 * reloads blocked until the target is loaded.
 */
class FredJSP
{
  /**
   * Process a request and render the redirect frameset for it.
   */
  public static void service(PageContext pageContext) throws IOException
  {
    service(pageContext, false);
  }

  /**
   * Process a request and render the redirect frameset for it,
   * recoding the query string if requested.
   */
  public static void service(PageContext pageContext, boolean recode) throws IOException
  {
    JspUtils.setContentType(pageContext);
    HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
    ServletRenderingContext rs = new ServletRenderingContext(pageContext);

    JspUtils.configureRenderingContext(pageContext, rs);

    //
    // Create document
    //
    DocumentBean document = new DocumentBean();
    BaseMutableUINode head = new HTMLWebBean("head");

    ImportScriptBean script = new ImportScriptBean();
    script.setNames(new String[]{"MarlinCore"});
    // Render marlin core first
    head.addIndexedChild(script);

    ScriptBean script2 = new ScriptBean();
    script2.setText(_BLOCK_RELOAD_TEXT);

    head.addIndexedChild(script2);
    document.setMetaContainer(head);

    FrameBean frameContents = new FrameBean();
    frameContents.setShortDesc("Content");
    frameContents.setHeight("100%");
    frameContents.setWidth("100%");

    //
    // recode the query string if requested
    //
    // a POST may carry every parameter in its body
    String queryString = (request.getQueryString() == null) ? "" : request.getQueryString();

    // remove the "_t" parameter
    queryString = _trimParameter(queryString, "_t=");

    // obtain submission encoding
    String enc = request.getParameter("enc");

    if (recode && enc != null && !enc.equalsIgnoreCase("UTF-8"))
    {
      queryString = _recodeQueryString(queryString, enc);
    }

    String redirect = request.getParameter("redirect");
    if (redirect != null && _isAllowedRedirect(redirect))
    {
      // remove the redirect parameter
      queryString = _trimParameter(queryString, "redirect=");
      frameContents.setSource(redirect + "?" + queryString);
    }
    else
    {
      String token = request.getParameter("_red");
      if (token != null)
      {
        // remove the redirect parameter as well (if present)
        queryString = _trimParameter(queryString, "_red=");
        frameContents.setSource("a.jsp?_t=" + token + "&" + queryString);
      }
    }

    FrameBorderLayoutBean layout = new FrameBorderLayoutBean();
    layout.setShortDesc("Content");
    layout.setCenter(frameContents);
    layout.setAttributeValue(UIConstants.ON_LOAD_ATTR,
                             _FRAMESET_ONLOAD_TEXT);
    layout.setAttributeValue(UIConstants.ON_UNLOAD_ATTR,
                             _FRAMESET_ONUNLOAD_TEXT);

    document.addIndexedChild(layout);

     // Render the document
    document.render(rs);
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

  private static final String _trimParameter(String original,
                                             String parameter)
  {
    int index = original.indexOf(parameter);
    if (index < 0)
      return original;

    // check for nested parameters; check previous char if not first parameter
    while (index > 0 && original.charAt(index-1) != '&')
    {
      index = original.indexOf(parameter, index + parameter.length());

      // if no more occurrences, return original String
      if (index < 0)
        return original;
    }


    int next = original.indexOf('&', index+parameter.length());
    if (index > 0)
      index--; // back up to remove preceding '&'

    if (next < 0)
    {
      // nothing remaining after parameter
      return original.substring(0, index);
    }
    else  if (index == 0)
    {
      // parameter is at start
      return original.substring(next+1);
    }

    return original.substring(0, index) + original.substring(next);
  }

  private static String _recodeQueryString(String queryString, String encoding)
    throws IOException
  {
    // recode the query string
    StringBuffer sb = new StringBuffer(queryString.length());
    // use HttpUtils to enable us to iterate over parameters
    Hashtable map = HttpUtils.parseQueryString(queryString);
    Enumeration names = map.keys();
    boolean isFirst = true;

    // iterate over each parameter
    while (names.hasMoreElements())
    {
      String name = (String)names.nextElement();
      Object value = map.get(name);

      // handle multiple-values, such as form checkboxes
      if (value instanceof String[])
      {
        String[] array = (String[])value;
        for (int i=0; i < array.length; i++)
        {
          _recodeParameter(sb, name, array[i], encoding, isFirst);
          isFirst = false;
        }
      }
      else
      {
        _recodeParameter(sb, name, value.toString(), encoding, isFirst);
        isFirst = false;
      }
    }
    return sb.toString();
  }

  private static void _recodeParameter(
                      StringBuffer sb,
                      String name,
                      String value,
                      String encoding,
                      boolean isFirst)
    throws IOException
  {
    String decoded = CaboHttpUtils.decodeRequestParameter(value, "UTF-8", null);

    // append name/value pair
    if (!isFirst)
      sb.append("&");

    // encode name
    EncoderUtils.appendUIXQueryParameter(sb, name);
    sb.append('=');
    EncoderUtils.appendUIXQueryParameter(sb, decoded);
  }

  // Turn off any page reloads until a real page is loaded into
  // the target frame
  private static final String _BLOCK_RELOAD_TEXT =
    "document.onkeydown=_noReload;var _blockReload=1;";

  private static final String _FRAMESET_ONLOAD_TEXT =
    "window.document.title=window.frames[0].document.title; _sizeWin(window.frames[0],0,25)";

  private static final String _FRAMESET_ONUNLOAD_TEXT =
    "_checkUnload(event)";
}
