/*
 * Renders with the PDA user agent and checks that PdaHtmlLookAndFeel is chosen and writes its
 * compact markup. Before building the tree, each render stores an ImageProvider over a directory
 * under target as the image provider property, for images such as the message box icon. _page
 * builds one page layout: global buttons, bread crumbs, a header holding a sortable table, a
 * message box, a train, a form of fields, and a footer, a tree and a content footer. _node builds
 * a MarlinBean from alternating attribute names and values. The calendar test fetches a dialog
 * page from RenderSupport's server instead of rendering a tree.
 */
package oracle.cabo.ui.laf.pdaHtml;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageProvider;
import oracle.cabo.test.RenderSupport;
import oracle.cabo.test.WebAppServer;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.data.BoundTextNode;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.xhtml.NavigationBarRenderer;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PdaHtmlLookAndFeelTest
{
  @Test
  public void testPdaAgentRendersPageInPdaLookAndFeel() throws Exception
  {
    // A one-element array lets the lambda hand the look and feel back, because a captured local
    // must stay effectively final.
    LookAndFeel[] laf = new LookAndFeel[1];
    String html = RenderSupport.render(null, RenderSupport.PDA, context ->
    {
      laf[0] = context.getLookAndFeel();
      context.setProperty(ImageConstants.IMAGE_NAMESPACE, ImageConstants.IMAGE_PROVIDER_PROPERTY,
                          new ImageProvider(_CACHE));
      return _page();
    });

    assertTrue(laf[0] instanceof PdaHtmlLookAndFeel);
    // page chrome: global buttons, breadcrumbs (last crumb dropped), footer rule, page buttons
    assertTrue(html, html.contains("Home</a>&nbsp;|&nbsp;"));
    // Bread crumbs use a plain " | " separator, while global buttons use &nbsp;|&nbsp;.
    assertTrue(html, html.contains("Shop</a> | "));
    assertFalse(html, html.contains("CurrentCrumb"));
    assertTrue(html, html.matches("(?s).*<hr size=\"2\">.*Save.*"));
    // table: sortable header with its arrow, the data, and a navigation bar to the next block
    assertTrue(html, html.matches("(?s).*<th[^>]*class=\"OraTableSortableColumnHeader\".*m-arr-u\\.gif.*"));
    assertTrue(html, html.matches("(?s).*<table[^>]*class=\"OraTable\".*<td[^>]*>(<div>)*Ann(</div>)*</td>.*"));
    // Value 1 with block size 2 and maximum 25 gives the range 1-2 of 25.
    assertTrue(html, html.contains("1-2 of 25"));
    // message box, train, fields
    assertTrue(html, html.matches(
      "(?s).*<img src=\"/app/images/cache/[^\"]+\"[^>]*alt=\"Warning\".*" +
      "class=\"OraHeader\">Warning</span>.*Check the date.*<li>Detail</li>.*"));
    // selectedIndex 1 makes Pay active as step 2 of 3, with a Previous link before it.
    assertTrue(html, html.contains(">Previous</a> Step 2 of 3: <span class=\"OraTrainActive\""));
    // The columns value wide is written unchanged as the size attribute.
    assertTrue(html, html.matches("(?s).*<input[^>]*name=\"city\"[^>]*size=\"wide\".*"));
    // an about link without a privacy link ends the footer with no separator
    assertTrue(html, html.contains("About</a>") && !html.contains("|&nbsp;&nbsp;</"));
    assertTrue(html, html.matches("(?s).*<input[^>]*name=\"jspDir\"[^>]*value=\"[^\"]*/jsps/\".*"));
    // The date field's button name carries the date event, type pre and source when, with each &
    // escaped as &amp;.
    assertTrue(html, html.contains("<button type=\"submit\" name=\"event=date&amp;type=pre&amp;source=when\">Select</button>"));
    // null names render nothing, simple names render their children only, unsupported nothing
    assertFalse(html, html.contains("FooterMark"));
    assertTrue(html, html.contains("InHeader"));
    assertFalse(html, html.contains("HeaderTitle"));
    assertFalse(html, html.contains("TreeMark"));
  }

  @Test
  public void testNavigationBarHidesDisabledButtonsAndSubmitsForm() throws Exception
  {
    String html = RenderSupport.render(null, RenderSupport.PDA, context ->
    {
      context.setProperty(ImageConstants.IMAGE_NAMESPACE, ImageConstants.IMAGE_PROVIDER_PROPERTY,
                          new ImageProvider(_CACHE));
      FormBean form = new FormBean("f");
      // Value 21, maximum 25 and block size 10 put the bar on its last block, 21-25. Previous goes
      // to value 11, and no next block means no link to 31.
      MutableUINode bar = _node("navigationBar", "value", 21, "maxValue", 25,
                                "formSubmitted", Boolean.TRUE, "name", "nb");
      bar.setAttributeValue(NavigationBarRenderer.BLOCK_SIZE_ATTR, 10);
      form.addIndexedChild(bar);
      return form;
    });
    // the last block: previous only (no disabled next on a PDA), submitted through the form
    assertTrue(html, html.contains("21-25 of 25"));
    // With formSubmitted set, the goto is sent through submitForm on form f with source nb and the
    // block size.
    assertTrue(html, html.contains("submitForm('f',1,{'event':'goto','source':'nb','value':'11','size':'10'})"));
    assertFalse(html, html.contains("'value':'31'"));
  }

  @Test
  public void testCalendarDialogReturnsDateWithoutPopup() throws Exception
  {
    String html = WebAppServer.body(RenderSupport.server().get(
      "/jsps/a.jsp?_t=cd&uri=/shop&tok=7&ptn=dd.MM.yyyy&value=1000000000000&loc=en-US",
      "User-Agent", RenderSupport.PDA));
    assertTrue(html, html.matches("(?s).*<form[^>]*action=\"/shop\".*"));
    // Either attribute order is accepted for the hidden tok field carrying the token 7.
    assertTrue(html, html.matches("(?s).*name=\"tok\"[^>]*value=\"7\".*|(?s).*value=\"7\"[^>]*name=\"tok\".*"));
    assertFalse(html, html.contains("window.open") || html.contains("openWindow("));
  }

  private static MutableUINode _page()
  {
    MutableUINode page = _node("pageLayout", "title", "Shop");

    MutableUINode buttons = _node("globalButtonBar");
    buttons.addIndexedChild(_node("globalButton", "text", "Home", "destination", "/home"));
    buttons.addIndexedChild(_node("globalButton", "text", "Help", "destination", "/help"));
    page.setNamedChild("globalButtons", buttons);

    MutableUINode crumbs = _node("breadCrumbs");
    crumbs.addIndexedChild(_node("link", "text", "Shop", "destination", "/shop"));
    crumbs.addIndexedChild(_node("link", "text", "Orders", "destination", "/orders"));
    crumbs.addIndexedChild(_node("link", "text", "CurrentCrumb", "destination", "/o/1"));
    page.setNamedChild("location", crumbs);

    MutableUINode pageButtons = _node("pageButtonBar");
    pageButtons.addIndexedChild(_node("submitButton", "text", "Save", "name", "save"));
    page.setNamedChild("pageButtons", pageButtons);
    page.setNamedChild("about", _node("link", "text", "About", "destination", "/about"));

    MutableUINode header = _node("header", "text", "HeaderTitle");
    header.addIndexedChild(new TextNode("InHeader"));
    page.addIndexedChild(header);

    List<DataObject> rows = new ArrayList<DataObject>();
    for (String name : new String[] { "Ann", "Bob" })
      rows.add((context, select) -> "name".equals(select) ? name : null);
    // The rows Ann and Bob fill the first block of 2, out of a maximum of 25.
    MutableUINode table = _node("table", "name", "orders", "destination", "/shop",
                                "value", 1, "maxValue", 25, "tableData",
                                new ListDataObjectList(rows));
    table.setAttributeValue(NavigationBarRenderer.BLOCK_SIZE_ATTR, 2);
    MutableUINode column = _node("column");
    column.setNamedChild("columnHeader",
                         _node("sortableHeader", "text", "Name", "sortable", "ascending"));
    column.addIndexedChild(new BoundTextNode(new DataBoundValue("name")));
    table.addIndexedChild(column);
    header.addIndexedChild(table);

    MutableUINode box = _node("messageBox", "messageType", "warning", "message", "Check the date");
    box.addIndexedChild(new TextNode("Detail"));
    page.addIndexedChild(box);

    MutableUINode train = _node("train", "selectedIndex", 1);
    train.addIndexedChild(_node("link", "text", "Cart", "destination", "/cart"));
    // Pay and Done have no destination.
    train.addIndexedChild(_node("link", "text", "Pay"));
    train.addIndexedChild(_node("link", "text", "Done"));
    page.addIndexedChild(train);

    FormBean form = new FormBean("f");
    form.addIndexedChild(_node("textInput", "name", "city", "value", "Oslo", "columns", "wide"));
    form.addIndexedChild(_node("dateField", "name", "when", "id", "when"));
    form.addIndexedChild(_node("lovField", "name", "who", "destination", "/lov"));
    page.addIndexedChild(form);

    MutableUINode footer = _node("footer");
    footer.addIndexedChild(new TextNode("FooterMark"));
    page.addIndexedChild(footer);
    MutableUINode tree = _node("tree");
    tree.addIndexedChild(new TextNode("TreeMark"));
    page.addIndexedChild(tree);
    page.addIndexedChild(_node("contentFooter"));
    return page;
  }

  /**
   * A relative path, so it resolves against the working directory in which the tests run.
   */
  private static final File _CACHE = new File("target/pda-image-cache");

  /**
   * Each name is cast to String, so a non-String name throws ClassCastException, and an odd count
   * throws ArrayIndexOutOfBoundsException at the last name. Ints such as 25 are autoboxed to
   * Integer.
   */
  private static MutableUINode _node(String name, Object... attributes)
  {
    MarlinBean node = new MarlinBean(name);
    for (int i = 0; i < attributes.length; i += 2)
      node.setAttributeValue((String) attributes[i], attributes[i + 1]);
    return node;
  }
}
