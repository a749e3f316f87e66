package oracle.cabo.ui.validate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Checks that a value is a date in a pattern (SimpleDateFormat) or in the locale's format of a
 * date and time style (DateFormat.FULL..SHORT; -1 for none, -2 "shortish": short with a
 * four-digit year, plain short for the time).
 */
public class DateValidater implements ClientValidater, ServerValidater
{
  public DateValidater(String pattern)
  {
    _pattern = pattern;
    _timeStyle = -1;
    _dateStyle = -1;
  }

  public DateValidater(int timeStyle, int dateStyle)
  {
    _timeStyle = timeStyle;
    _dateStyle = dateStyle;
  }

  /**
   * The pattern, or null when the styles give the format.
   */
  public String getPattern()
  {
    return _pattern;
  }

  public int getDateStyle()
  {
    return _dateStyle;
  }

  /**
   * Returns the format of dates for the locale (not lenient).
   */
  public DateFormat getDateFormat(Locale locale)
  {
    SimpleDateFormat format = new SimpleDateFormat(_getPattern(locale), locale);
    format.setLenient(false);
    return format;
  }

  public String getClientValidation(RenderingContext context, UINode node)
  {
    String key = (_timeStyle == -1) ? "DATE_VALIDATION_FORMAT" :
                 (_dateStyle == -1) ? "TIME_VALIDATION_FORMAT" : "DATE_TIME_VALIDATION_FORMAT";
    Locale locale = context.getLocaleContext().getTranslationLocale();
    return "new _DateValidater(" + ValidaterUtils.quote(_getPattern(locale)) + "," +
           ValidaterUtils.getMessage(context, key) + ")";
  }

  // The pattern, or the locale's pattern of the styles
  private String _getPattern(Locale locale)
  {
    if (_pattern != null)
      return _pattern;

    int dateStyle = (_dateStyle == -2) ? DateFormat.SHORT : _dateStyle;
    int timeStyle = (_timeStyle == -2) ? DateFormat.SHORT : _timeStyle;
    DateFormat format;
    if (timeStyle == -1)
      format = DateFormat.getDateInstance((dateStyle == -1) ? DateFormat.SHORT : dateStyle, locale);
    else if (dateStyle == -1)
      format = DateFormat.getTimeInstance(timeStyle, locale);
    else
      format = DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale);

    String pattern = ((SimpleDateFormat) format).toPattern();
    if ((_dateStyle == -2) && (pattern.indexOf("yyyy") < 0))
      pattern = pattern.replaceAll("y+", "yyyy");
    return pattern;
  }

  private String _pattern;
  private final int _timeStyle;
  private final int _dateStyle;
}
