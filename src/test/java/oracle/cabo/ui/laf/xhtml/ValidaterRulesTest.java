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
import oracle.cabo.ui.validate.NonEmptyValidater;
import oracle.cabo.ui.validate.RegExpValidater;
import oracle.cabo.ui.validate.Utf8LengthValidater;
import oracle.cabo.ui.validate.WMLPatternValidater;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The validaters' server rules, and their client checks as a form writes them.
 */
public class ValidaterRulesTest
{
  @Test
  public void testServerRules() throws Exception
  {
    LocaleContext us = new LocaleContext(Locale.US);
    assertFalse(NonEmptyValidater.getNonEmptyValidater().isValid(us, "  "));

    DecimalValidater decimal = new DecimalValidater();
    decimal.setMaxPrecision(5);
    decimal.setMaxScale(2);
    decimal.setMaxValue(500);
    assertTrue(decimal.isValid(us, "-12.5"));
    assertFalse(decimal.isValid(us, "1.234"));   // too many fraction digits
    assertFalse(decimal.isValid(us, "1234"));    // too many integer digits
    assertFalse(decimal.isValid(us, "501"));
    assertFalse(decimal.isValid(us, "1e3"));

    DateValidater pattern = new DateValidater("yyyy-MM-dd");
    assertTrue(pattern.isValid(us, "2024-02-29"));
    assertFalse(pattern.isValid(us, "2023-02-29"));
    assertFalse(pattern.isValid(us, "2024-02-01x"));
    DateValidater shortish = new DateValidater(-1, -2);
    assertNull(shortish.getPattern());
    assertEquals(-2, shortish.getDateStyle());
    assertTrue(shortish.isValid(us, "2/29/2024"));

    WMLPatternValidater wml = new WMLPatternValidater("NNN\\-*A");
    assertTrue(wml.isValid(us, "123-AB"));
    assertFalse(wml.isValid(us, "12-AB"));
    assertFalse(new RegExpValidater("[a-c]+").isValid(us, "abcd"));

    assertFalse(new Utf8LengthValidater(3).isValid(us, "\u00e9\u00e9"));
    assertTrue(new ByteLengthValidater(3, "ISO-8859-1").isValid(us, "\u00e9\u00e9"));
  }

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
      decimal.setMinValue(1);
      _input(form, "qty", decimal);
      _input(form, "code", new WMLPatternValidater("NN"));
      _input(form, "note", new ByteLengthValidater(10, "Shift_JIS"));
      _input(form, "day", new DateValidater("yyyy-MM-dd"));
      return form;
    });

    assertTrue(html, html.contains("[\"qty\",1,new _DecimalValidater(-1,-1,null,1.0,['Valoarea \"%value%\" din"));
    assertTrue(html, html.contains("new _DateValidater(\"yyyy-MM-dd\",'Valoarea \"%value%\" din \"%label%\" nu este o dat"));
    assertTrue(html, html.contains("[\"code\",1,new _RegExpValidater(\"[0-9][0-9]\""));
    assertTrue(html, html.contains("new _ByteLengthValidater(10,\"double\","));
  }

  private static void _input(MutableUINode form, String name, Object validater)
  {
    MutableUINode input = new MarlinBean("textInput");
    input.setAttributeValue(UIConstants.NAME_ATTR, name);
    input.setAttributeValue(UIConstants.ON_SUBMIT_VALIDATER_ATTR, validater);
    form.addIndexedChild(input);
  }
}
