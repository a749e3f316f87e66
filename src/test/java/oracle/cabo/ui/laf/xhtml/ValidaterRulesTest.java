/*
 * Renders one form of four text inputs, each with a different on-submit validater, under a
 * Romanian locale. It then checks the JavaScript each validater adds to the form's client checks.
 * _input attaches a validater to a textInput and adds the input to the form, and registration
 * happens inside the test before render.
 */
package oracle.cabo.ui.laf.xhtml;

import java.util.Locale;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.test.RenderSupport;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.validate.ByteLengthValidater;
import oracle.cabo.ui.validate.DateValidater;
import oracle.cabo.ui.validate.DecimalValidater;
import oracle.cabo.ui.validate.WMLPatternValidater;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * The validaters' client checks as a form writes them.
 */
public class ValidaterRulesTest
{
  @Test
  public void testClientChecksInForm() throws Exception
  {
    RenderSupport.registerXhtml();
    String html = RenderSupport.render("xhtml", RenderSupport.DESKTOP, context ->
    {
      // The messages of most locales hold bare double quotes: written in single-quoted strings
      context.setLocaleContext(new LocaleContext(new Locale("ro")));
      FormBean form = new FormBean("v");
      DecimalValidater decimal = new DecimalValidater();
      // Only a minimum is set, so the expected constructor call has -1,-1,null before the minimum,
      // written as 1.0.
      decimal.setMinValue(1);
      _input(form, "qty", decimal);
      // The pattern NN is expected to become the regular expression [0-9][0-9], one digit class
      // for each N.
      _input(form, "code", new WMLPatternValidater("NN"));
      // A limit of 10 bytes in Shift_JIS is expected to appear as 10 and the word double in the
      // client call.
      _input(form, "note", new ByteLengthValidater(10, "Shift_JIS"));
      _input(form, "day", new DateValidater("yyyy-MM-dd"));
      return form;
    });

    // Each message sits in single quotes, so the double quotes around %value% appear without
    // escapes, and these on-submit checks carry 1 after the field name.
    assertTrue(html, html.contains("[\"qty\",1,new _DecimalValidater(-1,-1,null,1.0,['Valoarea \"%value%\" din"));
    assertTrue(html, html.contains("new _DateValidater(\"yyyy-MM-dd\",'Valoarea \"%value%\" din \"%label%\" nu este o dat"));
    assertTrue(html, html.contains("[\"code\",1,new _RegExpValidater(\"[0-9][0-9]\""));
    assertTrue(html, html.contains("new _ByteLengthValidater(10,\"double\","));
  }

  /**
   * Sets the validater as the input's on-submit validater. The parameter is an Object, so any of
   * the four validater classes fits.
   */
  private static void _input(MutableUINode form, String name, Object validater)
  {
    MutableUINode input = new MarlinBean("textInput");
    input.setAttributeValue(UIConstants.NAME_ATTR, name);
    input.setAttributeValue(UIConstants.ON_SUBMIT_VALIDATER_ATTR, validater);
    form.addIndexedChild(input);
  }
}
