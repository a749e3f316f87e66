package oracle.cabo.servlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
 * sets the session user and, for "go", a UIEventResult), the same under the default
 * configuration at /pda/* and the web.xml mapping /uix/*.
 */
public class BajaServletTest
{
  @BeforeClass
  public static void start() throws Exception
  {
    RenderSupport.registerXhtml();
    _server = new WebAppServer(Map.of("/test/*", new AppServlet("xhtml"),
                                      "/pda/*", new AppServlet(null), "/enc/*", new BajaServlet()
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

  @Test
  public void testPdaButtonsThroughController() throws Exception
  {
    String page = _get("/pda/example?_s.count=3", RenderSupport.PDA);
    StringBuilder form = new StringBuilder("/pda/example?_s.count=3");
    Matcher hidden = Pattern.compile("type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(page);
    while (hidden.find())
      form.append('&').append(hidden.group(1)).append('=').append(_encode(hidden.group(2)));

    // the LOV field's submit button: its name's event and source reach handleEvent
    assertTrue(page, _submit(page, form, "lov").contains("lov who null"));
    // an image button's name comes with ".x" and ".y" after it
    String image = "event=sort&source=t&value=name";
    assertTrue(_get("/pda/example?" + _encode(image + ".x") + "=3&" + _encode(image + ".y") + "=4",
                    RenderSupport.PDA).contains("sort t name<"));

    // the date field's button leads to the calendar dialog, whose day brings its value back
    String calendar = _submit(page, form, "date");
    assertTrue(calendar, calendar.contains("<title>Pick a Date</title>"));
    Matcher day = Pattern.compile(
      "href=\"/app/pda/example\\?(_s.count=3&event=date&value=(\\d+))\">17<").matcher(calendar);
    assertTrue(calendar, day.find());
    String back = _get("/pda/example?" + day.group(1), RenderSupport.PDA);
    assertTrue(back, back.contains("date null " + day.group(2)));
  }

  // Sends the form's hidden values with the button whose name holds the event, as a PDA does
  private static String _submit(String page, CharSequence form, String event) throws Exception
  {
    Matcher button = Pattern.compile("type=\"submit\" name=\"(event=" + event + "[^\"]*)\"")
                            .matcher(page);
    assertTrue(page, button.find());
    return _get(form + "&" + _encode(button.group(1)) + "=", RenderSupport.PDA);
  }

  private static String _encode(String text)
  {
    return URLEncoder.encode(text, StandardCharsets.UTF_8);
  }

  private static String _get(String path) throws Exception
  {
    return _get(path, RenderSupport.DESKTOP);
  }

  private static String _get(String path, String agent) throws Exception
  {
    return WebAppServer.body(_server.get(path, "User-Agent", agent))
      .replace("&amp;", "&").replaceAll(";jsessionid=[^?\"<]*", "");
  }

  public static class AppServlet extends BajaServlet
  {
    public AppServlet(String configuration)
    {
      _configuration = configuration;
    }

    public void init() throws ServletException
    {
      super.init();
      _sTempDir = String.valueOf(
        getServletContext().getAttribute("javax.servlet.context.tempdir"));
    }

    public String getInitParameter(String name)
    {
      return "configuration".equals(name) ? _configuration : super.getInitParameter(name);
    }

    protected EventResult handleEvent(BajaContext context, Page page, final PageEvent event)
    {
      context.getServletRequest().getSession().setAttribute("user", event.getParameter("user"));
      if (!"go".equals(event.getName()))
      {
        EventResult result = new EventResult();
        result.setProperty("message", "visit".equals(event.getName()) ? "visited " + page.getName() :
          event.getName() + " " + event.getParameter("source") + " " + event.getParameter("value"));
        return result;
      }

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

    private final String _configuration;
  }

  private static WebAppServer _server;
  private static volatile String _sTempDir;
}
