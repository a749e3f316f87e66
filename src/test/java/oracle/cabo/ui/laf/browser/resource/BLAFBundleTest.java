/*
 * Checks the BLAFBundle resource bundles through the standard ResourceBundle lookup. One test
 * checks translated labels and the fall back to English for locales and keys that have no entry of
 * their own. The other checks that each key in each listed locale bundle has an English value of
 * the same class.
 */
package oracle.cabo.ui.laf.browser.resource;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BLAFBundleTest
{
  private static String _text(Locale locale, String key)
  {
    return ResourceBundle.getBundle(_NAME, locale).getObject(key).toString();
  }

  @Test
  public void testLocalesAndEnglishFallback()
  {
    assertEquals("Abbrechen", _text(Locale.GERMAN, "CANCEL_BUTTON_LABEL"));
    assertEquals("\u041e\u0442\u043c\u0435\u043d\u0430",
                 _text(new Locale("ru"), "CANCEL_BUTTON_LABEL"));
    assertEquals("Cancel", _text(Locale.ENGLISH, "CANCEL_BUTTON_LABEL"));
    assertEquals("Cancel", _text(new Locale("fi"), "CANCEL_BUTTON_LABEL"));
    // a key that no locale bundle holds falls back to English
    assertEquals("Checked", _text(Locale.GERMAN, "READONLY_CHECKBOX_CHECKED_ALT"));
  }

  @Test
  public void testEveryLocaleKeyHasAnEnglishValueOfTheSameType()
  {
    ResourceBundle english = ResourceBundle.getBundle(_NAME, Locale.ENGLISH);
    for (String language : new String[] { "ar", "cs", "de", "el", "hu", "iw", "ko",
                                          "nl", "pl", "ro", "ru", "sk" })
    {
      ResourceBundle bundle = ResourceBundle.getBundle(_NAME, new Locale(language));
      // keySet also holds the keys inherited from parent bundles, so keys a locale bundle lacks
      // are compared as well; english.getObject throws MissingResourceException, and fails the
      // test, if English lacks a key.
      for (String key : bundle.keySet())
        assertEquals(language + " " + key,
                     bundle.getObject(key).getClass(),
                     english.getObject(key).getClass());
    }
  }

  private static final String _NAME = "oracle.cabo.ui.laf.browser.resource.BLAFBundle";
}
