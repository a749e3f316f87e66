/*
 * Renders tables and a navigation bar with the default look and feel for the DESKTOP agent, then
 * checks the HTML with substring and regular-expression asserts. _table builds the shared fixture:
 * table t1 with one sortable column, multiple selection, row detail disclosure, a total row and
 * row banding. _form wraps it in form f, so its script calls can name that form. _plainTable
 * builds a table whose headers come from data rather than from columns. _data turns alternating
 * keys and values into a map-backed DataObject, used for rows, disclosure states and table
 * formats.
 */
package oracle.cabo.ui.laf.browser.table;

import static org.junit.Assert.assertTrue;

import oracle.cabo.test.RenderSupport;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.data.BoundTextNode;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.io.EscapedTextFactory;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import java.util.HashMap;
import java.util.Map;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;

import org.junit.Test;

public class BrowserTableTest
{
  @Test
  public void testTableRendersAndSendsEvents() throws Exception
  {
    // Twelve rows, Item0 to Item11, in form f, with the submitted flag set.
    String html = RenderSupport.render(null, RenderSupport.DESKTOP, context -> _form(_table(12, true)));
    assertTrue(html, html.contains("Select items"));
    // Checkbox names join the table name, the row index and selected, and the row index is also
    // the value; rows count from 0.
    assertTrue(html, html.matches("(?s).*<input name=\"t1:0:selected\" type=\"checkbox\" value=\"0\">.*"));
    assertTrue(html, html.contains("tableSelectAll('t1')") && html.contains("TableProxy.js"));
    // The sort call names form f, table t1, the header's value name and its current state
    // ascending.
    assertTrue(html, html.contains("_tableSortSubmit('f',1,'t1','name','ascending',null)"));
    // _table marks only row 1 as disclosed, so row 0 offers show, and row 1 offers hide followed
    // by its detail cell stamping Item1.
    assertTrue(html, html.contains("_submitHideShow('f',1,'show','t1','0',null)"));
    assertTrue(html, html.matches("(?s).*_submitHideShow\\('f',1,'hide','t1','1',null\\).*class=\"OraTableDetail\"[^>]*>Item1.*"));
    assertTrue(html, html.contains("_totalSubmit('f','t1',1,null)") && html.contains("<b>42</b>"));
    assertTrue(html, html.contains("OraTableCellTextBand"));
    assertTrue(html, html.contains("'event':'goto','source':'t1'"));
    // a header cell writes its row span once
    assertTrue(html, !html.matches("(?s).*<th[^>]*rowspan[^>]*rowspan.*") && !html.matches("(?s).*<div><t[dh].*"));
  }

  @Test
  public void testSingleSelectionRadiosFormOneGroup() throws Exception
  {
    // Replacing the selection child turns the checkboxes into radios that share the one name
    // t1:selected and differ by row index value.
    MutableUINode table = _table(2, true);
    table.setNamedChild("tableSelection", new MarlinBean("singleSelection"));
    String html = RenderSupport.render(null, RenderSupport.DESKTOP, context -> _form(table));
    assertTrue(html, html.matches("(?s).*<input[^>]*name=\"t1:selected\"[^>]*value=\"0\".*" +
                                  "<input[^>]*name=\"t1:selected\"[^>]*value=\"1\".*"));
  }

  @Test
  public void testEmptyTableWithoutForm() throws Exception
  {
    // With 0 rows the tableData attribute is never set and no form wraps the table, so the
    // alternate text is rendered instead of rows.
    String html = RenderSupport.render(null, RenderSupport.DESKTOP, context -> _table(0, false));
    assertTrue(html, html.contains(">No items</td>"));
  }

  @Test
  public void testPlainColumnsHeadersGridAndColumnBanding() throws Exception
  {
    String html = RenderSupport.render(null, RenderSupport.DESKTOP, context -> _plainTable(false));
    // the table's columnHeaderData heads plain columns; a grid line parts the column headers
    assertTrue(html, html.contains(">H1</th>") &&
                     html.contains("style=\"border-left:1px solid #ffffff\" class=\"OraTableColumnHeader\">H3<"));
    // banded columns alternate over the columns shown, a hidden column between them or not
    html = RenderSupport.render(null, RenderSupport.DESKTOP, context -> _plainTable(true));
    assertTrue(html, html.matches(
      "(?s).*class=\"OraTableCellText\"[^>]*>A0<.*class=\"OraTableCellTextBand\"[^>]*>C0<.*"));
  }

  /**
   * One data row gives a, b and c; three indexed children stamp a, a hidden styledText and c. The
   * three header items H1 to H3 are read through the text key by the columnHeaderStamp. With
   * banded true, the table format asks for column banding.
   */
  private static UINode _plainTable(boolean banded)
  {
    MutableUINode table = new MarlinBean("table");
    ListDataObjectList data = new ListDataObjectList();
    data.addItem(_data("a", "A0", "b", "B0", "c", "C0"));
    table.setAttributeValue(AttributeKeyOf("tableData"), data);
    ListDataObjectList headers = new ListDataObjectList();
    for (String h : new String[]{ "H1", "H2", "H3" })
      headers.addItem(_data("text", h));
    table.setAttributeValue(UIConstants.COLUMN_HEADER_DATA_ATTR, headers);
    table.setNamedChild("columnHeaderStamp", new BoundTextNode(new DataBoundValue("text")));
    MarlinBean hidden = new MarlinBean("styledText");
    // The middle column is not rendered, yet H3 still heads column c with the grid line before it.
    hidden.setAttributeValue(UIConstants.RENDERED_ATTR, Boolean.FALSE);
    table.addIndexedChild(new BoundTextNode(new DataBoundValue("a")));
    table.addIndexedChild(hidden);
    table.addIndexedChild(new BoundTextNode(new DataBoundValue("c")));
    if (banded)
      table.setAttributeValue(UIConstants.TABLE_FORMAT_ATTR, _data("tableBanding", "columnBanding"));
    return table;
  }

