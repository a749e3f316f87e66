/*
 * Renders one page that mixes registered components, a data-bound message and an unknown component
 * name, and checks that output after the unknown name still appears. CustomerProvider is added to
 * the context inside the render lambda, before the tree is built. The message's DataBoundValue is
 * resolved through that provider by namespace, name and select key. A second test calls
 * XhtmlLafUtils.getChainedJS directly and checks how line breaks in the first handler are escaped.
 */
package oracle.cabo.ui.laf.xhtml;

import oracle.cabo.test.RenderSupport;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.FormattedTextBean;
import oracle.cabo.ui.beans.HeadBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.message.MessageTextBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.html.HTMLWebBean;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class XhtmlLookAndFeelTest
{
  @BeforeClass
  public static void register()
  {
    RenderSupport.registerXhtml();
  }

  @Test
  public void testRendersRegisteredComponentsAndBoundValues() throws Exception
  {
    String html = RenderSupport.render("xhtml", RenderSupport.DESKTOP, context ->
    {
      // The provider is added to this context before the tree is built, so the bound message value
      // can resolve from it.
      context.addDataProvider(new CustomerProvider());

      HTMLWebBean page = new HTMLWebBean("div");
      HeadBean head = new HeadBean();
      head.setAttributeValue(UIConstants.TITLE_ATTR, "Orders");
      page.addIndexedChild(head);
      page.addIndexedChild(new MarlinBean("separator"));

      FormattedTextBean formatted = new FormattedTextBean();
      // The expected output keeps the b element, escapes the ampersand and drops the script
      // element with its text.
      formatted.setAttributeValue(UIConstants.TEXT_ATTR, "<b>bold</b> & <script>x</script>");
      page.addIndexedChild(formatted);

      MessageTextBean message = new MessageTextBean();
      message.setAttributeValue(UIConstants.MESSAGE_ATTR,
                                new DataBoundValue("urn:test", "customer", "name"));
      page.addIndexedChild(message);

      // an unknown name renders nothing, and the page goes on
      page.addIndexedChild(new MarlinBean("noSuchComponent"));

      MarlinBean radioSet = new MarlinBean("radioSet");
      radioSet.setAttributeValue(UIConstants.NAME_ATTR, "size");
      radioSet.setAttributeValue(UIConstants.SELECTED_VALUE_ATTR, "L");
      // Two options, M and L, with L preselected through SELECTED_VALUE_ATTR above.
      for (String size : new String[] { "M", "L" })
      {
        MarlinBean option = new MarlinBean("radioOption");
        option.setAttributeValue(UIConstants.TEXT_ATTR, "Size " + size);
        option.setAttributeValue(UIConstants.VALUE_ATTR, size);
        radioSet.addIndexedChild(option);
      }
      page.addIndexedChild(radioSet);
      return page;
    });

    assertTrue(html, html.contains("<title>Orders</title>"));
    assertTrue(html, html.contains("<hr"));
    assertTrue(html, html.contains("<b>bold</b> &amp;"));
    assertFalse(html, html.contains("<script>x"));
    assertTrue(html, html.contains("Smith &amp; Sons"));
    // The lookaheads let type, value and checked appear in any order within the input tag.
    assertTrue(html, html.matches("(?s).*<input(?=[^>]*type=\"radio\")(?=[^>]*value=\"M\")[^>]*>.*"));
    assertTrue(html, html.matches("(?s).*<input(?=[^>]*checked)(?=[^>]*value=\"L\")[^>]*>.*"));
    assertTrue(html, html.contains("Size L"));
  }

  @Test
  public void testChainedHandlerEscapesLineBreaks()
  {
    // a raw line break inside the quoted first handler would end the script string
    String js = XhtmlLafUtils.getChainedJS("var a='x';\nreturn true", "return false", true);
    // The expected output wraps the first handler in new Function, with its single quotes escaped
    // and the line break written as \n.
    assertTrue(js, js.startsWith("if(new Function('var a=\\'x\\';\\nreturn true')"));
  }

  /**
   * Serves one data object, for namespace urn:test and name customer. Any other pair gets null.
   */
  private static class CustomerProvider implements DataProvider
  {
    public void init(RenderingContext context)
    {
    }

    public DataObject getDataObject(RenderingContext context, String namespace, String name)
    {
      if (!"urn:test".equals(namespace) || !"customer".equals(name))
        return null;
      // The data object is a lambda: the select key name gives Smith & Sons, and any other key
      // gives null.
      return (ctx, select) -> "name".equals(select) ? "Smith & Sons" : null;
    }

    public void cleanup(RenderingContext context)
    {
    }
  }
}
