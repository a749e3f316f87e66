/*
 * Requests /jsps/a.jsp with different _t tokens from a server that has no extra servlets, and
 * checks each internal page's HTML, scripts and headers. The XHTML configuration is registered
 * first because the page requests name configName=xhtml. _get asserts the expected status, using
 * the query as the failure message, before returning the body.
 */
package oracle.cabo.ui.jsps;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import oracle.cabo.test.RenderSupport;
import oracle.cabo.test.WebAppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The internal pages behind a.jsp?_t=, requested over HTTP.
 */
public class GenericEntryTest
{
  @BeforeClass
  public static void start() throws Exception
  {
    RenderSupport.registerXhtml();
    _server = new WebAppServer(Collections.emptyMap());
  }

  @AfterClass
  public static void stop() throws Exception
  {
    _server.stop();
  }

  @Test
  public void testCalendarDialog() throws Exception
  {
    String html = _get("cd&loc=de&configName=xhtml", 200);
    // The expected heading is the current month in the German locale, formatted when the test
    // runs, which is what loc=de should make the dialog print when no value is given.
    String month = new SimpleDateFormat("MMMM yyyy", Locale.GERMAN).format(new Date());
    assertTrue(html, html.contains(month));
    assertTrue(html, html.contains("<title>Datum ausw\u00e4hlen</title>"));
    assertTrue(html, html.matches("(?s).*<button[^>]*doCancel\\(\\)[^>]*>Abbrechen</button>.*"));

    // 15 March 2021, selectable from the 10th to the 20th (noon UTC)
    html = _get("cd&loc=de&configName=xhtml&value=1615809600000&minValue=1615377600000" +
                "&maxValue=1616241600000", 200);
    assertTrue(html, html.contains("M\u00e4rz 2021"));
    // The value lies between minValue and maxValue, and the bounds are expected to be inclusive:
    // days 10 and 20 are selectDate links.
    assertTrue(html, html.matches("(?s).*selectDate\\(\\d+\\)\"[^>]*>(<b>)?10<.*"));
    assertTrue(html, html.matches("(?s).*selectDate\\(\\d+\\)\"[^>]*>(<b>)?20<.*"));
    // The days just outside the range, 9 and 21, are expected as plain cells with no link.
    assertTrue(html, html.matches("(?s).*<td[^>]*>9</td>.*"));
    assertTrue(html, html.matches("(?s).*<td[^>]*>21</td>.*"));
  }

  @Test
  public void testFrameRedirect() throws Exception
  {
    String html = _get("fred&redirect=page.jsp&a=1&configName=xhtml", 200);
    // Parameters other than _t and redirect are passed on to the frame's URL, so a=1 and
    // configName follow page.jsp, with the ampersand escaped in the attribute.
    assertTrue(html, html.contains("<frame title=\"Content\" src=\"page.jsp?a=1&amp;configName=xhtml\""));
    assertTrue(html, html.contains("document.onkeydown=_noReload;var _blockReload=1;"));
    assertTrue(html, html.contains("onunload=\"_checkUnload(event)\""));
    // The frameset calls these handlers, so the test also checks that MarlinCore.js, served by the
    // same webapp, defines them.
    String script = WebAppServer.body(_server.get("/jsLibs/MarlinCore.js"));
    for (String f : new String[]{"_noReload(", "_checkUnload(", "_sizeWin("})
      assertTrue(f, script.contains("function " + f));

    // a script URL never becomes the frame's source
    html = _get("fred&redirect=javascript:alert(1)&configName=xhtml", 200);
    assertTrue(html, html.contains("<frame"));
    assertFalse(html, html.contains("src=\"javascript"));

    // the old form writes the template around the frameset
    html = _get("frameRedirect&redirect=page.jsp&configName=xhtml", 200);
    assertTrue(html, html.matches(
      "(?s)<html>.*function _checkUnload\\(event\\).*</head>\\s*<frameset.*" +
      "src=\"page.jsp\\?_t=frameRedirect&amp;redirect=page.jsp&amp;configName=xhtml\".*" +
      "</frameset>\\s*</html>\\s*"));
  }

  @Test
  public void testRecodingFrameRedirect() throws Exception
  {
    // a UTF-8 query is passed on in the page's encoding
    String html = _get("fredRC&enc=ISO-8859-1&redirect=p.jsp&x=%C3%A4&configName=xhtml", 200);
    // %C3%A4 is the UTF-8 form of ä; in ISO-8859-1 that character is the single byte E4, so the
    // frame URL carries %E4.
    assertTrue(html, html.matches("(?s).*<frame [^>]*src=\"p.jsp\\?[^\"]*x=%E4.*"));
  }

  @Test
  public void testScriptCache() throws Exception
  {
    HttpURLConnection connection = _server.get("/jsps/a.jsp?_t=jsCache&configName=xhtml");
    assertTrue(WebAppServer.body(connection).contains("var cached=new Object();"));
    assertEquals("public", connection.getHeaderField("Cache-Control"));
    // A 365-day year in milliseconds is 31,536,000,000. Expires must fall within ten minutes
    // (600,000 ms) of now plus that year. A missing header reads as 0 and fails the check.
    long year = 365L * 24 * 60 * 60 * 1000;
    long expires = connection.getHeaderFieldDate("Expires", 0);
    assertTrue(Math.abs(expires - System.currentTimeMillis() - year) < 600000);
  }

  @Test
  public void testBadToken() throws Exception
  {
    _get("nothing", 400);
    // A request with no _t at all is also answered with 400.
    assertEquals(400, _server.get("/jsps/a.jsp").getResponseCode());
  }

  private static String _get(String query, int status) throws Exception
  {
    HttpURLConnection connection =
      _server.get("/jsps/a.jsp?_t=" + query, "User-Agent", RenderSupport.DESKTOP);
    assertEquals(query, status, connection.getResponseCode());
    return WebAppServer.body(connection);
  }

  private static WebAppServer _server;
}
