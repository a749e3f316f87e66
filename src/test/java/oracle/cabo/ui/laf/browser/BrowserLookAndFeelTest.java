/*
 * Builds trees of generic ui-namespace beans, which _stack wraps in a form named "f", and renders
 * them through RenderSupport with the default configuration and a desktop agent before matching
 * the HTML. Each lambda runs inside the served request, so it can add data providers or set the
 * facet on the real rendering context before returning its tree. Some tests go back to the same
 * server for a generated image, or replay the last page with other request headers.
 */
package oracle.cabo.ui.laf.browser;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import oracle.cabo.test.RenderSupport;
import oracle.cabo.test.WebAppServer;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.data.BoundTextNode;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.provider.BundleDataProvider;
import oracle.cabo.ui.data.provider.TableDataProvider;
import oracle.cabo.ui.laf.LookAndFeel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The browser look and feel, the default for desktop agents, through the real rendering context.
 */
public class BrowserLookAndFeelTest
{
  @Test
  public void testPageChrome() throws Exception
  {
    // A one-element array lets the lambda, which may only capture effectively final locals, hand
    // back the look and feel it saw.
    LookAndFeel[] laf = new LookAndFeel[1];
    String html = RenderSupport.render(null, RenderSupport.DESKTOP, context ->
    {
      laf[0] = context.getLookAndFeel();
      MutableUINode layout = _node("pageHeaderLayout");
      MutableUINode buttons = _node("globalButtonBar");
      // Only Home has a source image, the attribute that separates the two renderings expected
      // below.
      buttons.addIndexedChild(_node("globalButton", "text", "Home", "destination", "home.jsp",
                                    "source", "/images/t.gif"));
      buttons.addIndexedChild(_node("globalButton", "text", "Help", "destination", "help.jsp"));
      layout.setNamedChild("globalButtons", buttons);
      MutableUINode tabs = _node("globalHeader");
      tabs.addIndexedChild(_node("link", "text", "Orders", "destination", "orders.jsp"));
      tabs.addIndexedChild(_node("link", "text", "Items", "destination", "items.jsp"));
      layout.setNamedChild("tabs", tabs);
      MutableUINode crumbs = _node("breadCrumbs");
      crumbs.addIndexedChild(_node("link", "text", "Shop", "destination", "shop.jsp"));
      crumbs.addIndexedChild(_node("link", "text", "Cart", "destination", "cart.jsp"));
      MutableUINode header = _node("header", "text", "Details");
      header.addIndexedChild(new TextNode("InHeader"));
      MutableUINode footer = _node("footer");
      footer.addIndexedChild(_node("link", "text", "About", "destination", "about.jsp"));
      footer.addIndexedChild(_node("link", "text", "Contact", "destination", "contact.jsp"));
      footer.setNamedChild("copyright", new TextNode("(c) Us"));
      MutableUINode contentFooter = _node("contentFooter");
      contentFooter.addIndexedChild(new TextNode("EndButtons"));
      // _stack adds these to form f in this order, which the ordered regular expressions below
      // rely on.
      return _stack(layout, crumbs, _node("quickLinks"), header, _node("separator"),
                    contentFooter, footer);
    });

    assertTrue(laf[0] instanceof BrowserLookAndFeel);
    // a global button drawn by the image servlet's code, another as text
    assertTrue(html, html.matches("(?s).*<a href=\"home.jsp[^\"]*\"><img src=\"/app/images/cache/" +
                                  "globalButton[^\"]+\"[^>]*alt=\"Home\".*"));
    assertTrue(html, html.matches("(?s).*<a href=\"help.jsp[^>]*><span class=\"OraGlobalButtonText\">Help.*"));
    // The capture leaves out /app because get() adds the context path itself.
    Matcher image = Pattern.compile("/app(/images/cache/globalButton[^\"]+)").matcher(html);
    assertTrue(html, image.find());
    HttpURLConnection connection = RenderSupport.server().get(image.group(1));
    assertEquals(200, connection.getResponseCode());
    assertEquals("image/gif", connection.getContentType());
    // drawn in the background colour of the style sheet's BLAFServerGlobalButtonIconEnabled
    BufferedImage button = ImageIO.read(connection.getInputStream());
    // getRGB returns ARGB; masking with 0xffffff drops the alpha, so only the colour of the centre
    // pixel is compared.
    assertEquals(0xcccc99, button.getRGB(button.getWidth() / 2, button.getHeight() / 2) & 0xffffff);
    assertTrue(html, html.matches("(?s).*Orders.*Items.*"));
    assertTrue(html, html.matches("(?s).*shop.jsp[^>]*>Shop</a>.*Cart.*"));
    // quick link to the header's anchor, the header, separator, footers
    assertTrue(html, html.matches("(?s).*href=\"#Details\".*<a name=\"Details\"></a><h1 class=\"OraHeader\">Details</h1>InHeader.*"));
    assertTrue(html, html.matches("(?s).*EndButtons.*About</a>.*Contact</a>.*\\(c\\) Us.*"));
  }

