/*
 * Parses small uiXML documents with UIParser through an ErrorLog that collects every message,
 * renders the resulting trees as desktop XHTML, and checks the markup and the log. Each test
 * parses first and renders second. The data provider is added inside the render callback, so
 * data-bound attributes resolve against the rendering context. TestProvider answers only the
 * urn:test namespace. It serves a browse tree for the name "tree" and one flat map for every other
 * name.
 */
package oracle.cabo.ui.xml.parse;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.test.RenderSupport;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.data.tree.BrowseNodeDataObject;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UIParserTest
{
  @BeforeClass
  public static void register()
  {
    // Runs once before any test; every render below asks for the "xhtml" look.
    RenderSupport.registerXhtml();
  }

  @Test
  public void testDataBoundAttributesAndComparisons() throws Exception
  {
    List<String> log = new ArrayList<String>();
    // The prefix t maps to urn:test. In '(field@t:page)@t:labels' the inner selection yields
    // "due", which is then selected from t:labels; TestProvider gives the same map for labels as
    // for page, so it resolves to "Due date". The missing key note and the undeclared prefix nope
    // leave the fixed text in place, and visible is "false", which hides its node.
    UINode root = _parse(
      "<stackLayout" + _NS + ">" +
      " <contents>" +
      "  <styledText data:text='title@t:page'/>" +
      "  <styledText data:text='(field@t:page)@t:labels'/>" +
      "  <styledText data:text='city@address@t:page'/>" +
      "  <styledText text='No note' data:text='note@t:page'/>" +
      "  <styledText text='Unbound' data:text='x@nope:page'/>" +
      "  <styledText text='hidden' data:rendered='visible@t:page'/>" +
      "  <styledText text='Equal shown'><boundAttribute name='rendered'>" +
      "   <comparison type='equals'><dataObject select='title' source='t:page'/>" +
      "    <fixed value='Orders'/></comparison></boundAttribute></styledText>" +
      "  <styledText text='Greater shown'><boundAttribute name='rendered'>" +
      "   <comparison type='greaterThan'><dataObject select='count' source='t:page'/>" +
      "    <fixed value='10'/></comparison></boundAttribute></styledText>" +
      " </contents>" +
      "</stackLayout>", log);

    String html = RenderSupport.render("xhtml", RenderSupport.DESKTOP, context ->
    {
      context.addDataProvider(new TestProvider());
      return root;
    });

    assertTrue(html, html.contains(">Orders<"));
    assertTrue(html, html.contains(">Due date<"));
    assertTrue(html, html.contains(">Oslo<"));
    assertTrue(html, html.contains(">No note<"));
    assertTrue(html, html.contains(">Unbound<"));
    assertFalse(html, html.contains("hidden"));
    assertTrue(html, html.contains("Equal shown"));
    // "3" is not greater than "10": strings of numbers compare as numbers
    assertFalse(html, html.contains("Greater shown"));
    // The undeclared prefix is reported to the ErrorLog with its name in quotes.
    assertTrue(log.toString(), log.toString().contains("\"nope\""));
  }

  @Test
  public void testValidaters() throws Exception
  {
    List<String> log = new ArrayList<String>();
    UINode root = _parse(
      "<form name='f'" + _NS + "><contents>" +
      " <textInput name='amount'><onSubmitValidater>" +
      "  <decimal maxScale='2' maxValue='100'/></onSubmitValidater></textInput>" +
      " <textInput name='code'><onSubmitValidater>" +
      "  <regExp data:pattern='pattern@t:page'/></onSubmitValidater></textInput>" +
      " <textInput name='day'><onSubmitValidater>" +
      "  <date dateStyle='shortish'/></onSubmitValidater></textInput>" +
      " <textInput name='note'><onSubmitValidater>" +
      "  <utf8Length maximumBytes='4'/></onSubmitValidater></textInput>" +
      " <textInput name='raw'><onSubmitValidater>" +
      "  <byteLength maximumBytes='4'/></onSubmitValidater></textInput>" +
      " <textInput name='at'><onSubmitValidater>" +
      "  <date timeStyle='shortish'/></onSubmitValidater></textInput>" +
      "</contents></form>", log);

    // Holds the validater of each of the first five textInputs, in document order: amount, code,
    // day, note, raw; the sixth, at, is checked only through the markup.
    Object[] validaters = new Object[5];
    String html = RenderSupport.render("xhtml", RenderSupport.DESKTOP, context ->
    {
      context.addDataProvider(new TestProvider());
      // Children are read inside the callback because attribute values need the context that holds
      // TestProvider.
      for (int i = 0; i < validaters.length; i++)
        validaters[i] = root.getIndexedChild(context, i).getAttributeValue(
                          context, UIConstants.ON_SUBMIT_VALIDATER_ATTR);
      return root;
    });

    // the form writes each validater's client check; the bound pattern is resolved
    assertTrue(html, html.contains("[\"code\",1,new _RegExpValidater(\"[A-Z]+[0-9]*\""));
    // the byteLength without its encoding is logged and gives no validater
    assertNull(validaters[4]);
    assertTrue(log.toString(), log.toString().contains("\"encoding\""));
    // maxScale 2 and maxValue 100 from the decimal element appear as its second and third
    // arguments.
    assertTrue(html, html.contains("new _DecimalValidater(-1,2,100.0,null,"));
    // shortish: the short date style with a four-digit year
    assertTrue(html, html.contains("new _DateValidater(\"M/d/yyyy\","));
    // timeStyle takes the same shortish value as dateStyle and yields a time-only pattern.
    assertTrue(html, html.contains("[\"at\",1,new _DateValidater(\"h:mm a\","));
  }

  @Test
  public void testBrowseMenuDefaultContents() throws Exception
  {
    UINode menu = _parse(
      "<browseMenu id='bm' source='t:tree' defaultContents='true'" + _NS + "/>",
      new ArrayList<String>());
    // After parsing, source and defaultContents are no longer attributes of the menu; the
    // assertions below read the generated contents as named children instead.
    assertNull(menu.getAttributeValue(null, UIConstants.SOURCE_ATTR));
    assertNull(menu.getAttributeValue(null, UIConstants.DEFAULT_CONTENTS_ATTR));

    String html = RenderSupport.render("xhtml", RenderSupport.DESKTOP, context ->
    {
      context.addDataProvider(new TestProvider());
      BaseMutableUINode page = new BaseMutableUINode(UIConstants.MARLIN_NAMESPACE, "stackLayout");
      // Stacks four of the menu's named children so they all render on one page.
      for (String name : new String[] { "location", "contentLink", "categories", "items" })
        page.addIndexedChild(menu.getNamedChild(context, name));
      return page;
    });

    assertTrue(html, html.matches("(?s).*<a[^>]*href=\"all.html[^\"]*\"[^>]*>All fruit</a>.*"));
    // Berries has no destination, so its link carries location 0,1: the root id "0" followed by
    // its index 1 among the root's nodes.
    assertTrue(html, html.matches("(?s).*<a[^>]*href=\"[^\"]*location=0,1,\"[^>]*>Berries</a>.*"));
    assertTrue(html, html.matches("(?s).*<a[^>]*href=\"pear.html[^\"]*\"[^>]*>Pear</a>.*"));
    // items are leaves only; the location trail is not rendered at the root
    assertEquals(html, html.indexOf("Berries"), html.lastIndexOf("Berries"));
    assertFalse(html, html.contains("breadCrumbs"));
  }

  private static UINode _parse(String xml, List<String> log) throws Exception
  {
    // Keeps only the message text in the caller's list; the throwable and verbosity are dropped.
    ErrorLog errorLog = new ErrorLog()
    {
      @Override
      protected void logImpl(String message, Throwable t, int verbosity)
      {
        log.add(message);
      }
    };
    return UIParser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
                          errorLog);
  }

  private static class TestProvider implements DataProvider
  {
    public void init(RenderingContext context)
    {
    }

    public DataObject getDataObject(RenderingContext context, String namespace, String name)
    {
      // Any other namespace, such as an undeclared prefix's, gets null.
      if (!"urn:test".equals(namespace))
        return null;

      // Wraps the tree map as a browse node whose id is "0", the prefix of the location values in
      // the links.
      if ("tree".equals(name))
        return new BrowseNodeDataObject(BeanAdapterUtils.getAdapter(context, _tree()), "0");

      // Every other name in urn:test gets this same map, rebuilt on each call; this is what lets
      // t:labels resolve the key "due".
      Map<String, Object> data = new HashMap<String, Object>();
      data.put("title", "Orders");
      data.put("field", "due");
      data.put("address", _map("city", "Oslo"));
      data.put("visible", "false");
      data.put("count", "3");
      data.put("pattern", "[A-Z]+[0-9]*");
      data.put("due", "Due date");
      return BeanAdapterUtils.getAdapter(context, data);
    }

    public void cleanup(RenderingContext context)
    {
    }
  }

  private static Map<String, Object> _tree()
  {
    Map<String, Object> root = _map("text", "Fruit");
    root.put("destinationText", "All fruit");
    root.put("destination", "all.html");
    Map<String, Object> berries = _map("text", "Berries");
    berries.put("nodes", Arrays.asList(_map("text", "Raspberry")));
    Map<String, Object> pear = _map("text", "Pear");
    pear.put("destination", "pear.html");
    // Pear comes first and Berries second, so Berries has index 1. Raspberry is a leaf under
    // Berries.
    root.put("nodes", Arrays.asList(pear, berries));
    return root;
  }

  private static Map<String, Object> _map(String key, Object value)
  {
    Map<String, Object> map = new HashMap<String, Object>();
    map.put(key, value);
    return map;
  }

  /**
   * Binds the default namespace and the data prefix to the same UIX namespace, and binds t to the
   * provider's namespace.
   */
  private static final String _NS =
    " xmlns='http://xmlns.oracle.com/uix/ui' xmlns:data='http://xmlns.oracle.com/uix/ui'" +
    " xmlns:t='urn:test'";
}
