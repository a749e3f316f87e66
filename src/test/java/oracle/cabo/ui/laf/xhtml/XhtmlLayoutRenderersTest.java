/*
 * Renders bean trees in the xhtml look and feel and compares the output with expected strings and
 * patterns. Trees are built in the render lambda, with _text for styled text and _frame for
 * frames. Patterns begin with (?s) so .* crosses line breaks, and String.matches must match the
 * whole output. The tests cover the document shell with its head, stylesheet and script imports,
 * layout beans, text, links, images, media, try and catch, the labeled field layout and the frame
 * border layout.
 */
package oracle.cabo.ui.laf.xhtml;

import oracle.cabo.test.RenderSupport;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.HeadBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.ImportScriptBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.FrameBean;
import oracle.cabo.ui.beans.layout.FrameBorderLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Pages in the XHTML look and feel: document, layouts, text, links, images, scripts, frames
 * and labeled fields.
 */
public class XhtmlLayoutRenderersTest
{
  @BeforeClass
  public static void register()
  {
    RenderSupport.registerXhtml();
  }

  @Test
  public void testDocumentHeadScriptsAndLibrariesOnce() throws Exception
  {
    String html = RenderSupport.render("xhtml", RenderSupport.DESKTOP, context ->
    {
      DocumentBean document = new DocumentBean();
      HeadBean head = new HeadBean();
      head.setAttributeValue(UIConstants.TITLE_ATTR, "Orders");
      document.setMetaContainer(head);
      BodyBean body = new BodyBean();
      body.setAttributeValue(UIConstants.ON_LOAD_ATTR, "init()");
      document.addIndexedChild(body);
      ImportScriptBean imports = new ImportScriptBean();
      // TableProxy is imported here and again below, and the assertions expect its script tag only
      // once.
      imports.setNames(new String[] { "TableProxy", "Extra" });
      body.addIndexedChild(imports);
      ImportScriptBean again = new ImportScriptBean();
      again.setNames(new String[] { "TableProxy" });
      body.addIndexedChild(again);
      ScriptBean script = new ScriptBean();
      // The < inside the script is expected to stay unescaped within the script element.
      script.setText("var a = 1 < 2;");
      body.addIndexedChild(script);
      return document;
    });

    // matches must cover the whole string, so the output has to begin with the html element, then
    // the head with its title, then the body with its onload.
    assertTrue(html, html.matches("(?s)<html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"en[^\"]*\">"
                                  + "<head><title>Orders</title>.*</head><body onload=\"init\\(\\)\">.*"));
    assertTrue(html, html.matches("(?s).*<link rel=\"stylesheet\" type=\"text/css\" href=\"[^\"]*/styles/blaf.css\">.*"));
    // MarlinCore first, then each library once
    assertTrue(html, html.matches("(?s).*jsLibs/MarlinCore.js.*jsLibs/TableProxy.js.*jsLibs/Extra.js.*"));
    // split counts occurrences: one TableProxy.js gives two pieces, so minus one must equal 1.
    // This holds only while the output does not end with the name, since split drops trailing
    // empty pieces.
    assertEquals(html, 1, html.split("TableProxy.js").length - 1);
    assertEquals(html, 1, html.split("MarlinCore.js").length - 1);
    assertTrue(html, html.contains("<script type=\"text/javascript\">var a = 1 < 2;</script>"));
  }

  @Test
  public void testLayoutsAndCells() throws Exception
  {
    String html = RenderSupport.render("xhtml", RenderSupport.DESKTOP, context ->
    {
      // Top and start are named children. The indexed children added below are expected in the
      // 100%-wide cell beside the SIDE cell.
      MarlinBean border = new MarlinBean("borderLayout");
      border.setNamedChild("top", _text("TOP"));
      border.setNamedChild("start", _text("SIDE"));

      StackLayoutBean stack = new StackLayoutBean();
      stack.setSeparator(_text("SEP"));
      stack.addIndexedChild(_text("S1"));
      stack.addIndexedChild(_text("S2"));
      border.addIndexedChild(stack);

      FlowLayoutBean flow = new FlowLayoutBean();
      flow.addIndexedChild(_text("F1"));
      flow.addIndexedChild(_text("F2"));
      border.addIndexedChild(flow);

      RowLayoutBean row = new RowLayoutBean();
      row.setAttributeValue(UIConstants.V_ALIGN_ATTR, "top");
      row.addIndexedChild(_text("R1"));
      CellFormatBean cell = new CellFormatBean();
      // An align of end is expected to come out as right in the cell.
      cell.setHAlign("end");
      cell.setColumnSpan(2);
      cell.setWrappingDisabled(true);
      // A width of 40 is expected as 40px in the cell style, together with nowrap from the
      // disabled wrapping.
      cell.setAttributeValue(UIConstants.WIDTH_ATTR, "40");
      // The 3 by 4 spacer is expected as the t.gif image with those dimensions.
      cell.addIndexedChild(new SpacerBean(3, 4));
      row.addIndexedChild(cell);
      border.addIndexedChild(row);

      TableLayoutBean table = new TableLayoutBean();
      table.setAttributeValue(UIConstants.BORDER_WIDTH_ATTR, Integer.valueOf(1));
      RowLayoutBean tableRow = new RowLayoutBean();
      tableRow.addIndexedChild(_text("T1"));
      table.addIndexedChild(tableRow);
      MarlinBean message = new MarlinBean("messageStyledText");
      message.setAttributeValue(UIConstants.PROMPT_ATTR, "Name");
      message.setAttributeValue(UIConstants.TEXT_ATTR, "Smith");
      table.addIndexedChild(message);
      border.addIndexedChild(table);

      MarlinBean list = new MarlinBean("bulletedList");
      // Items are named B0 to B11, so the second column must hold B10 and B11.
      for (int i = 0; i < 12; i++)
        list.addIndexedChild(_text("B" + i));
      border.addIndexedChild(list);
      return border;
    });

    assertTrue(html, html.matches("(?s)<div><div><span>TOP</span></div><table .*<td valign=\"top\"><span>SIDE</span></td>"
                                  + "<td valign=\"top\" width=\"100%\">.*"));
    assertTrue(html, html.contains("<div><div><span>S1</span></div><span>SEP</span><div><span>S2</span></div></div>"));
    // The flow items are separated by a 5 by 1 image with empty alt text.
    assertTrue(html, html.matches("(?s).*<span><span>F1</span><img [^>]*width=\"5\" height=\"1\" alt=\"\"><span>F2</span></span>.*"));
    assertTrue(html, html.contains("<tr><td valign=\"top\"><span>R1</span></td><td colspan=\"2\" align=\"right\" "
                                   + "style=\"width:40px;white-space:nowrap;\"><img src=\""));
    assertTrue(html, html.matches("(?s).*images/t.gif\" width=\"3\" height=\"4\" alt=\"\">.*"));
    // a row of a table layout is just the row, also the rows a message bean renders
    assertTrue(html, html.matches("(?s).*<table cellpadding=\"0\" cellspacing=\"0\" border=\"1\"[^>]*><tr><td><span>T1</span></td></tr><tr><td [^>]*>"
                                  + "<span>Name</span></td><td[^>]*><img[^>]*></td><td><span>Smith</span></td></tr></table>.*"));
    // twelve items split into a column of ten and one of two
    assertTrue(html, html.matches("(?s).*<td valign=\"top\"><ul>(<li>.*?</li>){10}</ul></td><td valign=\"top\"><ul><li><span>B10</span></li><li><span>B11</span></li></ul></td>.*"));
  }

  @Test
  public void testTextLinksImagesMediaAndTry() throws Exception
  {
    String html = RenderSupport.render("xhtml", RenderSupport.DESKTOP, context ->
    {
      StackLayoutBean stack = new StackLayoutBean();
      // The style class is expected on the anchor as its class, because the text has a
      // destination.
      StyledTextBean text = new StyledTextBean("OraInlineInfoText");
      text.setAttributeValue(UIConstants.TEXT_ATTR, "a & b");
      text.setAttributeValue(UIConstants.DESTINATION_ATTR, "next.html");
      stack.addIndexedChild(text);

      LinkBean link = new LinkBean();
      link.setAttributeValue(UIConstants.TEXT_ATTR, "Go");
      link.setAttributeValue(UIConstants.DESTINATION_ATTR, "go.html");
      link.setAttributeValue(UIConstants.ON_CLICK_ATTR, "return check()");
      stack.addIndexedChild(link);
      LinkBean disabled = new LinkBean();
      disabled.setAttributeValue(UIConstants.TEXT_ATTR, "Off");
      disabled.setAttributeValue(UIConstants.DESTINATION_ATTR, "off.html");
      disabled.setAttributeValue(UIConstants.DISABLED_ATTR, Boolean.TRUE);
      stack.addIndexedChild(disabled);

      ImageBean image = new ImageBean();
      image.setSource("/pics/logo.gif");
      image.setDestination("home.html");
      image.setHAlign("start");
      image.setAttributeValue(UIConstants.SHORT_DESC_ATTR, "Logo");
      stack.addIndexedChild(image);
      // An image with no source, checked below to render only an empty div.
      stack.addIndexedChild(new ImageBean());

      MarlinBean media = new MarlinBean("media");
      media.setAttributeValue(UIConstants.SOURCE_ATTR, "/clips/intro.mpg");
      stack.addIndexedChild(media);

      MarlinBean attempt = new MarlinBean("try");
      attempt.addIndexedChild(_text("PARTIAL"));
      // An anonymous node whose render always throws, so the try's indexed content fails after
      // PARTIAL.
      attempt.addIndexedChild(new BaseMutableUINode(UIConstants.MARLIN_NAMESPACE, "styledText")
      {
        public void render(RenderingContext ctx, UINode dataNode)
        {
          throw new IllegalStateException("broken");
        }
      });
      // The catch child is rendered instead, and the test expects PARTIAL, which came before the
      // failure, to be missing from the output as well.
      attempt.setNamedChild("catch", _text("FALLBACK"));
      stack.addIndexedChild(attempt);
      return stack;
    });

    // URLs go through the URL encoder (which may add a session ID)
    html = html.replaceAll(";jsessionid=[^\"]*", "");
    assertTrue(html, html.contains("<a class=\"OraInlineInfoText\" href=\"next.html\">a &amp; b</a>"));
    assertTrue(html, html.contains("<a onclick=\"return check()\" href=\"go.html\">Go</a>"));
    // A disabled link keeps its text but is expected without href or onclick.
    assertTrue(html, html.contains("<a>Off</a>"));
    // An halign of start is expected as align left, and the short description feeds both alt and
    // title.
    assertTrue(html, html.contains("<a href=\"home.html\"><img src=\"/pics/logo.gif\" alt=\"Logo\" title=\"Logo\" "
                                   + "align=\"left\" border=\"0\"></a>"));
    // the image without a source renders nothing: its div is empty
    assertTrue(html, html.contains("</a></div><div></div><div><object"));
    assertTrue(html, html.contains("<object data=\"/clips/intro.mpg\"><a href=\"/clips/intro.mpg\">/clips/intro.mpg</a></object>"));
    assertTrue(html, html.contains("<span>FALLBACK</span>"));
    assertFalse(html, html.contains("PARTIAL"));
  }

  @Test
  public void testLabeledFieldLayoutDrawsMessagesInCells() throws Exception
  {
    String html = RenderSupport.render("xhtml", RenderSupport.DESKTOP, context ->
    {
      MarlinBean layout = new MarlinBean("labeledFieldLayout");
      // The columns key is looked up by name and given as the string 2.
      layout.setAttributeValue(AttributeKey.getAttributeKey("columns"), "2");
      MarlinBean first = new MarlinBean("messageStyledText");
      first.setAttributeValue(UIConstants.PROMPT_ATTR, "Name");
      first.setAttributeValue(UIConstants.TEXT_ATTR, "Smith");
      first.setAttributeValue(UIConstants.TIP_ATTR, "Family name");
      layout.addIndexedChild(first);
      MarlinBean second = new MarlinBean("messageStyledText");
      second.setAttributeValue(UIConstants.PROMPT_ATTR, "City");
      second.setAttributeValue(UIConstants.TEXT_ATTR, "Oslo");
      layout.addIndexedChild(second);
      return layout;
    });

    // one row: prompt and field cells of each, a gap between the columns; then the tip row
    assertTrue(html, html.matches("(?s)<table [^>]*><tr><td [^>]*><span>Name</span></td><td><span>Smith</span></td>"
                                  + "<td><img [^>]*width=\"12\".*</td><td [^>]*>.*City.*</td><td>.*Oslo.*</td></tr>"
                                  + "<tr><td></td><td[^>]*>.*Family name.*</td><td>.*</td><td></td><td></td></tr></table>"));
  }

  @Test
  public void testFrameBorderLayout() throws Exception
  {
    String html = RenderSupport.render("xhtml", RenderSupport.DESKTOP, context ->
    {
      FrameBorderLayoutBean layout = new FrameBorderLayoutBean();
      layout.setShortDesc("Main");
      // Height 60 on the top frame gives rows 60,*. Width 25% on the start frame gives cols 25%,*
      // in a nested frameset that also holds the centre.
      layout.setNamedChild("top", _frame("banner.html", "60", null));
      layout.setNamedChild("start", _frame("nav.html", null, "25%"));
      layout.setCenter(_frame("content.html", null, null));
      return layout;
    });

    // After trim and removal of session suffixes, the whole output must equal this string exactly.
    assertEquals("<frameset rows=\"60,*\" title=\"Main\"><frame src=\"banner.html\">"
                 + "<frameset cols=\"25%,*\"><frame src=\"nav.html\"><frame src=\"content.html\">"
                 + "</frameset></frameset>", html.trim().replaceAll(";jsessionid=[^\"]*", ""));
  }

  /**
   * Styled text with only its text set. The expectations show it as a span.
   */
  private static UINode _text(String text)
  {
    StyledTextBean bean = new StyledTextBean();
    bean.setAttributeValue(UIConstants.TEXT_ATTR, text);
    return bean;
  }

  /**
   * A null height or width leaves that attribute unset on the frame.
   */
  private static UINode _frame(String source, String height, String width)
  {
    FrameBean frame = new FrameBean();
    frame.setSource(source);
    if (height != null)
      frame.setHeight(height);
    if (width != null)
      frame.setWidth(width);
    return frame;
  }
}
