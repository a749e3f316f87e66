/*
 * Builds a calendar table for one month: a title row with scroll links, a row of weekday names
 * starting at the locale's first day of the week, and rows of seven day cells. The month comes
 * from scrolledValue, else value, else the current time, read in the context's time zone and
 * translation locale. One Calendar is reused throughout. It is set to the first of the month for
 * the title, scroll links and layout figures, then moved to each day in turn. Days outside
 * minValue and maxValue are written as plain text, and the value's own day is bold.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders the month grid of the calendar dialog: the month of scrolledValue (else value, else
 * today) with links to the previous and next months (the destination with the request's
 * parameters and a new scrolledValue) and a link per day between minValue and maxValue. A day
 * calls selectDate(time) when the client has several windows, else goes to "uri" with the
 * nameValues, event=date and value=time.
 */
public class CalendarRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "table";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderLayoutTableAttributes(context, "2", null);
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    Calendar calendar = Calendar.getInstance(context.getLocaleContext().getTimeZone(),
                                             context.getLocaleContext().getTranslationLocale());
    Date value = _getDate(context, node, UIConstants.VALUE_ATTR);
    Date min = _getDate(context, node, UIConstants.MIN_VALUE_ATTR);
    Date max = _getDate(context, node, UIConstants.MAX_VALUE_ATTR);
    Date scrolled = _getDate(context, node, UIConstants.SCROLLED_VALUE_ATTR);
    // scrolledValue takes priority over value, so the shown month can change while the chosen date
    // stays marked.
    calendar.setTime((scrolled != null) ? scrolled : (value != null) ? value : new Date());
    int month = calendar.get(Calendar.MONTH);
    int year = calendar.get(Calendar.YEAR);
    // The calendar is now at midnight on the first of the month. The title, scroll links, lead and
    // month length all read this state before the day loop moves it.
    _setDay(calendar, year, month, 1);

    // Title row: previous month, month and year, next month
    DateFormatSymbols symbols =
      DateFormatSymbols.getInstance(context.getLocaleContext().getTranslationLocale());
    out.startElement("tr");
    out.startElement("td");
    out.writeAttribute("colspan", "7");
    out.writeAttribute("align", "center");
    _renderScrollLink(context, node, calendar, -1, min, "CALENDAR_PREVIOUS_MONTH_TIP", "<");
    // Calendar.MONTH is 0-based, which matches the getMonths array index.
    out.writeText(" " + formatString(context, getTranslatedString(context, "CALENDAR_TITLE_FORMAT"),
                                     new Object[]{symbols.getMonths()[month],
                                                  String.valueOf(year)}) + " ");
    _renderScrollLink(context, node, calendar, 1, max, "CALENDAR_NEXT_MONTH_TIP", ">");
    out.endElement("td");
    out.endElement("tr");

    // Week day row
    int firstDay = calendar.getFirstDayOfWeek();
    out.startElement("tr");
    for (int i = 0; i < 7; i++)
    {
      // Maps column i to a Calendar weekday from 1 to 7. With firstDay 2 (Monday), i=0 gives 2 and
      // i=6 gives (2+6-1)%7+1 = 1 (Sunday), which is also the index into the weekday name arrays.
      int day = (firstDay + i - 1) % 7 + 1;
      out.startElement("th");
      out.writeAttribute("abbr", symbols.getWeekdays()[day]);
      out.writeText(symbols.getShortWeekdays()[day]);
      out.endElement("th");
    }
    out.endElement("tr");

    // Day rows
    int lead = (calendar.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
    int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    Calendar valueDay = null;
    if (value != null)
    {
      // The clone keeps the calendar's time zone, so the selected check compares year, month and
      // day in that same zone.
      valueDay = (Calendar) calendar.clone();
      valueDay.setTime(value);
    }
    for (int cell = 0; cell < lead + days; cell++)
    {
      // Rows open every seventh cell. With lead 2 and 31 days there are 33 cells, so the last row
      // holds cells 28 to 32 and closes early at cell 32 without padding.
      if (cell % 7 == 0)
        out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("align", "center");
      // Lead cells give a day of zero or less and stay empty tds.
      int day = cell - lead + 1;
      if (day > 0)
      {
        _setDay(calendar, year, month, day);
        boolean selected = (valueDay != null) &&
          (valueDay.get(Calendar.YEAR) == year) && (valueDay.get(Calendar.MONTH) == month) &&
          (valueDay.get(Calendar.DAY_OF_MONTH) == day);
        // The time passed on is the millisecond value of that day's midnight in the calendar's
        // time zone.
        _renderDay(context, node, calendar.getTimeInMillis(), day, selected,
                   _inRange(calendar, min, max));
      }
      out.endElement("td");
      if ((cell % 7 == 6) || (cell == lead + days - 1))
        out.endElement("tr");
    }
  }

  // Writes the day: a link when it can be picked, bold when it is the value
  private void _renderDay(
    RenderingContext context,
    UINode           node,
    long             time,
    int              day,
    boolean          selected,
    boolean          enabled) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    if (enabled)
    {
      out.startElement("a");
      // Only a capability equal to Boolean.TRUE selects the script call; a missing or other value
      // falls back to a URL link.
      if (Boolean.TRUE.equals(context.getAgent().getCapability(Agent.CAP_MULTIPLE_WINDOWS)))
      {
        out.writeAttribute("href", "#");
        out.writeAttribute("onclick", "return selectDate(" + time + ")");
      }
      else
      {
        // A fresh list is built for each day because the event and value pairs are appended to it.
        List pairs = _getPairs(node.getAttributeValue(context, UIConstants.NAME_VALUES_ATTR));
        pairs.add(context.getURLEncoder().encodeParameter("event"));
        pairs.add("date");
        pairs.add(context.getURLEncoder().encodeParameter("value"));
        pairs.add(String.valueOf(time));
        Object uri = node.getAttributeValue(context, _URI_ATTR);
        renderEncodedURIAttribute(context, "href", appendURLArguments(
          (uri == null) ? "" : uri.toString(), (String[]) pairs.toArray(new String[0])));
      }
    }
    if (selected)
      out.startElement("b");
    out.writeText(String.valueOf(day));
    if (selected)
      out.endElement("b");
    if (enabled)
      out.endElement("a");
  }

  // Writes a link to the month before or after the one of the calendar (its first day), unless
  // that month is outside the limit
  private void _renderScrollLink(
    RenderingContext context,
    UINode           node,
    Calendar         calendar,
    int              months,
    Date             limit,
    String           tipKey,
    String           text) throws IOException
  {
    Calendar other = (Calendar) calendar.clone();
    other.add(Calendar.MONTH, months);
    // For the next month the edge is its first day; for the previous month it is that month's last
    // day.
    Calendar edge = (Calendar) other.clone();
    if (months > 0)
      edge.set(Calendar.DAY_OF_MONTH, 1);
    else
      edge.set(Calendar.DAY_OF_MONTH, edge.getActualMaximum(Calendar.DAY_OF_MONTH));
    // The next link is enabled while that month's first midnight is not after maxValue. The
    // previous link is enabled while the end of the previous month's last day is not before
    // minValue.
    boolean enabled = (limit == null) ||
      ((months > 0) ? !edge.getTime().after(limit) : !_endOfDay(edge).before(limit));

    OutputMethod out = context.getOutputMethod();
    if (!enabled)
    {
      out.writeText(text);
      return;
    }

    List pairs = new ArrayList();
    ServletRequest request = (ServletRequest) context.getProperty(UIConstants.MARLIN_NAMESPACE,
                                                                  "ServletRequest");
    if (request != null)
    {
      for (Iterator i = request.getParameterMap().entrySet().iterator(); i.hasNext();)
      {
        Map.Entry entry = (Map.Entry) i.next();
        // The old scroll parameter is dropped so that only the new one below is sent; "_t" is
        // dropped as well.
        if (!_SCROLLED_PARAM.equals(entry.getKey()) && !"_t".equals(entry.getKey()))
        {
          pairs.add(entry.getKey());
          // Only the first value of each request parameter is carried over.
          pairs.add(((String[]) entry.getValue())[0]);
        }
      }
    }
    pairs.add(_SCROLLED_PARAM);
    // This is midnight on the first of the target month, which becomes the next request's
    // scrolledValue.
    pairs.add(String.valueOf(other.getTimeInMillis()));

    Object destination = node.getAttributeValue(context, UIConstants.DESTINATION_ATTR);
    out.startElement("a");
    renderEncodedURIAttribute(context, "href", appendURLArguments(
      (destination == null) ? "" : destination.toString(),
      (String[]) pairs.toArray(new String[0])));
    renderAttribute(context, "title", getTranslatedString(context, tipKey));
    out.writeText(text);
    out.endElement("a");
  }

  private static boolean _inRange(Calendar day, Date min, Date max)
  {
    // A day counts if its midnight is not after max and its last millisecond is not before min.
    // With a min at 15:00 on the 5th, the 5th is enabled and the 4th is not.
    return ((max == null) || !day.getTime().after(max)) &&
           ((min == null) || !_endOfDay(day).before(min));
  }

  private static Date _endOfDay(Calendar day)
  {
    Calendar end = (Calendar) day.clone();
    end.add(Calendar.DAY_OF_MONTH, 1);
    // Adding a calendar day and then subtracting 1 ms gives the day's last millisecond, even on
    // days whose length differs from 24 hours.
    return new Date(end.getTimeInMillis() - 1);
  }

  private static void _setDay(Calendar calendar, int year, int month, int day)
  {
    // Clearing first zeroes the hour, minute, second and millisecond, so the calendar lands on
    // midnight rather than keeping the earlier time of day.
    calendar.clear();
    calendar.set(year, month, day);
  }

  // The name/value pairs of a Dictionary or String[]
  private static List _getPairs(Object nameValues)
  {
    List pairs = new ArrayList();
    if (nameValues instanceof Dictionary)
    {
      Dictionary dictionary = (Dictionary) nameValues;
      for (Enumeration keys = dictionary.keys(); keys.hasMoreElements();)
      {
        Object key = keys.nextElement();
        pairs.add(key.toString());
        pairs.add(dictionary.get(key).toString());
      }
    }
    else if (nameValues instanceof String[])
    {
      // The array is taken as is, in order. Any other type gives an empty list, and the result
      // stays a growable ArrayList for the caller to extend.
      pairs.addAll(java.util.Arrays.asList((String[]) nameValues));
    }
    return pairs;
  }

  // The attribute as a Date, else null
  private static Date _getDate(RenderingContext context, UINode node, AttributeKey key)
  {
    return toDate(node.getAttributeValue(context, key));
  }

  /**
   * The value as a Date (from a Date, a Calendar or milliseconds), else null.
   */
  static Date toDate(Object value)
  {
    if (value instanceof Date)
      return (Date) value;
    if (value instanceof Calendar)
      return ((Calendar) value).getTime();
    if (value instanceof Number)
      return new Date(((Number) value).longValue());
    // Any other value, a String for example, gives null, and the attribute is then treated as
    // unset.
    return null;
  }

  private static final AttributeKey _URI_ATTR = AttributeKey.getAttributeKey("uri");
  /**
   * The attribute's name is also the request parameter name, so the scroll link returns the new
   * month as scrolledValue.
   */
  private static final String _SCROLLED_PARAM =
    UIConstants.SCROLLED_VALUE_ATTR.getAttributeName();
}
