/*
 * Builds and renders the calendar picker page from request parameters: a locale from "loc", an
 * optional client time zone from "tzOffset", and min, max, selected and scrolled values for a
 * calendar bean. The page is a form holding the calendar, a spacer and a cancel button. Desktop
 * agents get these as end-aligned table rows; other agents get them as a stack of flows. Agents
 * that can open several windows get inline doCancel and selectDate scripts that set
 * top.returnValue and close the window. Other agents post the form, and cancel by link, to the
 * "uri" parameter, carrying the token and the ptn or dStl value along.
 */
package oracle.cabo.ui.jsps;

import java.io.IOException;
import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.SimpleTimeZone;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.PageContext;

import oracle.bali.share.nls.LocaleUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.HeadBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Renders the calendar dialog page.
 */
class CalendarDialogJSP
{
  /**
   * Process a request and render the calendar dialog for it.
   */
  public static void service(PageContext pageContext) throws IOException
  {
    ServletRequest request = pageContext.getRequest();
    JspUtils.setContentType(pageContext);
    String localeStr = request.getParameter("loc");
    // The locale comes from the IANA-style "loc" parameter; this context also supplies the
    // translated cancel label and dialog title below.
    LocaleContext localeContext = new LocaleContext(LocaleUtils.getLocaleForIANAString(localeStr));
    ServletRenderingContext rs = new ServletRenderingContext(pageContext);
    rs.setLocaleContext(localeContext);

    // Applies the "configName" and "contextURI" parameters to the rendering context.
    JspUtils.configureRenderingContext(pageContext, rs);

    String tzOffsetString = request.getParameter("tzOffset");
    if (tzOffsetString != null)
    {
      try
      {
        // The client sends its timezone offset in minutes
        int tzOffset = Integer.parseInt(tzOffsetString);
        // Get the current tz offset
        int currTzOffset = (new Date()).getTimezoneOffset();
        // Only an offset that differs from the server's current one replaces the zone.
        // Date.getTimezoneOffset counts minutes west of UTC, so the value is negated and scaled to
        // milliseconds: a client sending 300 (UTC-5) gives 300 * -60000 = -18,000,000 ms, the raw
        // offset SimpleTimeZone expects, with no daylight rules and an empty ID.
        if (tzOffset != currTzOffset)
        {
          int offsetMS  = tzOffset * -60000;
          SimpleTimeZone st = new SimpleTimeZone (offsetMS, "");
          localeContext.setTimeZone(st);
        }
      }
      catch (NumberFormatException nfe)
      {
        // If the tz offset can't be parsed use the current one
      }
    }

    //
    // Create calendar
    //
    DocumentBean resultRoot = new DocumentBean();
    FormBean form = new FormBean("a");
    // True only for desktop agents; this one flag picks table and row layouts over stack and flow
    // layouts for every container below.
    boolean    isScrollable = (rs.getAgent().getAgentType() == Agent.TYPE_DESKTOP);
    MutableUINode layout;

    if (isScrollable)
      layout = new TableLayoutBean();
    else
      layout = new StackLayoutBean();

    MutableUINode container;
    if (isScrollable)
    {
      container = new RowLayoutBean();
      container.setAttributeValue(UIConstants.H_ALIGN_ATTR, "end");
    }
    else
    {
      container = new FlowLayoutBean();
    }
    BaseMutableUINode calendar = new MarlinBean("calendar");
    container.addIndexedChild(calendar);

    // The "cd" token sends the calendar's own requests back through the generic entry point to
    // this dialog.
    calendar.setAttributeValue(UIConstants.DESTINATION_ATTR, "a.jsp?_t=cd");

    // Each of min, max and value is set only when its parameter is present and goes through
    // parseTime; text that is not a number makes the parse throw NumberFormatException, which
    // service does not catch.
    String minValueString = request.getParameter(UIConstants.MIN_VALUE_ATTR.getAttributeName());
    if (minValueString != null)
    {
      calendar.setAttributeValue(UIConstants.MIN_VALUE_ATTR, parseTime(minValueString));
    }
    String maxValueString = request.getParameter(UIConstants.MAX_VALUE_ATTR.getAttributeName());
    if (maxValueString != null)
    {
      calendar.setAttributeValue(UIConstants.MAX_VALUE_ATTR, parseTime(maxValueString));
    }
    String valueString = request.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
    if (valueString != null)
    {
      calendar.setAttributeValue(UIConstants.VALUE_ATTR, parseTime(valueString));
    }
    String scrolledValueString = request.getParameter(UIConstants.SCROLLED_VALUE_ATTR.getAttributeName());
    if (scrolledValueString != null)
    {
      // The scrolled value is read as a plain long, without the colon handling that parseTime
      // applies.
      calendar.setAttributeValue(UIConstants.SCROLLED_VALUE_ATTR, Long.valueOf(scrolledValueString));
    }

    MutableUINode spacer;
    if (isScrollable)
       spacer = new RowLayoutBean();
    else
       spacer= new FlowLayoutBean();

    spacer.addIndexedChild(new SpacerBean(1,8));

    MutableUINode buttonContainer;
    if (isScrollable)
    {
      buttonContainer = new RowLayoutBean();

      // explicitly align the buttons to the end
      buttonContainer.setAttributeValue(UIConstants.H_ALIGN_ATTR, "end");
    }
    else
    {
      buttonContainer = new FlowLayoutBean();
    }

    Object cancelLabel = rs.getLookAndFeel().getTranslatedValue(
                                          localeContext,
                                          "CANCEL_BUTTON_LABEL");

    ButtonBean cancelButton = new ButtonBean();
    cancelButton.setAttributeValue(UIConstants.TEXT_ATTR, cancelLabel);

    // cancel button
    Object canMultipleWindows = rs.getAgent().getCapability(Agent.CAP_MULTIPLE_WINDOWS);
    // Boolean.TRUE.equals treats a missing or non-Boolean capability as false.
    boolean multipleWindows = Boolean.TRUE.equals(canMultipleWindows);

    FormValueBean hiddenParam = null;

    if (multipleWindows)
    {
      // doCancel is defined in the script that is added to the head only in this same
      // multiple-window case.
      cancelButton.setOnClick("return doCancel()");
    }
    else
    {
      String uriString = request.getParameter("uri");
      // Without a "uri" parameter the form keeps its default destination.
      if (uriString != null)
        form.setAttributeValue(UIConstants.DESTINATION_ATTR, uriString);

      StringBuffer cancelUri = new StringBuffer();

      String ptnOrDStlString = request.getParameter("ptn");
      String ptnOrDStlName = "ptn";

      // "ptn" wins over "dStl". If ptn is absent the name switches to "dStl" even when dStl is
      // absent too; the value then stays null and neither a hidden field nor a name-value entry is
      // added.
      if (ptnOrDStlString == null)
      {
        ptnOrDStlString = request.getParameter("dStl");
        ptnOrDStlName = "dStl";
      }

      URLEncoder urlEncoder = rs.getURLEncoder();

      // Names are passed through the rendering context's URL encoder, so the hidden fields, the
      // cancel link and the calendar's name-values all use the same encoded keys.
      String eventNameKey = urlEncoder.encodeParameter("event");
      urlEncoder.encodeParameter("type");

      String tokNameKey = urlEncoder.encodeParameter("tok");
      String ptnOrDStlNameKey = urlEncoder.encodeParameter(ptnOrDStlName);
      String tokString = request.getParameter("tok");
      if (tokString != null)
      {
        // hiddenParam is reused, but each bean is added to the form before reassignment, so both
        // the token and ptn/dStl fields are kept.
        hiddenParam = new FormValueBean(tokNameKey, tokString);
        form.addIndexedChild(hiddenParam);
      }

      if (ptnOrDStlString != null)
      {
        hiddenParam = new FormValueBean(ptnOrDStlNameKey, ptnOrDStlString);
        form.addIndexedChild(hiddenParam);
      }

      // The cancel link is the "uri" target plus the encoded token pair and an event=cancel pair.
      BaseLafUtils.appendURLArguments(cancelUri, uriString,
                              new String[]{tokNameKey, tokString,
                                           eventNameKey, "cancel"});

      cancelButton.setDestination(cancelUri.toString());

      // Put the name/values on the calendar as well
      calendar.setAttributeValue("uri", uriString);
      // Hashtable rejects null keys and values, which is why each put below is guarded.
      Dictionary nameValues = new Hashtable();
      if (ptnOrDStlNameKey != null && ptnOrDStlString != null )
        nameValues.put( ptnOrDStlNameKey, ptnOrDStlString);

      // Store the token value under the encoded tokNameKey
      if (tokNameKey != null && tokString != null )
        nameValues.put( tokNameKey, tokString);

      calendar.setAttributeValue(UIConstants.NAME_VALUES_ATTR, nameValues);

      // Pass the source id on to the calendar
      String id = request.getParameter("source");
      // Left null when the request has no "source" parameter.
      calendar.setAttributeValue(UIConstants.ID_ATTR, id);
    }

    buttonContainer.addIndexedChild(cancelButton);

    // Child order fixes the page order: calendar row, spacer row, button row.
    layout.addIndexedChild(container);
    layout.addIndexedChild(spacer);
    layout.addIndexedChild(buttonContainer);

    // The layout sits inside the form so that a submit carries the hidden token and ptn/dStl
    // fields.
    form.addIndexedChild(layout);

    BodyBean body = new BodyBean();
    body.addIndexedChild(form);
    resultRoot.addIndexedChild(body);

    BaseMutableUINode headContainer = new HeadBean();
    Object  title = rs.getLookAndFeel().getTranslatedValue(
                                                       localeContext,
                                                       "CALENDAR_DIALOG_TITLE");

    headContainer.setAttributeValue(UIConstants.TITLE_ATTR, title);

    ScriptBean script = new ScriptBean();
    // doCancel returns undefined to the opener. selectDate keeps the chosen hour when it is before
    // noon; any hour of 12 or later is set to 24, which a JavaScript Date rolls over to midnight
    // of the following day.
    script.addIndexedChild(new TextNode(
              "function doCancel()" +
              "{" +
                  "top.returnValue = (void 0);" +
                  "top.close();" +
                  "return false;" +
              "}" +
              "function selectDate(dateTime)" +
              "{" +
                  "var dstDate = new Date(dateTime);" +
                  "var hours = dstDate.getHours();" +
                  "if (hours >= 12)" +
                  "{" +
                    "hours = 24;" +
                  "}" +
                  "dstDate.setHours(hours);" +
                  "top.returnValue = dstDate.getTime();" +
                  "top.close();" +
                  "return false;" +
              "}"));

    if (multipleWindows)
       headContainer.addIndexedChild(script);

    resultRoot.setMetaContainer(headContainer);
    resultRoot.render(rs);
  }

  /**
   * Returns null for null input. With a colon after the first character, the text before it is
   * parsed and incremented, then joined to the rest with "0": "5:30" gives 6, then "6" + "0" +
   * "30" = "6030", so 6030. A leading colon or any further colon is left in place and makes
   * Long.valueOf throw.
   */
  private static Long parseTime(String arg)
  {
    if (arg == null)
      return null;

    int colonIndex = arg.indexOf(':');
    if(colonIndex > 0)
    {
      // "hour:rest" form: increment the leading part by one and
      // join it to the rest with a "0"
      long hour = Long.parseLong(arg.substring(0,colonIndex));
      String bumpTime = Long.toString(hour+1L);
      bumpTime += "0" + arg.substring(colonIndex+1);

      arg = bumpTime;
    }

    return Long.valueOf(arg);
  }
}
