package oracle.cabo.servlet;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.xml.sax.SAXException;

import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaParserFactory;
import oracle.cabo.servlet.ui.UINodePageDescription;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.xml.parse.UIParser;

/**
 * The page-flow controller: serves <code>&lt;servlet path&gt;/&lt;page name&gt;</code> by
 * rendering the XML page <code>/WEB-INF/uix/&lt;page name&gt;.uix</code> of the web
 * application, after handleEvent for a request carrying an "event" parameter. The date field's
 * button without scripting (event "date", type "pre") is sent to the calendar dialog, whose days
 * bring the event "date" with the day (value) back to the page.
 */
public class BajaServlet extends HttpServlet
{
  public void init() throws ServletException
  {
    new BajaParserFactory().registerSelf(UIParser.getParserManager());
  }

  protected void service(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    BajaContext context = new BajaContext(this, request, response);
    request = context.getServletRequest();
    Page page = context.getPage();
    PageDescription description = (page == null) ? null :
      (PageDescription)context.getService(PageDescription.class, page);
    if (description == null)
    {
      response.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }

    String event = request.getParameter(PageEncoder.EVENT_PARAM);
    if ("date".equals(event) && "pre".equals(request.getParameter("type")))
    {
      Map<String, String> parameters = new LinkedHashMap<String, String>();
      for (String name : _CALENDAR_PARAMETERS)
        parameters.put(name, request.getParameter(name));
      parameters.put("uri", context.getPageEncoder().encodePageURL(page));
      response.sendRedirect(context.getPageEncoder().encodePageAndEvent(
        request.getParameter("jspDir") + "a.jsp?_t=cd", null, null, parameters));
      return;
    }

    if (event != null)
      EventResult.setEventResult(context, handleEvent(context, page, new PageEvent(event, request)));

    response.setContentType("text/html;charset=UTF-8");
    description.render(context, page);
  }

  /**
   * Handles the request's event for the page and returns its result (null = none); application
   * subclasses override it (this one returns null).
   */
  protected EventResult handleEvent(BajaContext context, Page page, PageEvent event)
    throws ServletException
  {
    return null;
  }

  /**
   * Returns the description of the page parsed from its XML page, or null when it has none (or
   * it does not parse, after logging).
   */
  PageDescription getPageDescription(BajaContext context, Page page)
  {
    InputStream in = getServletContext().getResourceAsStream(
      _PAGE_DIRECTORY + page.getName() + _PAGE_SUFFIX);
    if (in == null)
      return null;

    try (InputStream stream = in)
    {
      UINode root = UIParser.parse(stream, context.getErrorLog());
      return (root == null) ? null : new UINodePageDescription(root);
    }
    catch (IOException | SAXException e)
    {
      context.getErrorLog().log("Page " + page.getName() + " does not parse", e,
                                ErrorLog.ERROR);
      return null;
    }
  }

  private static final String _PAGE_DIRECTORY = "/WEB-INF/uix/";
  private static final String _PAGE_SUFFIX = ".uix";
  // what the date field's button sends that the calendar dialog reads
  private static final String[] _CALENDAR_PARAMETERS =
  {
    "source", "minValue", "maxValue", "ptn", "dStl", "enc", "loc", "tzOffset", "configName",
    "contextURI"
  };
}
