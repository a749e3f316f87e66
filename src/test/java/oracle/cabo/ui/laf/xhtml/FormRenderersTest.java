/*
 * Renders bean trees through RenderSupport in the xhtml look and feel and checks the markup with
 * regular expressions. Each test builds its tree inside the lambda passed to RenderSupport.render,
 * using _node and _option to add MarlinBean children by local name, and then _assertFind searches
 * the returned string. The class-level register hook runs before the tests, so the xhtml renderers
 * are in place when render is called. The tests cover a full desktop form, a read-only input on
 * the PDA agent, message composites with prompts and tips, and a calendar month grid with a
 * minimum and maximum.
 */
package oracle.cabo.ui.laf.xhtml;

import java.util.Date;
import java.util.regex.Pattern;

import oracle.cabo.test.RenderSupport;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.FormParameterBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.message.MessageRadioButtonBean;
import oracle.cabo.ui.state.Selection;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A form page of the XHTML look and feel: controls, message composites, checks and buttons.
 */
public class FormRenderersTest
{
  /**
   * JUnit runs this once before the first test of the class, and every render call below depends
   * on the registration it does.
   */
  @BeforeClass
  public static void register()
  {
    RenderSupport.registerXhtml();
  }

  @Test
  public void testFormWithControlsRenders() throws Exception
  {
    // The lambda receives the rendering context and returns the root node to render, and the
    // result is the whole output as one string that the patterns below search.
    String html = RenderSupport.render("xhtml", RenderSupport.DESKTOP, context ->
    {
      FormBean form = new FormBean("f");
      form.setAttributeValue(UIConstants.DESTINATION_ATTR, "save.jsp");
      // Asking for upload is what the test later expects to see as a multipart enctype on the form
      // tag.
      form.setAttributeValue(UIConstants.USES_UPLOAD_ATTR, Boolean.TRUE);
      MutableUINode title = _node(form, "messageTextInput", "title");
      title.setAttributeValue(UIConstants.PROMPT_ATTR, "Title");
      // Required is given as the string yes, not a Boolean, and the expected non-empty client
      // check for title below relies on it.
      title.setAttributeValue(UIConstants.REQUIRED_ATTR, "yes");
      title.setAttributeValue(UIConstants.MESSAGE_ATTR, "Enter a title");
      _node(form, "textInput", "notes").setAttributeValue(UIConstants.ROWS_ATTR, Integer.valueOf(3));
      CheckBoxBean agree = new CheckBoxBean();
      agree.setAttributeValue(UIConstants.NAME_ATTR, "agree");
      agree.setAttributeValue(UIConstants.TEXT_ATTR, "I agree");
      agree.setAttributeValue(UIConstants.CHECKED_ATTR, Boolean.TRUE);
      form.addIndexedChild(agree);
      MutableUINode choice = _node(form, "choice", "size");
      choice.setAttributeValue(UIConstants.SELECTED_VALUE_ATTR, "m");
      _option(choice, "option", "Small", "s");
      _option(choice, "option", "Medium", "m");
      MutableUINode list = _node(form, "list", "tags");
      // The multiple key is looked up by name here, not taken from UIConstants.
      list.setAttributeValue(AttributeKey.getAttributeKey("multiple"), Boolean.TRUE);
      _option(list, "option", "Red", "r");
      // any Selection picks the options
      list.setAttributeValue(UIConstants.SELECTION_ATTR, (Selection)(c, value, index) -> true);
      MutableUINode set = _node(form, "radioSet", "ship");
      _option(set, "radioOption", "Air", "air");
      // A message radio button is built directly, with its name, text and checked flag, and has no
      // radio group around it.
      form.addIndexedChild(new MessageRadioButtonBean("color", "Blue", true));
      MutableUINode group = _node(form, "radioGroup", "pay");
      group.setAttributeValue(UIConstants.SELECTED_VALUE_ATTR, "card");
      group.setAttributeValue(UIConstants.REQUIRED_ATTR, "yes");
      _option(group, "radioButton", "Card", "card");
      _option(group, "radioButton", "Cash", "cash");
      _node(form, "fileUpload", "doc");
      MutableUINode date = _node(form, "dateField", "when");
      // Date(0) is millisecond zero. The expected value only requires digits and slashes, so the
      // check holds whatever date format or time zone is in effect.
      date.setAttributeValue(UIConstants.VALUE_ATTR, new Date(0));
      _node(form, "lovField", "dept").setAttributeValue(UIConstants.DESTINATION_ATTR, "lov.jsp");
      form.addIndexedChild(new FormValueBean("hid", "1"));
      _node(form, "formParameter", "event");
      SubmitButtonBean save = new SubmitButtonBean();
      save.setAttributeValue(UIConstants.NAME_ATTR, "save");
      save.setAttributeValue(UIConstants.TEXT_ATTR, "Save");
      form.addIndexedChild(save);
      // A null name leaves NAME_ATTR unset on the reset button, which is identified only by its
      // text.
      _node(form, "resetButton", null).setAttributeValue(UIConstants.TEXT_ATTR, "Reset");
      return form;
    });

    // The action may end in a semicolon or a quote after save.jsp, so the check holds whether or
    // not the encoded URL carries a suffix.
    _assertFind(html, "<form[^>]* name=\"f\"[^>]* method=\"post\"[^>]* action=\"save.jsp[;\"]" +
                      "[^>]* enctype=\"multipart/form-data\"[^>]* onsubmit=\"[^\"]*_validateForm");
    _assertFind(html, "MarlinCore.js");
    // The backreference \\1 ties the label's for value to the id of the title input, so the prompt
    // must label that very field and not just appear nearby.
    _assertFind(html, "<label[^>]*for=\"([^\"]+)\"[^>]*>.*Title.*<input[^>]* id=\"\\1\"[^>]*name=\"title\"");
    _assertFind(html, "Enter a title");
    _assertFind(html, "<textarea[^>]*name=\"notes\"[^>]*rows=\"3\"");
    _assertFind(html, "<input[^>]*name=\"agree\"[^>]*type=\"checkbox\"[^>]*checked");
    _assertFind(html, "<select[^>]*name=\"size\"[^>]*><option[^>]*>Small</option><option selected");
    // The test sets no size on the list, so size="5" is expected from the renderer for a multiple
    // list, and the Selection makes its single option selected.
    _assertFind(html, "<select[^>]*name=\"tags\"[^>]*size=\"5\" multiple><option selected[^>]*>Red<");
    _assertFind(html, "<span><input[^>]*name=\"ship\" type=\"radio\"");
    _assertFind(html, "<input[^>]*name=\"color\"[^>]*type=\"radio\"[^>]*checked[^>]*>.*Blue");
    _assertFind(html, "<input[^>]*name=\"pay\"[^>]*type=\"radio\" value=\"card\" checked");
    _assertFind(html, "<input[^>]*name=\"doc\"[^>]*type=\"file\"");
    _assertFind(html, "DateField.js");
    _assertFind(html, "<input[^>]*name=\"when\"[^>]*value=\"[0-9/]+\"");
    // Inside an attribute, the quotes of the JavaScript call are written as &quot;. The call
    // receives the form name f and the field name when.
    _assertFind(html, "onclick=\"_ldp\\(&quot;f&quot;,&quot;when&quot;");
    _assertFind(html, "<input[^>]*name=\"dept\"");
    _assertFind(html, "location.href=&quot;lov.jsp");
    _assertFind(html, "<input[^>]*type=\"hidden\" name=\"hid\" value=\"1\"");
    _assertFind(html, "<input[^>]*type=\"hidden\" name=\"event\"");
    // The submit button is expected to submit through script, passing the form name, 1 and a
    // source parameter holding the button's name.
    _assertFind(html, "onclick=\"return submitForm\\('f',1,\\{'source':'save'\\}\\)\"[^>]*type=\"submit\"");
    _assertFind(html, "document.f.reset\\(\\);return false\"[^>]*type=\"reset\"");
    // The client checks for form f must start with title, a non-empty check and the prompt Title
    // as its label. The pay and when entries follow with 0 and 1 after their names.
    _assertFind(html, "_addValidations\\(\"f\",\\[\\[\"title\",0,new _NonEmptyValidater\\('A value must" +
                      "[^\\]]*\\),\"Title\"\\]");
    _assertFind(html, "\\[\"pay\",0,new _NonEmptyValidater");
    _assertFind(html, "\\[\"when\",1,new _DateValidater\\(\"[^\"]+\"");
    assertFalse(html, html.contains("No renderer"));
  }

