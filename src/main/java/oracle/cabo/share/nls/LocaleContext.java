package oracle.cabo.share.nls;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The locale, time zone and reading direction a page is rendered for.
 */
public class LocaleContext
{
  /** Reading direction: left to right. */
  public static final int READING_DIRECTION_LEFT_TO_RIGHT = 1;
  /** Reading direction: right to left. */
  public static final int READING_DIRECTION_RIGHT_TO_LEFT = 2;

  /**
   * A context for the locale (the default locale when null) in the default time zone.
   */
  public LocaleContext(Locale locale)
  {
    _locale = (locale == null) ? Locale.getDefault() : locale;
    _timeZone = TimeZone.getDefault();
  }

  /**
   * The locale of the translated texts.
   */
  public Locale getTranslationLocale()
  {
    return _locale;
  }

  /**
   * The locale as an IANA string, such as "en-US".
   */
  public String getIANALocaleString()
  {
    String language = _locale.getLanguage();
    String country = _locale.getCountry();

    return (country.length() == 0) ? language : (language + "-" + country);
  }

  /**
   * 1 left to right, 2 right to left (Arabic, Hebrew, Persian, Urdu, Yiddish).
   */
  public int getReadingDirection()
  {
    return _RTL_LANGUAGES.contains("," + _locale.getLanguage() + ",") ?
      READING_DIRECTION_RIGHT_TO_LEFT : READING_DIRECTION_LEFT_TO_RIGHT;
  }

  public TimeZone getTimeZone()
  {
    return _timeZone;
  }

  /**
   * Sets the time zone; null restores the default one.
   */
  public void setTimeZone(TimeZone timeZone)
  {
    _timeZone = (timeZone == null) ? TimeZone.getDefault() : timeZone;
  }

  private static final String _RTL_LANGUAGES = ",ar,he,iw,fa,ur,yi,ji,";

  private final Locale _locale;
  private TimeZone _timeZone;
}
