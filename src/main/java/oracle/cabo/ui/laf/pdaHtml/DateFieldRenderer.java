/*
 * Adapts the XHTML date field for PDA pages by replacing the icon with a submit button that posts
 * a date event. prerender reads the enclosing date field's id or name, its min and max values, and
 * its validater's pattern or date style, and packs them into a name/value array stored under a
 * private context key. The button made by createIconUINode binds its name-values attribute to that
 * key, so it sees whatever the latest prerender stored. prerender also writes form values for the
 * JSP directory, encoding, locale, time zone offset, context URI and configuration once per form,
 * tracked by a per-form context flag.
 */
package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.validate.DateValidater;

/**
 * Renderer for DateFieldBean
 *
 */
public class DateFieldRenderer
  extends oracle.cabo.ui.laf.xhtml.DateFieldRenderer
{
  protected void prerender(RenderingContext context, UINode node)
    throws IOException
  {

    // Setup the names values attribute
    URLEncoder encoder = context.getURLEncoder();

    String eventParam = encoder.encodeParameter("event");
    String typeParam = encoder.encodeParameter("type");
    String sourceParam = encoder.encodeParameter(
                                 "source");
    String patternParam = encoder.encodeParameter(PATTERN_PARAM);
    String stlParam = encoder.encodeParameter(DATE_STYLE_PARAM);
    String minValParam = encoder.encodeParameter(
                                 "minValue");
    String maxValParam = encoder.encodeParameter(
                                 "maxValue");
    String jspDirParam = encoder.encodeParameter(
                                 "jspDir");
    String encParam = encoder.encodeParameter(
                                 "enc");
    String locParam = encoder.encodeParameter(
                                 "loc");
    String tzOffsetParam = encoder.encodeParameter(
                                 "tzOffset");
    String configParam = encoder.encodeParameter(
                                 "configName");
    String contextUriParam = encoder.encodeParameter(
                                 "contextURI");

    // Attributes come from the nearest ancestor in the parent rendering context, not from the node
    // passed in, and the superclass prerender at the end is given that ancestor too.
    RenderingContext parentContext = context.getParentContext();
    UINode grandparent = parentContext.getAncestorNode(0);
    Object source = grandparent.getAttributeValue(parentContext,
                                 UIConstants.ID_ATTR);
    // The id is preferred as the event source; the name is used only when no id is set, and with
    // neither the source is the empty string.
    if (source == null)
    {
      source = grandparent.getAttributeValue(parentContext, UIConstants.NAME_ATTR);
    }
    String sourceStr = "";
    if (source != null)
    {
      sourceStr = source.toString();
    }
    // Each bound becomes a milliseconds-since-epoch string, or null when missing or unconvertible;
    // a Date one second past the epoch gives "1000".
    String maxStr = _getLongDate(parentContext, grandparent,
                                 UIConstants.MAX_VALUE_ATTR);
    String minStr = _getLongDate(parentContext, grandparent,
                                 UIConstants.MIN_VALUE_ATTR);

    String style = null;
    String styleName = null;
    Object validater = grandparent.getAttributeValue(parentContext,
                                 UIConstants.ON_SUBMIT_VALIDATER_ATTR);
    // Only a DateValidater supplies formatting; with any other validater or none, style and
    // styleName stay null, so the last pair in the array is null and null.
    if ((validater != null) && validater instanceof DateValidater)
    {
      style = ((DateValidater)validater).getPattern();
      // A null pattern means the numeric date style is sent under the encoded dStl name as a
      // decimal string; otherwise the pattern goes under the encoded ptn name.
      if (style == null) // Use the date_style constants
      {
        styleName = stlParam;
        style = String.valueOf(((DateValidater)validater).getDateStyle());
      }
      else // A pattern is specified
      {
        styleName = patternParam;
      }
    }

    // Save this in the context for use as the name-values property
    String nameValues[] =
    {
      eventParam, "date",
      typeParam, "pre",
      sourceParam, sourceStr,
      minValParam, minStr,
      maxValParam, maxStr,
      styleName, style
    };

    // The key is a private object, so this array cannot clash with the LOV renderer's, and each
    // date field overwrites the previous one.
    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        _NAME_VALUES_PROPERTY, nameValues);

    // Render the hidden form values once per form
    String formName = BaseLafUtils.getParentFormName(context);

    // With no enclosing form the form values are not written at all.
    if (null != formName)
    {
      // The flag name is df_ plus the form name, so form "f1" uses "df_f1" and every date field in
      // that form shares one set of values.
      String jspPropName =  _PREFIX + formName;
      Object jspProp = context.getProperty("http://xmlns.oracle.com/uix/ui",
                                           jspPropName);
      // only render if not already included
      if (null == jspProp)
      {
        String jspUri = BaseLafUtils.getLocalOrSharedConfiguredURL(
                                         context, Configuration.JSPS_DIRECTORY);
        String encoding = BaseLafUtils.getOutputEncoding(context);
        String locale = context.getLocaleContext().getIANALocaleString();
        // getRawOffset is milliseconds east of UTC without daylight saving; dividing by -60000
        // gives minutes with the sign flipped, so UTC+2 (7200000 ms) becomes "-120".
        String timezoneOffset = Integer.toString(
          context.getLocaleContext().getTimeZone().getRawOffset()
                                / (-60000));
        String configName = context.getConfiguration().getName();
        String contextUri = (String)context.getProperty(
          "http://xmlns.oracle.com/uix/ui",
          RenderingContext.CONTEXT_URI_PROPERTY);

        BaseUINode jspDirNode = new FormValueBean(jspDirParam, jspUri);
        BaseUINode encNode = new FormValueBean(encParam, encoding);
        BaseUINode locNode = new FormValueBean(locParam, locale);
        BaseUINode tzNode = new FormValueBean(tzOffsetParam,
          timezoneOffset);
        BaseUINode contextUriNode = new FormValueBean(contextUriParam, contextUri);
        BaseUINode configNode = new FormValueBean(configParam, configName);

        jspDirNode.render(context);
        locNode.render(context);
        encNode.render(context);
        tzNode.render(context);
        contextUriNode.render(context);
        configNode.render(context);

        // Set only after all six values are written, so later date fields in the same form skip
        // this block.
        context.setProperty("http://xmlns.oracle.com/uix/ui", jspPropName,
                            Boolean.TRUE);
      }
    }

    // Let the superclass render for the date field node
    super.prerender(context, grandparent);
  }

  /**
   * Creates a submit button for use in PDA labels, instead of an
   * icon image.
  */
  protected MutableUINode createIconUINode()
  {
    // The label comes from the translated DATE_BUTTON_TEXT resource, and the name-values are read
    // from the context when the button renders, not when it is created.
    SubmitButtonBean button = new SubmitButtonBean();
    button.setTextBinding(
           new LafTranslatedBoundValue("DATE_BUTTON_TEXT"));
    button.setAttributeValue(UIConstants.NAME_VALUES_ATTR, 
                new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/ui",
                                              _NAME_VALUES_PROPERTY));
    return button;
  }

  /**
   * Returns a one-by-one spacer bean in place of the superclass spacer.
   */
  protected MutableUINode createSpacerUINode()
  {
    return new SpacerBean(1, 1);
  }

  /**
   * Converts a time attribute to its millisecond value as a decimal string, or null when the
   * attribute is missing or cannot be converted.
   */
  private static String _getLongDate(RenderingContext context,
                                     UINode node,
                                     AttributeKey key)
  {
    Date d = _getTimeAttrDate(context, node, key, null);
    if (d != null)
      return String.valueOf(d.getTime());
    else
      return null;
  }

  /**
   * Accepts a Date as is, a Number as milliseconds since the epoch, a Calendar through getTime, or
   * a String through the Date(String) constructor; null, any other type or an unparseable string
   * yields defaultDate.
   */
  private static Date _getTimeAttrDate(RenderingContext context,
                                       UINode           node,
                                       AttributeKey      key,
                                       Date              defaultDate)
  {
    Object o = node.getAttributeValue(context, key);

    if (o instanceof Date)
      return (Date)o;

    if (o instanceof Number)
      return new Date(((Number)o).longValue());

    if (o instanceof Calendar)
      return ((Calendar)o).getTime();

    if (o instanceof String)
    {
      try
      {
        // A string the constructor rejects throws IllegalArgumentException, which is caught so
        // control falls through to the default.
        return new Date((String)o);
      }
      catch (IllegalArgumentException iae)
      {
      }
    }

    return defaultDate;
  }

  /**
   * Prefix for the per-form context flag recording that the form values were written.
   */
  private static final String _PREFIX = "df_";
  /**
   * Raw parameter names for the pattern and date style, passed through the URL encoder before use.
   */
  public static final String PATTERN_PARAM = "ptn";
  public static final String DATE_STYLE_PARAM = "dStl";
  // key of the name-values property in the rendering context
  private static final Object _NAME_VALUES_PROPERTY = new Object();
}
