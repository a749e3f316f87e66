package oracle.cabo.ui.laf.browser.table;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import oracle.cabo.test.RenderSupport;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.table.HGridBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;

import org.junit.Test;

public class HGridTest
{
  @Test
  public void testExpandCollapseFocusAndAll() throws Exception
  {
    String html = _render(new ClientStateHGridDataProxy());
    assertTrue(html, html.contains(">Root</a>") && html.contains(">A</a>") && html.contains(">B</a>"));
    assertFalse(html, html.contains(">A1</a>"));
    assertTrue(html, html.contains("hg1_hg.expandNode(1);"));
    assertTrue(html, html.contains("hg1_hg = new HGridProxy('hg1','2_x_x',0,"));
    assertTrue(html, html.contains("hg1_hg.focusNode(1);") && html.contains("hg1_hg.expandAll(true)"));
    assertTrue(html, html.contains(">Expand All</a>") && html.contains(">Collapse All</a>"));

    // expand A, then collapse it again
    html = _render(new ClientStateHGridDataProxy("2_x_x", "0", "1"));
    assertTrue(html, html.contains(">A1</a>") && html.contains("'2_1_x_x',0,"));
    html = _render(new ClientStateHGridDataProxy("2_1_x_x", "0", "1"));
    assertFalse(html, html.contains(">A1</a>"));

    // focus on A: A and A1 only, with breadcrumbs back to the root
    html = _render(new ClientStateHGridDataProxy("2_x_x", "1"));
    assertFalse(html, html.contains(">B</a>"));
    assertTrue(html, html.contains(">A1</a>") && html.contains("hg1_hg.focusNode(0);"));

    // expand all, collapse all
    html = _render(new ClientStateHGridDataProxy("2_x_x", "0", true));
    assertTrue(html, html.contains(">A1</a>"));
    html = _render(new ClientStateHGridDataProxy("2_1_x_x", "0", false));
    assertFalse(html, html.contains(">A</a>"));
  }

  private static String _render(ClientStateHGridDataProxy proxy) throws Exception
  {
    DataObject a = _node("A", "collapsed", _node("A1", null));
    DataObject root = _node("Root", "expanded", a, _node("B", null));
    return RenderSupport.render(null, RenderSupport.DESKTOP, context ->
    {
      HGridBean hGrid = new HGridBean();
      hGrid.setAttributeValue(UIConstants.NAME_ATTR, "hg1");
      hGrid.setAttributeValue(UIConstants.PROXY_ATTR, proxy);
      hGrid.setAttributeValue(UIConstants.TREE_DATA_ATTR, root);
      return hGrid;
    });
  }

  static DataObject _node(String text, String expandable, DataObject... children)
  {
    return BrowserTableTest._data("text", text, "destination", "/" + text, "expandable", expandable,
                                  "nodes", new ListDataObjectList(Arrays.asList(children)));
  }
}
