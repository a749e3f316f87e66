/*
 * Requests example.jsp and bundleMistake.jsp from RenderSupport's shared server with a desktop
 * agent and checks what the JSP tags write. _get appends its query right after configName, so each
 * query passed is empty or starts with "&". The one-argument form names the registered xhtml
 * configuration. Passing an empty name leaves configName blank.
 */
package oracle.cabo.ui.jsps.tags;

import java.net.HttpURLConnection;

import oracle.cabo.test.RenderSupport;
import oracle.cabo.test.WebAppServer;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The example page and a page with a misplaced bundle tag, through HTTP.
 */
public class JspTagsTest
{
  @BeforeClass
  public static void start() throws Exception
  {
    RenderSupport.registerXhtml();
  }

  @Test
  public void testExamplePage() throws Exception
  {
    String html = _get("");
    assertTrue(html, html.matches("(?s).*<head>.*<title>Tag library example</title>.*</head>.*"));
    assertTrue(html, html.matches("(?s).*<form[^>]*name=\"demo\".*</form>.*"));
    assertTrue(html, html.contains("Save"));
    // textBinding="CANCEL_BUTTON_LABEL@blaf" reads the bundle tag's bundle
    assertTrue(html, html.contains("Cancel"));
    assertTrue(html, html.matches("(?s).*<input[^>]*name=\"step\"[^>]*>.*"));
    assertTrue(html, html.matches("(?s).*<td[^>]*headers=\"sortHeader\" abbr=\"Sort\"[^>]*>\\s*<img[^>]*m-sort.gif.*"));
    // the tags' attributes reach the HTML
    assertTrue(html, html.matches("(?s).*<img[^>]*longdesc=\"example.jsp\\?about=sort\" border=\"1\" ismap[^>]*>.*"));
    assertTrue(html, html.contains("onfocus=\"window.status='Save'\""));
    assertTrue(html, html.contains("MarlinCore.js"));
    assertTrue(html, html.contains("No case chosen."));
  }

  @Test
  public void testSwitcherRendersNamedChildren() throws Exception
  {
    for (String name : new String[]{"catch", "categories", "headerInstructions"})
    {
      // The show parameter names the child the switcher renders; once one is named, the fallback
      // text must be gone.
      String html = _get("&show=" + name);
      assertTrue(html, html.contains("The " + name + " child."));
      assertFalse(html, html.contains("No case chosen."));
    }
  }

  @Test
  public void testHideShowRoundTrip() throws Exception
  {
    // the default configuration: the browser look and feel
    String closed = _get("", "");
    assertTrue(closed, closed.contains("Show details"));
    assertTrue(closed, closed.contains("show"));
    assertTrue(closed, closed.contains("onfocus=\"window.status='Save'\""));
    assertFalse(closed, closed.contains("details</b>"));

    // The event=show request renders the same page disclosed, with the link text switched and the
    // hidden content shown.
    String open = _get("", "&event=show");
    assertTrue(open, open.contains("Hide details"));
    assertTrue(open, open.contains("<b>details</b>"));
  }

  @Test
  public void testBundleOutsideContainer() throws Exception
  {
    HttpURLConnection connection = RenderSupport.server().get("/bundleMistake.jsp");
    // The page fails with status 500, and the body carries the tag's message about where the
    // bundle tag must sit.
    assertEquals(500, connection.getResponseCode());
    assertTrue(WebAppServer.body(connection).contains("must be an immediate child of"));
  }

  private static String _get(String query) throws Exception
  {
    return _get("xhtml", query);
  }

  private static String _get(String configName, String query) throws Exception
  {
    HttpURLConnection connection = RenderSupport.server().get(
      "/example.jsp?configName=" + configName + query, "User-Agent", RenderSupport.DESKTOP);
    String html = WebAppServer.body(connection);
    // The body is read before the status check so that a failing status shows the page in the
    // assertion message.
    assertEquals(html, 200, connection.getResponseCode());
    return html;
  }
}
