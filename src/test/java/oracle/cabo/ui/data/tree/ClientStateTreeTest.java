/*
 * Renders a tree bean named t1 through RenderSupport with the default configuration, over a fixed
 * node list: root A with child A1, and root B. It checks how the ClientStateTreeDataProxy's state,
 * toggled node and selection show up in the links and in the TreeProxy script. Each render builds
 * a new proxy, so a round trip is played by passing back the state string the previous page wrote.
 */
package oracle.cabo.ui.data.tree;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.cabo.test.RenderSupport;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.ListDataObjectList;

import org.junit.Test;

public class ClientStateTreeTest
{
  @Test
  public void testTreeTogglesNodes() throws Exception
  {
    String html = _render(new ClientStateTreeDataProxy(null, null, null));
    assertTrue(html, html.contains(">A</a>") && html.contains(">B</a>"));
    assertFalse(html, html.contains(">A1</a>"));
    assertTrue(html, html.contains("href=\"javascript:t1_t.expandNode(1);\""));
    assertTrue(html, html.contains("t1_t = new TreeProxy('t1','2_x_x','"));

    // The first page's state '2_x_x' with node 1 opens A: A1 appears, and the state the next page
    // carries becomes '2_1_x_x'.
    html = _render(new ClientStateTreeDataProxy(null, "2_x_x", "1", "B"));
    assertTrue(html, html.contains(">A1</a>") && html.contains("'2_1_x_x'"));
    assertTrue(html, html.contains("_setSelection('t1','B');"));
    // the proxy's selection (a node's position) is marked
    html = _render(new ClientStateTreeDataProxy(null, "2_x_x", null, "1"));
    assertTrue(html, html.matches("(?s).*<div class=\"p_OraSelected\"[^>]*><img[^>]*>(<[^>]*>)*B</a>.*"));
    // Sending that opened state with node 1 again toggles A closed, so A1 is gone.
    html = _render(new ClientStateTreeDataProxy(null, "2_1_x_x", "1"));
    assertFalse(html, html.contains(">A1</a>"));

    // in a form, the proxy validates the form before it submits unless the tree is unvalidated
    html = _render(new ClientStateTreeDataProxy(null, null, null), true);
    assertTrue(html, html.contains("t1_t = new TreeProxy('t1','2_x_x','','f',1);"));
  }

  private static String _render(ClientStateTreeDataProxy proxy) throws Exception
  {
    return _render(proxy, false);
  }

  private static String _render(ClientStateTreeDataProxy proxy, boolean inForm) throws Exception
  {
    // A is marked expandable "collapsed" and holds A1; B has no expandable value and an empty
    // child list.
    ListDataObjectList roots = new ListDataObjectList(Arrays.asList(
      _node("A", "collapsed", _node("A1", null)), _node("B", null)));
    return RenderSupport.render(null, RenderSupport.DESKTOP, context ->
    {
      MarlinBean tree = new MarlinBean("tree");
      tree.setAttributeValue(UIConstants.NAME_ATTR, "t1");
      tree.setAttributeValue(UIConstants.PROXY_ATTR, proxy);
      tree.setAttributeValue(UIConstants.NODES_ATTR, roots);
      if (!inForm)
        return tree;
      tree.setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR, Boolean.TRUE);
      MarlinBean form = new MarlinBean("form");
      form.setAttributeValue(UIConstants.NAME_ATTR, "f");
      form.addIndexedChild(tree);
      return form;
    });
  }

  private static DataObject _node(String text, String expandable, DataObject... children)
  {
    Map<Object, Object> map = new HashMap<Object, Object>();
    map.put("text", text);
    map.put("destination", "/" + text);
    map.put("expandable", expandable);
    map.put("nodes", new ListDataObjectList(Arrays.asList(children)));
    // Each node is a lambda DataObject answering keys from its own map, with null for any key not
    // put there.
    return (context, key) -> map.get(key);
  }
}