  @Test
  public void testContainers() throws Exception
  {
    String html = RenderSupport.render(null, RenderSupport.DESKTOP, context ->
    {
      Map<String, Object> message = new HashMap<String, Object>();
      message.put("text", "Name is missing");
      message.put("anchor", "name");
      Map<String, Object> messages = new HashMap<String, Object>();
      messages.put("messageDataType", "error");
      messages.put("messageDataMessage", "Fix the form");
      // a plain list, as an application hands it in
      messages.put("messageDataMessages", Collections.singletonList(message));
      context.addDataProvider(new DataProvider()
      {
        public void init(RenderingContext c) {}
        public void cleanup(RenderingContext c) {}
        public DataObject getDataObject(RenderingContext c, String ns, String name)
        {
          // Only the key messageData is answered; the automatic message box below reads its type,
          // message and messages from it.
          return "messageData".equals(name) ? _data(messages) : null;
        }
      });

      MutableUINode box = _node("contentContainer", "text", "BoxTitle", "background", "dark");
      box.addIndexedChild(new TextNode("InBox"));
      // selectedIndex 1 selects the second link, NavB.
      MutableUINode sideNav = _node("sideNav", "selectedIndex", 1);
      sideNav.addIndexedChild(_node("link", "text", "NavA", "destination", "a.jsp"));
      sideNav.addIndexedChild(_node("link", "text", "NavB", "destination", "b.jsp"));
      MutableUINode sideBar = _node("sideBar");
      sideBar.addIndexedChild(sideNav);
      MutableUINode subTabs = _node("subTabBar", "selectedIndex", 0);
      subTabs.addIndexedChild(_node("link", "text", "TabOne", "destination", "one.jsp"));
      subTabs.addIndexedChild(_node("link", "text", "TabTwo", "destination", "two.jsp"));
      MutableUINode subTabLayout = _node("subTabLayout");
      subTabLayout.setNamedChild("subTabs", subTabs);
      subTabLayout.addIndexedChild(new TextNode("TabContent"));
      MutableUINode list = _node("styledList", "listStyle", "upperAlpha");
      MutableUINode first = _node("styledItem");
      first.addIndexedChild(new TextNode("First"));
      MutableUINode second = _node("styledItem", "selected", Boolean.TRUE);
      second.addIndexedChild(new TextNode("Second"));
      list.addIndexedChild(first);
      list.addIndexedChild(second);
      MutableUINode steps = _node("processSteps", "stepsComplete", 1);
      steps.addIndexedChild(_node("link", "text", "StepOne"));
      steps.addIndexedChild(_node("link", "text", "StepTwo"));
      MutableUINode browse = _node("browseMenu");
      browse.setNamedChild("items", new TextNode("BrowseItems"));
      return _stack(_node("messageBox", "automatic", Boolean.TRUE), box, sideBar, subTabLayout,
                    list, browse, steps,
                    _node("navigationBar", "value", 11, "blockSize", 10, "maxValue", 25,
                          "destination", "page.jsp"));
    });

    // message box filled from messageData
    assertTrue(html, html.matches("(?s).*Error.*Fix the form.*<a href=\"#name\"[^>]*>Name is missing</a>.*"));
    assertTrue(html, html.matches("(?s).*BoxTitle.*InBox.*"));
    assertTrue(html, html.matches("(?s).*NavA.*NavB.*"));
    assertTrue(html, html.matches("(?s).*class=\"OraSubTabSelected\"[^>]*>.*TabOne.*TabTwo.*TabContent.*"));
    // the selected tab's curve sits at its corner: above the filler on top, below it on the bottom
    String top = html.substring(html.indexOf("TabOne</a>"), html.indexOf("TabTwo"));
    String bottom = html.substring(html.lastIndexOf("TabOne</a>"), html.lastIndexOf("TabTwo"));
    assertTrue(top, top.indexOf("colorizedIcon") < top.indexOf("<br>"));
    assertTrue(bottom, bottom.indexOf("<br>") < bottom.indexOf("colorizedIcon"));
    // The upperAlpha style numbers the two items A. and B.
    assertTrue(html, html.matches("(?s).*A\\..*First.*B\\..*Second.*"));
    assertTrue(html, html.matches("(?s).*Browse.*BrowseItems.*"));
    assertTrue(html, html.matches("(?s).*1\\..*StepOne.*"));
    // The navigation bar's value 11 with blockSize 10 gives the range 11-20, and maxValue 25 is
    // the total shown with it.
    assertTrue(html, html.matches("(?s).*11-20.*25.*"));
  }

