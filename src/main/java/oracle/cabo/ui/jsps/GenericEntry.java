package oracle.cabo.ui.jsps;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

/**
 * Generic entry point for internal JSPs.
 *
 * The JSP is identified by passing a value in the "_t" (token)
 * parameter.
 */
public class GenericEntry
{
  /**
   * Define token string for JSP which forwards Fred requests
   */
  public static final String NEW_FRAME_REDIRECT_JSP = "fred";
  /**
   * Define token string for JSP which forwards FrameRedirect requests
   */
  public static final String OLD_FRAME_REDIRECT_JSP = "frameRedirect";
  /**
   * Define token string for the calendar dialog JSP
   */
  public static final String CALENDAR_DIALOG_JSP = "cd";
  /**
   * Define token string for the JavaScript cache JSP
   */
  public static final String JS_CACHE_JSP = "jsCache";
  /**
   * Define token string for the recoding Fred JSP
   */
  public static final String RECODING_FRAME_REDIRECT_JSP = "fredRC";

  /**
   * Process a request and return the response associated with it.
   * Will send a 400 error if a bogus request is passed.
   */
  public static void serviceGeneric(PageContext pageContext)
                  throws ServletException, IOException
  {
    ServletRequest request = pageContext.getRequest();
    String jspName = request.getParameter(__JSP_KEY_PARAM);
    service(pageContext, jspName);
  }

  /**
   * Process a request and return the response associated with it.
   * Will send a 400 error if a bogus request is passed.
   */
  public static void service(PageContext pageContext,
                             String jspName)
                  throws ServletException, IOException
  {

    if (NEW_FRAME_REDIRECT_JSP.equals(jspName))
    {
      FredJSP.service(pageContext);
    }
    else if (OLD_FRAME_REDIRECT_JSP.equals(jspName))
    {
      FrameRedirectJSP.service(pageContext);
    }
    else if (CALENDAR_DIALOG_JSP.equals(jspName))
    {
      CalendarDialogJSP.service(pageContext);
    }
    else if (JS_CACHE_JSP.equals(jspName))
    {
      JavaScriptCacheJSP.service(pageContext);
    }
    else if (RECODING_FRAME_REDIRECT_JSP.equals(jspName))
    {
      FredJSP.service(pageContext, true);
    }
    else
    {
      HttpServletResponse response = (HttpServletResponse)
                                     pageContext.getResponse();
      response.sendError(HttpServletResponse.SC_BAD_REQUEST);
    }
  }

  /**
   * Get the URL used to access the JSP entry-point.
   *
   * @param jspName the token of the JSP
   */
  public static String getJSP(String jspName)
  {
    StringBuffer sb = new StringBuffer(__JSP_NAME.length() + 1 +
                                       __JSP_KEY_PARAM.length() + 1 +
                                       jspName.length());

    sb.append(__JSP_NAME);
    sb.append('?');
    sb.append(__JSP_KEY_PARAM);
    sb.append('=');
    sb.append(jspName);

    return sb.toString();
  }

  static final String __JSP_KEY_PARAM = "_t";
  static final String __JSP_NAME = "a.jsp";

  // not instantiable
  private GenericEntry()
  {
  }
}
