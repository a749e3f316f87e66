package oracle.cabo.servlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.ui.data.PageEventDataObject;
import oracle.cabo.test.RenderSupport;
import oracle.cabo.test.WebAppServer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The example page through the controller: an application subclass at /test/* (its event handler
 * sets the session user and, for "go", a UIEventResult) and the web.xml mapping /uix/*.
 */
public class BajaServletTest
{
  @BeforeClass
  public static void start() throws Exception
  {
    RenderSupport.registerXhtml();
    _server = new WebAppServer(Map.of("/test/*", new AppServlet(), "/enc/*", new BajaServlet()
    {
      // writes the URL of a page whose name has a space, then the request's page name
      protected void service(HttpServletRequest request, HttpServletResponse response)
        throws IOException
      {
        BajaContext context = new BajaContext(this, request, response);
        response.getWriter().print(context.getPageEncoder().encodePageURL(new Page("a b")) +
                                   " " + context.getPage().getName());
      }
    }));
  }

  @AfterClass
  public static void stop() throws Exception
  {
    _server.stop();
  }

  @Test
  public void testExamplePage() throws Exception
  {
    PrintStream err = System.err;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    String first;
    try
    {
      System.setErr(new PrintStream(log, true));
      first = _get("/test/example?_p.color=red&_s.count=3&q=hello&rows:length=1" +
                   "&rows:0:name=Ann&event=login&user=alice");
    }
    finally
    {
      System.setErr(err);
    }

    assertTrue(first, first.contains("red") && first.contains("hello") &&
                      first.contains("Ann") && first.contains("alice"));
    assertTrue(first, first.matches("(?s).*count: \\s*(<[^>]*>\\s*)*3.*"));
    assertTrue(first, first.contains(_sTempDir));
    assertFalse(first, first.contains("handled") || first.contains("Page event q: hello"));
    // the unknown key pageEvent: empty, and logged
    assertTrue(log.toString(), log.toString().contains("Unknown DataObject"));
    // the page's own URL, the event link (request URL + event), the page URL link
    assertTrue(first, first.matches("(?s).*/app/test/example\\?_p.color=red&_s.count=3(?!&).*"));
    assertTrue(first, first.contains("href=\"/app/test/example?event=go\""));
    String other = "/app/test/other?_p.color=red&_s.count=3&event=visit";
    assertTrue(first, first.contains("href=\"" + other + "\""));
    // selected page, and the included page's content (rendered as the selected one)
    assertTrue(first, first.matches("(?s).*Selected: \\s*(<[^>]*>\\s*)*true.*"));
    assertTrue(first, first.matches("(?s).*other page; selected: \\s*(<[^>]*>\\s*)*true.*"));

    String second = _get("/test/example?_p.color=blue&q=bye&rows:length=2&rows:0:name=Bob" +
                         "&rows:1:name=Cy&event=go&user=bob");
    assertTrue(second, second.contains("blue") && second.contains("Bob") &&
                       second.contains("bob") && second.contains("handled go"));
    assertFalse(second, second.contains("red") || second.contains("Ann") ||
                        second.contains("alice"));
    // the UIEventResult's provider answers pageEvent before the controller's keys
    assertTrue(second, second.matches("(?s).*Page event q: \\s*(<[^>]*>\\s*)*bye.*"));

    // the links lead back to the controller with their page and event
    assertTrue(_get("/test/example?event=go").contains("handled go"));
    String visited = _get(other.substring(4));
    assertTrue(visited, visited.contains("other page") && visited.contains("visited other"));
    assertFalse(visited, visited.contains("This page"));

    // web.xml's mapping; unknown pages are not found
    assertTrue(_get("/uix/example?q=plain").contains("plain"));
    assertEquals(404, _server.get("/uix/missing").getResponseCode());
  }

  @Test
  public void testPageNameRoundTrip() throws Exception
  {
    String url = WebAppServer.body(_server.get("/enc/x")).split(" ")[0];
    assertEquals(url + " a b", WebAppServer.body(_server.get(url.substring(4))));
  }

  private static String _get(String path) throws Exception
  {
    return WebAppServer.body(_server.get(path, "User-Agent", RenderSupport.DESKTOP))
      .replace("&amp;", "&").replaceAll(";jsessionid=[^?\"<]*", "");
  }

  public static class AppServlet extends BajaServlet
  {
    public void init() throws ServletException
    {
      super.init();
      _sTempDir = String.valueOf(
        getServletContext().getAttribute("javax.servlet.context.tempdir"));
    }

    public String getInitParameter(String name)
    {
      return "configuration".equals(name) ? "xhtml" : super.getInitParameter(name);
    }

    protected EventResult handleEvent(BajaContext context, Page page, final PageEvent event)
    {
      context.getServletRequest().getSession().setAttribute("user", event.getParameter("user"));
      if ("visit".equals(event.getName()))
      {
        EventResult result = new EventResult();
        result.setProperty("message", "visited " + page.getName());
        return result;
      }
      if (!"go".equals(event.getName()))
        return null;

      EventResult result = new UIEventResult(new DataProvider()
      {
        public void init(RenderingContext context)
        {
        }

        public DataObject getDataObject(RenderingContext context, String ns, String name)
        {
          return "pageEvent".equals(name) ? new PageEventDataObject(event) : null;
        }

        public void cleanup(RenderingContext context)
        {
        }
      });
      result.setProperty("message", "handled go");
      return result;
    }
  }

  private static WebAppServer _server;
  private static volatile String _sTempDir;
}