  @Test
  public void testControls() throws Exception
  {
    String html = RenderSupport.render(null, RenderSupport.DESKTOP, context ->
    {
      MutableUINode hideShow = _node("hideShow", "disclosedText", "Hide it",
                                     "undisclosedText", "Show it");
      hideShow.addIndexedChild(new TextNode("Hidden"));
      MutableUINode radioSet = _node("radioSet", "readOnly", Boolean.TRUE);
      radioSet.addIndexedChild(_node("radioOption", "text", "Yes", "value", "y"));
      return _stack(
        _node("processing", "percentComplete", 47, "destination", "wait.jsp"),
        hideShow,
        _node("lovInput", "name", "city", "destination", "cities.jsp"),
        _node("lovField", "name", "state"),
        _node("dateField", "name", "due"),
        _node("checkBox", "readOnly", Boolean.TRUE, "checked", Boolean.TRUE),
        radioSet,
        _node("resetButton", "text", "Reset"));
    });

    // With a destination, the processing bean submits itself through a timed submitForm call.
    assertTrue(html, html.contains("setTimeout(\"submitForm("));
    // The assertion expects 45% although percentComplete is 47.
    assertTrue(html, html.matches("(?s).*<img[^>]*alt=\"45% complete.\".*"));
    assertTrue(html, html.contains("Show it"));
    // The hide-show starts undisclosed, so its child is not rendered and the undisclosed text is
    // shown.
    assertFalse(html, html.contains("Hidden"));
    assertTrue(html, html.matches("(?s).*<script[^>]*src=\"/app/jsLibs/LovInput.js\".*"));
    assertTrue(html, html.matches("(?s).*var _jspDir=\"/app/jsps/\".*"));
    // The form name f comes from _stack; city and cities.jsp come from the lovInput's name and
    // destination.
    assertTrue(html, html.contains("return _LovInputOLW(0,{'F':'f','N':'city','D':'cities.jsp'});"));
    assertTrue(html, html.matches("(?s).*<input[^>]*name=\"state\".*"));
    // The date field's button calls _ldp with form f and field due, and returns false so the link
    // itself is not followed.
    assertTrue(html, html.matches("(?s).*DateField.js.*onclick=\"_ldp\\('f','due'\\); return false\".*"));
    assertTrue(html, html.matches("(?s).*checkrc.gif\"[^>]*alt=\"Checked\".*"));
    assertTrue(html, html.matches("(?s).*radiorn.gif.*Yes.*"));
    // The reset button resets form f by name and returns false.
    assertTrue(html, html.contains("document.f.reset();return false"));
  }

  @Test
  public void testGermanTexts() throws Exception
  {
    // render stores this page builder in RenderSupport's static field. The plain GET of /render
    // below builds and renders it again, this time with Accept-Language de, so only that second
    // response is checked.
    RenderSupport.render(null, RenderSupport.DESKTOP, context ->
      _stack(_node("hideShow"), _node("messageBox", "messageType", "error", "message", "x")));
    HttpURLConnection connection = RenderSupport.server().get(
      "/render", "User-Agent", RenderSupport.DESKTOP, "Accept-Language", "de");
    String html = WebAppServer.body(connection);
    assertTrue(html, html.contains(">Anzeigen</a>"));
    assertTrue(html, html.contains(">Fehler</td>"));
  }

