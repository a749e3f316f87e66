/*
 * Drives hgrid.jsp over HTTP on RenderSupport's shared server. Each step reads the HGridProxy
 * script of the previous page and replays, as a GET, what its form "main" would submit. Expansion
 * and focus travel only in the state, root and node parameters of each request. Each response's
 * state then feeds the next step, so the order of the calls below matters.
 */
package oracle.cabo.ui.jsps.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.test.RenderSupport;
import oracle.cabo.test.WebAppServer;

import org.junit.Test;

/**
 * hgrid.jsp through HTTP, each event sent as the page's HGridProxy submits its form.
 */
public class HGridPageTest
{
  @Test
  public void testExpandCollapseFocusAndAll() throws Exception
  {
    String html = _get("/hgrid.jsp");
    assertTrue(html, html.contains("<a>Reports</a>") && html.contains("<a>Letters</a>"));
    assertFalse(html, html.contains("<a>2023</a>"));
    assertTrue(html, html.contains("<form name=\"main\" method=\"get\" action=\"/app/hgrid.jsp\""));
    assertTrue(html, html.matches("(?s).*<input type=\"hidden\" name=\"event\">.*name=\"node\">.*"));

    // Expanding node 1 shows Reports' children; following the same link on the expanded page
    // collapses them again.
    String expanded = _follow(html, "expandNode(1)");
    assertTrue(expanded, expanded.contains("<a>2023</a>") && expanded.contains("<a>2024</a>"));
    String collapsed = _follow(expanded, "expandNode(1)");
    assertFalse(collapsed, collapsed.contains("<a>2023</a>"));

    // focus on Reports: its subtree only, with breadcrumbs back to Documents
    String focused = _follow(expanded, "focusNode(1)");
    assertFalse(focused, focused.contains("<a>Letters</a>"));
    assertTrue(focused, focused.contains("<a href=\"javascript:files_hg.focusNode(0);\">Documents</a>"));
    assertTrue(focused, focused.contains("<a>2023</a>") && !focused.contains("<a>Q4</a>"));

    assertTrue(focused, focused.contains(">Expand All</a>") && focused.contains(">Collapse All</a>"));
    String all = _follow(focused, "expandAll(true)");
    assertTrue(all, all.contains("<a>Q4</a>") && all.contains(">Documents</a>"));
    String none = _follow(all, "expandAll(false)");
    assertFalse(none, none.contains("<a>2023</a>") || none.contains("<a>Q4</a>"));
    assertTrue(none, none.contains("<a>Reports</a>") && none.contains(">Documents</a>"));

    // a focus event that carries no saved state starts from the default state
    assertTrue(_get("/hgrid.jsp?event=focus&source=files").contains("<a>Reports</a>"));
  }

  // Sends what the link calling files_hg.<call> submits: the form "main" (GET to hgrid.jsp) with
  // the proxy's event, source, state, root and node
  private static String _follow(String html, String call) throws Exception
  {
    assertTrue(html, html.contains("href=\"javascript:files_hg." + call));
    // Group 1 is the saved state and group 2 the current root index, both read from the proxy's
    // constructor call.
    Matcher proxy = Pattern.compile(
      "files_hg = new HGridProxy\\('files','([^']*)',(\\d+),'','main',1\\);").matcher(html);
    assertTrue(html, proxy.find());
    Matcher m = Pattern.compile("(\\w+)\\((\\w+)\\)").matcher(call);
    // The call must have the form name(word); otherwise matches() fails and the group calls below
    // throw IllegalStateException.
    m.matches();
    // "expandNode(1)" sends event=expand with node=1 and keeps the root. "focusNode(1)" sends
    // event=focus with root=1 and an empty node. "expandAll(true)" and "expandAll(false)" send
    // expandAll or collapseAll.
    String event = "expand", root = proxy.group(2), node = "";
    if (m.group(1).equals("expandNode"))
      node = m.group(2);
    else if (m.group(1).equals("focusNode"))
    {
      event = "focus";
      root = m.group(2);
    }
    else
      event = m.group(2).equals("true") ? "expandAll" : "collapseAll";
    return _get("/hgrid.jsp?event=" + event + "&source=files&state=" + proxy.group(1) +
                "&root=" + root + "&node=" + node);
  }

  private static String _get(String path) throws Exception
  {
    HttpURLConnection connection =
      RenderSupport.server().get(path, "User-Agent", RenderSupport.DESKTOP);
    String html = WebAppServer.body(connection);
    // The body is read before the status check so that a failing status shows the page in the
    // assertion message.
    assertEquals(html, 200, connection.getResponseCode());
    return html;
  }
}