  @Test
  public void testNavigationBarRanges() throws Exception
  {
    String html = RenderSupport.render(null, RenderSupport.DESKTOP, context ->
    {
      MarlinBean bar = new MarlinBean("navigationBar");
      bar.setAttributeValue(UIConstants.DESTINATION_ATTR, "/page");
      // Value 51 with maximum 57 puts the bar on its last block, so the range shown is 51-57.
      bar.setAttributeValue(UIConstants.VALUE_ATTR, Integer.valueOf(51));
      bar.setAttributeValue(UIConstants.MAX_VALUE_ATTR, Integer.valueOf(57));
      return bar;
    });
    // the last block: its range ends at the count, which still shows; disabled next counts a block
    assertTrue(html, html.contains("51-57</option>") && html.contains("</select> of 57"));
    assertTrue(html, html.contains(">Next 10</span>"));
  }

  /**
   * The asserted scripts carry 'f' as their first argument, which is the form name set here.
   */
  private static UINode _form(UINode table)
  {
    MarlinBean form = new MarlinBean("form");
    form.setAttributeValue(UIConstants.NAME_ATTR, "f");
    form.addIndexedChild(table);
    return form;
  }

  /**
   * Builds table t1, where row i holds name Item i and a parallel disclosure list marks only row 1
   * as disclosed. Value 1 and maximum 40 describe the range shown. formSubmitted sets
   * FORM_SUBMITTED, which the tests pair with the form wrapper. The table is returned mutable so a
   * test can replace a named child before rendering.
   */
  private static MutableUINode _table(int rows, boolean formSubmitted)
  {
    ListDataObjectList data = new ListDataObjectList();
    ListDataObjectList disclosure = new ListDataObjectList();
    for (int i = 0; i < rows; i++)
    {
      data.addItem(_data("name", "Item" + i));
      disclosure.addItem(_data("disclosed", Boolean.valueOf(i == 1)));
    }
    MarlinBean table = new MarlinBean("table");
    table.setAttributeValue(UIConstants.NAME_ATTR, "t1");
    table.setAttributeValue(UIConstants.DESTINATION_ATTR, "/page");
    // a table given no data at all has no rows
    if (rows > 0)
      table.setAttributeValue(AttributeKeyOf("tableData"), data);
    // Set even for zero rows, when the list is simply empty.
    table.setAttributeValue(TableRenderingContext.DETAIL_DISCLOSURE_ATTR, disclosure);
    table.setAttributeValue(UIConstants.ALTERNATE_TEXT_ATTR, "No items");
    table.setAttributeValue(UIConstants.VALUE_ATTR, Integer.valueOf(1));
    table.setAttributeValue(UIConstants.MAX_VALUE_ATTR, Integer.valueOf(40));
    if (formSubmitted)
      table.setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR, Boolean.TRUE);
    // Row banding gives alternating rows the OraTableCellTextBand class checked by the first test.
    table.setAttributeValue(UIConstants.TABLE_FORMAT_ATTR, _data("tableBanding", "rowBanding"));

    ColumnBean column = new ColumnBean();
    MarlinBean header = new MarlinBean("sortableHeader");
    header.setAttributeValue(UIConstants.TEXT_ATTR, "Name");
    header.setAttributeValue(UIConstants.SORTABLE_ATTR, "ascending");
    header.setAttributeValue(UIConstants.VALUE_ATTR, "name");
    column.setNamedChild("columnHeader", header);
    column.addIndexedChild(new BoundTextNode(new DataBoundValue("name")));
    table.addIndexedChild(column);

    MarlinBean selection = new MarlinBean("multipleSelection");
    selection.setAttributeValue(UIConstants.TEXT_ATTR, "Select items");
    MarlinBean button = new MarlinBean("submitButton");
    button.setAttributeValue(UIConstants.TEXT_ATTR, "Delete");
    selection.addIndexedChild(button);
    table.setNamedChild("tableSelection", selection);
    table.setNamedChild("detail", new BoundTextNode(new DataBoundValue("name")));
    MarlinBean total = new MarlinBean("totalRow");
    // text already escaped for HTML is written as it is inside the table too
    total.addIndexedChild(new BoundTextNode(new FixedBoundValue(
      EscapedTextFactory.createEscapedText("text/html", "<b>42</b>"))));
    table.setNamedChild("columnFooter", total);
    return table;
  }

  /**
   * Arguments must come as key, value pairs: an odd count throws ArrayIndexOutOfBoundsException at
   * the last key, and a repeated key keeps its last value. The DataObject ignores the rendering
   * context and answers null for any unknown key.
   */
  static DataObject _data(Object... keysAndValues)
  {
    Map<Object, Object> map = new HashMap<Object, Object>();
    for (int i = 0; i < keysAndValues.length; i += 2)
      map.put(keysAndValues[i], keysAndValues[i + 1]);
    return (context, key) -> map.get(key);
  }

  /**
   * Used for tableData, which is set through a key looked up by name.
   */
  private static oracle.cabo.ui.AttributeKey AttributeKeyOf(String name)
  {
    return oracle.cabo.ui.AttributeKey.getAttributeKey(name);
  }
}
