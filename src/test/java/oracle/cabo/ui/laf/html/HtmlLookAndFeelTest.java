/*
 * Registers HtmlLookAndFeel under the name html once before the tests, points RenderSupport at it,
 * and then renders component trees and checks the HTML text. The first test serves a small page
 * from a local HttpServer, so urlInclude has a real URL to fetch; the server is stopped in finally
 * whether or not rendering throws. The frames test compares the _NETSCAPE agent with the desktop
 * agent, and the last test checks a partial link and a partial submit button inside a form.
 */
package oracle.cabo.ui.laf.html;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

import oracle.cabo.test.RenderSupport;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.NameAndAgentScorer;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HtmlLookAndFeelTest
{
  @BeforeClass
  public static void register()
  {
    LookAndFeelManager.getDefaultLookAndFeelManager().registerLookAndFeel(
      new NameAndAgentScorer("html", null, null, null, null), new HtmlLookAndFeel());
    RenderSupport.configure("html", "html");
  }

  @Test
  public void testDocumentLayoutAndControls() throws Exception
  {
    // Port 0 lets the system pick a free port and a backlog of 0 takes the system default; the
    // chosen port is read back to build otherURL.
    HttpServer other = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    other.createContext("/other", exchange ->
    {
      byte[] body = "<p>from another page</p>".getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
      // The fixed length sent here must match the bytes written next, or the response is cut short
      // or left incomplete.
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    other.start();
    String otherURL = "http://localhost:" + other.getAddress().getPort() + "/other";

    String html;
    try
    {
      html = RenderSupport.render("html", RenderSupport.DESKTOP, context ->
      {
        MarlinBean document = new MarlinBean("document");
        MarlinBean layout = _add(document, new MarlinBean("borderLayout"));

        MarlinBean cell = _add(layout, new MarlinBean("cellFormat"));
        cell.setAttributeValue(UIConstants.WRAPPING_DISABLED_ATTR, Boolean.TRUE);
        // Expected in the output as a td carrying nowrap followed by width="40".
        cell.setAttributeValue(UIConstants.WIDTH_ATTR, "40");

        MarlinBean prompt = _add(layout, new MarlinBean("messagePrompt"));
        prompt.setAttributeValue(UIConstants.PROMPT_ATTR, "Name");

        MarlinBean area = _add(layout, new MarlinBean("textInput"));
        area.setAttributeValue(UIConstants.NAME_ATTR, "notes");
        area.setAttributeValue(UIConstants.ROWS_ATTR, Integer.valueOf(3));
        MarlinBean hardArea = _add(layout, new MarlinBean("textInput"));
        hardArea.setAttributeValue(UIConstants.ROWS_ATTR, Integer.valueOf(2));
        // Set by its plain string name, and expected to replace the soft default rather than add a
        // second wrap attribute.
        hardArea.setAttributeValue("wrap", "hard");
        // No ROWS, so this textInput is written as an input, which must carry no wrap attribute.
        MarlinBean field = _add(layout, new MarlinBean("textInput"));
        field.setAttributeValue(UIConstants.NAME_ATTR, "city");

        _add(layout, new MarlinBean("urlInclude")).setAttributeValue(UIConstants.SOURCE_ATTR,
                                                                     otherURL);

        MarlinBean verbose = _add(layout, new MarlinBean("verbose"));
        _add(verbose, new MarlinBean("verboseNote")).setAttributeValue(UIConstants.TEXT_ATTR,
                                                                       "spacing");
        _add(verbose, new MarlinBean("spacer"));
        return document;
      });
    }
    finally
    {
      // stop(0) returns without waiting for open exchanges; in finally, so a failed render still
      // frees the port.
      other.stop(0);
    }

    // document: HTML lang, no XHTML namespace
    assertTrue(html, html.matches("(?s).*<html lang=\"[a-z]{2}.*"));
    assertFalse(html, html.contains("xmlns="));
    // borderLayout: IE's own margin taken off the indent
    assertTrue(html, html.contains("margin-left:2px"));
    // cellFormat: presentational attributes
    assertTrue(html, html.matches("(?s).*<td[^>]* nowrap[^>]* width=\"40\".*"));
    // messagePrompt (this look and feel has no icons, so only the prompt shows)
    assertTrue(html, html.contains("<span>Name</span>"));
    // textInput: a textarea wraps softly unless told otherwise
    assertTrue(html, html.matches("(?s).*<textarea[^>]*name=\"notes\"[^>]*wrap=\"soft\".*"));
    assertTrue(html, html.matches("(?s).*<textarea[^>]*wrap=\"hard\">.*"));
    assertFalse(html, html.matches("(?s).*<textarea[^>]*wrap=\"hard\"[^>]*wrap=.*"));
    assertFalse(html, html.matches("(?s).*<input[^>]*name=\"city\"[^>]*wrap.*"));
    // urlInclude
    assertTrue(html, html.contains("<p>from another page</p>"));
    // verbose: the note, and "None" rows spanning the two columns
    assertTrue(html, html.contains("Test: spacing"));
    assertTrue(html, html.contains("Node:  spacer"));
    assertTrue(html, html.contains("<td colspan=\"2\" align=\"left\">None</td>"));
    // The None rows span exactly two columns, never three.
    assertFalse(html, html.contains("colspan=\"3\""));
  }

  @Test
  public void testNetscapeFrames() throws Exception
  {
    String html = RenderSupport.render("html", _NETSCAPE, context ->
    {
      MarlinBean frames = new MarlinBean("frameBorderLayout");
      MarlinBean center = new MarlinBean("frame");
      center.setAttributeValue(UIConstants.SOURCE_ATTR, "main.html");
      frames.setNamedChild("center", center);
      return frames;
    });

    // The content row comes first and a zero-height row follows, and the frameset has an onresize
    // handler.
    assertTrue(html, html.matches("(?s)\\s*<frameset rows=\"\\*,0\"[^>]*onresize=.*"));
    assertTrue(html, html.matches("(?s).*<frame[^>]*src=\"main.html[^\"]*\"[^>]*marginwidth=\"5\".*"));
    // The extra frame, named _uixJS, loads the a.jsp jsCache page and is the last one inside the
    // frameset.
    assertTrue(html, html.matches(
      "(?s).*<frame[^>]*name=\"_uixJS\"[^>]*src=\"/app/jsps/a.jsp\\?_t=jsCache\".*</frameset>\\s*"));

    String desktop = RenderSupport.render("html", RenderSupport.DESKTOP, context ->
    {
      MarlinBean frames = new MarlinBean("frameBorderLayout");
      frames.setNamedChild("center", new MarlinBean("frame"));
      return frames;
    });
    // The desktop agent gets no _uixJS frame, unlike the _NETSCAPE agent above.
    assertFalse(desktop, desktop.contains("_uixJS"));
  }

  @Test
  public void testTemplates() throws Exception
  {
    String html = RenderSupport.render("html", RenderSupport.DESKTOP, context ->
    {
      MarlinBean form = new MarlinBean("form");
      form.setAttributeValue(UIConstants.NAME_ATTR, "f1");
      MarlinBean link = _add(form, new MarlinBean("partialLink"));
      link.setAttributeValue(UIConstants.TEXT_ATTR, "Next rows");
      link.setAttributeValue(UIConstants.DESTINATION_ATTR, "rows.jsp?start=10");
      MarlinBean button = _add(form, new MarlinBean("partialSubmitButton"));
      button.setAttributeValue(UIConstants.TEXT_ATTR, "Refresh");
      button.setAttributeValue(UIConstants.NAME_ATTR, "refresh");
      return form;
    });

    // The pattern allows extra text between rows.jsp and ?start=10, so the destination's query
    // must survive in the href.
    assertTrue(html, html.matches("(?s).*<a[^>]*href=\"rows.jsp[^\"]*\\?start=10\"[^>]*>Next rows</a>.*"));
    assertTrue(html, html.matches("(?s).*<(button|input)[^>]*type=\"submit\".*Refresh.*"));
    // The partial button submits form f1 with its name refresh as the source.
    assertTrue(html, html.contains("submitForm('f1',1,{'source':'refresh'})"));
  }

  /**
   * Returns the child typed as MarlinBean, so callers can add it and set its attributes in one
   * expression.
   */
  private static MarlinBean _add(MutableUINode parent, MarlinBean child)
  {
    parent.addIndexedChild(child);
    return child;
  }

  private static final String _NETSCAPE = "Mozilla/4.79 [en] (Windows NT 5.0; U)";
}