  @Test
  public void testReadOnlyAndNoScripting() throws Exception
  {
    // The PDA agent is used here. Its expected output has no client validation script and a plain
    // submit button.
    String html = RenderSupport.render("xhtml", RenderSupport.PDA, context ->
    {
      FormBean form = new FormBean("g");
      MutableUINode input = _node(form, "textInput", "code");
      input.setAttributeValue(UIConstants.VALUE_ATTR, "A7");
      // Read-only is combined with required. The expected output shows the value as text, with no
      // field named code and no validations, so required adds no check here.
      input.setAttributeValue(UIConstants.READ_ONLY_ATTR, Boolean.TRUE);
      input.setAttributeValue(UIConstants.REQUIRED_ATTR, "yes");
      SubmitButtonBean go = new SubmitButtonBean();
      go.setAttributeValue(UIConstants.NAME_ATTR, "go");
      go.setAttributeValue(UIConstants.TEXT_ATTR, "Go");
      form.addIndexedChild(go);
      return form;
    });

    _assertFind(html, "<span>A7</span>");
    assertFalse(html, html.contains("name=\"code\""));
    assertFalse(html, html.contains("_addValidations"));
    // Without scripting the submit button is native and names its name/values
    _assertFind(html, "type=\"submit\" name=\"source=go\"");
  }