  @Test
  public void testPrintableFacet() throws Exception
  {
    String html = RenderSupport.render(null, RenderSupport.DESKTOP, context ->
    {
      // The facet is set on the context before the tree is returned, so the whole page renders
      // with it.
      context.setFacet(BrowserLookAndFeel.PRINTABLE_FACET);
      MutableUINode page = _node("pageLayout", "title", "Report", "messageType", "error");
      page.addIndexedChild(new TextNode("Body text"));
      page.addIndexedChild(_node("link", "text", "Home", "destination", "/home"));
      page.setNamedChild("messages", new TextNode("Messages first"));
      page.setNamedChild("tabs", new TextNode("No tabs"));
      return page;
    });

    // The match is anchored at the start: the output opens with the messages child, then the error
    // header with its icon and the title, then the body.
    assertTrue(html, html.matches("(?s)<div><div>Messages first</div>.*<h1 class=\"OraErrorHeader\"><img " +
                                  "src=\"/app/images/cache/[^>]*alt=\"Error\"[^>]*> Report</h1>" +
                                  ".*Body text.*"));
    assertFalse(html, html.contains("No tabs"));
    // the printable page does not navigate
    assertTrue(html, html.contains("Home") && !html.contains("/home"));
  }

  @Test
  public void testPartialRequestRendersItsTarget() throws Exception
  {
    // partialTargets names hs and other, separated by an encoded space; only hs exists in the
    // tree.
    String html = RenderSupport.render(null, RenderSupport.DESKTOP,
                                       "?partial=true&partialTargets=hs%20other", context ->
    {
      MutableUINode root = _node("partialRoot");
      root.addIndexedChild(new TextNode("Before"));
      MutableUINode hideShow = _node("hideShow", "id", "hs", "partialTargets", new String[]{"hs"},
                                     "disclosed", Boolean.TRUE, "destination", "/page");
      hideShow.addIndexedChild(new TextNode("Details"));
      MutableUINode form = _node("form", "name", "f");
      form.addIndexedChild(hideShow);
      root.addIndexedChild(form);
      root.addIndexedChild(new TextNode("After"));
      return root;
    });
    // The whole response is a small standalone document holding only the hs target, whose onload
    // passes 'hs' to _partialChange.
    assertTrue(html, html.matches("(?s)<html><head>.*MarlinCore.js.*</head><body onload=\"_partialChange\\('hs'\\)\">" +
                                  ".*_submitHideShow.*Details.*</body></html>"));
    assertFalse(html, html.contains("Before") || html.contains("After"));
  }

  @Test
  public void testDataScopeProvider() throws Exception
  {
    String html = RenderSupport.render(null, RenderSupport.DESKTOP, context ->
    {
      // as the bundle tag attaches a bundle to its data scope
      TableDataProvider provider = new TableDataProvider();
      // The bundle is put under namespace "" and name "blaf", the pair the bound text below reads
      // from.
      provider.put("", "blaf", BundleDataProvider.getDataProvider(
                                 "oracle.cabo.ui.laf.browser.resource.BLAFBundle"));
      MutableUINode scope = _node("dataScope", "provider", provider);
      scope.addIndexedChild(new BoundTextNode(new DataBoundValue("", "blaf", "CANCEL_BUTTON_LABEL")));
      return scope;
    });
    // assertEquals compares the whole output, so the data scope and the bound text must write
    // nothing but the looked-up string.
    assertEquals("Cancel", html);
  }

  private static MutableUINode _stack(UINode... children)
  {
    // A FormBean named f, because the scripts the tests expect (LOV, date field, reset) refer to
    // the form by that name.
    MutableUINode body = new FormBean();
    body.setAttributeValue(UIConstants.NAME_ATTR, "f");
    for (UINode child : children)
      body.addIndexedChild(child);
    return body;
  }

  private static DataObject _data(Map<String, Object> values)
  {
    // A lambda DataObject: the select string is the map key, and a key not in the map gives null.
    return (context, select) -> values.get(select);
  }

  // A node of the ui namespace with attributes given as name, value pairs
  private static MutableUINode _node(String name, Object... attributes)
  {
    // Attributes come as name, value pairs. Each name must be a String, and an odd count throws
    // ArrayIndexOutOfBoundsException.
    BaseMutableUINode node = new MarlinBean(name);
    for (int i = 0; i < attributes.length; i += 2)
      node.setAttributeValue(AttributeKey.getAttributeKey((String)attributes[i]), attributes[i + 1]);
    return node;
  }
}