  @Test
  public void testMessageCompositesLabelTheirControls() throws Exception
  {
    // The loop below picks which entries get options by index. Indexes 0 and 1 are the choice and
    // list, index 2 is the check box, and the last, 7, is the radio group.
    final String[] names = {"messageChoice", "messageList", "messageCheckBox", "messageFileUpload",
                            "messageDateField", "messageLovField", "messageLovInput",
                            "messageRadioGroup"};
    String html = RenderSupport.render("xhtml", RenderSupport.DESKTOP, context ->
    {
      FormBean form = new FormBean("m");
      for (int i = 0; i < names.length; i++)
      {
        MutableUINode node = _node(form, names[i], "n" + i);
        node.setAttributeValue(UIConstants.PROMPT_ATTR, "P" + i);
        node.setAttributeValue(UIConstants.TIP_ATTR, "T" + i);
        // Choice and list each get one option. The radio group gets one radio button, and the
        // others get no children.
        if (i < 2)
          _option(node, "option", "O" + i, "o" + i);
        else if (i == names.length - 1)
          _option(node, "radioButton", "R", "r");
      }
      return form;
    });

    // The loop stops before the last index, so the radio group is checked on its own below. Each
    // label's for value must match the id of the control named n plus the index, and the tip must
    // follow it.
    for (int i = 0; i < names.length - 1; i++)
    {
      if (i == 2)
        continue; // a check box is labeled by its own text (none here)
      _assertFind(html, "<label for=\"(\\w+)\">P" + i + "</label>.*<(input|select)[^>]* id=\"\\1\"" +
                        "[^>]* name=\"n" + i + "\".*T" + i);
    }
    // The check box prompt is expected in a span rather than a label, and its input carries no id.
    _assertFind(html, "P2</span>.*<input name=\"n2\" type=\"checkbox\">.*T2");
    // For the radio group, the label comes before a span with an id that wraps the radio input.
    _assertFind(html, "P7</label>.*<span id=\"\\w+\"><input[^>]* name=\"n7\" type=\"radio\" value=\"r\">.*T7");
  }

  @Test
  public void testCalendarMonthGrid() throws Exception
  {
    // clear drops every field before set, so value is midnight of that day in the default time
    // zone.
    java.util.Calendar day = java.util.Calendar.getInstance();
    day.clear();
    day.set(2024, java.util.Calendar.FEBRUARY, 10);
    final long value = day.getTimeInMillis();
    String html = RenderSupport.render("xhtml", RenderSupport.DESKTOP, context ->
    {
      MutableUINode calendar = new MarlinBean("calendar");
      calendar.setAttributeValue(UIConstants.DESTINATION_ATTR, "a.jsp?_t=cd");
      calendar.setAttributeValue(UIConstants.VALUE_ATTR, Long.valueOf(value));
      // 86400000 ms is one day, so the minimum is the day before the value and the maximum the day
      // after.
      calendar.setAttributeValue(UIConstants.MIN_VALUE_ATTR, Long.valueOf(value - 86400000L));
      calendar.setAttributeValue(UIConstants.MAX_VALUE_ATTR, Long.valueOf(value + 86400000L));
      return calendar;
    });

    _assertFind(html, "February 2024");
    // Only the 9th to the 11th can be picked; the value is bold; 29 days, Feb 1st a Thursday
    _assertFind(html, "<td align=\"center\">8</td><td align=\"center\"><a href=\"#\" " +
                      "onclick=\"return selectDate\\(\\d+\\)\">9</a></td>");
    // The selected day links with the exact value as its millisecond argument and shows the day
    // number in bold.
    _assertFind(html, "selectDate\\(" + value + "\\)\"><b>10</b>");
    // The day after the maximum is a plain cell with no link.
    _assertFind(html, "<td align=\"center\">12</td>");
    _assertFind(html, "29</td></tr>");
    // The four blank cells are Sunday to Wednesday, for a week that starts on Sunday and a month
    // whose first day is a Thursday.
    _assertFind(html, "(<td align=\"center\"></td>){4}<td align=\"center\">1</td>");
    // Both neighbouring months are out of range: no scroll links
    assertFalse(html, html.contains("scrolledValue"));
  }

  /**
   * Creates a MarlinBean with the given local name and sets its name only when name is non-null.
   * It appends the bean as parent's next indexed child and returns it so callers can add
   * attributes or children.
   */
  private static MutableUINode _node(MutableUINode parent, String localName, String name)
  {
    MutableUINode node = new MarlinBean(localName);
    if (name != null)
      node.setAttributeValue(UIConstants.NAME_ATTR, name);
    parent.addIndexedChild(node);
    return node;
  }

  /**
   * Adds a nameless child of the given kind that carries display text and a submitted value. It
   * serves for options, radio options and radio buttons alike.
   */
  private static void _option(MutableUINode parent, String localName, String text, String value)
  {
    MutableUINode option = _node(parent, localName, null);
    option.setAttributeValue(UIConstants.TEXT_ATTR, text);
    option.setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  /**
   * DOTALL lets .* span line breaks in the output, and find matches anywhere in it. On failure,
   * the message holds the pattern and the full output.
   */
  private static void _assertFind(String html, String regex)
  {
    assertTrue(regex + "\n" + html, Pattern.compile(regex, Pattern.DOTALL).matcher(html).find());
  }
}
