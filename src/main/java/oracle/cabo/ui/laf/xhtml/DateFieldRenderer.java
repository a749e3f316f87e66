/*
 * Builds a date field from a text input and a button, both of which read the date field's own
 * attributes through root-bound values resolved at render time. The text input shows a Date value
 * formatted by the field's DateValidater. The button's onclick calls _ldp with the form name, the
 * field name and the min and max bounds in milliseconds. Before rendering, the DateField script
 * library and the page settings that _ldp reads are added.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;
import java.util.Date;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.laf.xhtml.jsLibs.LibraryScriptlet;
import oracle.cabo.ui.validate.DateValidater;
import oracle.cabo.ui.validate.ValidaterUtils;

/**
 * Renders a date field: a text input checked (and formatted) by its DateValidater - the
 * onSubmitValidater, else the short date format with a four-digit year - and a button opening
 * the calendar dialog (_ldp of the DateField library), which writes the picked date into the
 * field.
 */
public class DateFieldRenderer extends LovFieldRenderer
{
  /**
   * The text input: its value is the field's value (a Date is formatted), its onSubmitValidater
   * the field's DateValidater.
   */
  protected MutableUINode createTextField()
  {
    MutableUINode field = super.createTextField();
    // The validater is looked up on each render through _getValidater, so a missing or non-date
    // onSubmitValidater still leaves the input with the default DateValidater.
    field.setAttributeValue(UIConstants.ON_SUBMIT_VALIDATER_ATTR, new BoundValue()
    {
      public Object getValue(RenderingContext context)
      {
        return _getValidater(context);
      }
    });
    field.setAttributeValue(UIConstants.VALUE_ATTR, new BoundValue()
    {
      public Object getValue(RenderingContext context)
      {
        // A value that _getTime can turn into a Date is formatted with the validater's format for
        // the translation locale; otherwise the root value is passed through unformatted.
        Object value = _getTime(context, UIConstants.VALUE_ATTR);
        if (value == null)
          return _ROOT_VALUE.getValue(context);
        return _getValidater(context).getDateFormat(
          context.getLocaleContext().getTranslationLocale()).format((Date) value);
      }
    });
    return field;
  }

  /**
   * The button calling _ldp(form, field name, min, max).
   */
  protected MutableUINode createIconUINode()
  {
    ButtonBean button = new ButtonBean();
    button.setAttributeValue(UIConstants.TEXT_ATTR, new LafTranslatedBoundValue("DATE_BUTTON_TEXT"));
    button.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                             new LafTranslatedBoundValue("DATE_BUTTON_TIP"));
    // The button's disabled state follows the date field's own disabled attribute.
    BaseLafUtils.setRootBoundValue(button, UIConstants.DISABLED_ATTR);
    button.setAttributeValue(UIConstants.ON_CLICK_ATTR, new BoundValue()
    {
      public Object getValue(RenderingContext context)
      {
        Object name = _ROOT_NAME.getValue(context);
        String formName = getParentFormName(context);
        // Without a field name or an enclosing form the script has nothing to address, so the
        // handler is null.
        if ((name == null) || (formName == null))
          return null;
        Date min = _getTime(context, UIConstants.MIN_VALUE_ATTR);
        Date max = _getTime(context, UIConstants.MAX_VALUE_ATTR);
        // A missing bound becomes (void 0), which is undefined in the script; for example, no min
        // and a max whose getTime() is 86400000 gives _ldp(<form>,<name>,(void 0),86400000);return
        // false, and the trailing return false cancels the click's default action.
        return "_ldp(" + ValidaterUtils.quote(formName) + "," +
               ValidaterUtils.quote(name.toString()) + "," +
               ((min == null) ? "(void 0)" : String.valueOf(min.getTime())) + "," +
               ((max == null) ? "(void 0)" : String.valueOf(max.getTime())) + ");return false";
      }
    });
    return button;
  }

  /**
   * Adds the DateField library and the page settings _ldp reads.
   */
  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    // Without scripting support nothing is added, because the library and the settings only serve
    // _ldp.
    if (!supportsScripting(context))
      return;

    XhtmlLafUtils.addLib(context, _DATE_FIELD_LIB);
    String contextURI = (String) context.getProperty(UIConstants.MARLIN_NAMESPACE,
                                                     RenderingContext.CONTEXT_URI_PROPERTY);
    // Every date field passes the same _SETTINGS_KEY, so the settings are keyed per page rather
    // than per field; the values are the JSP directory URL, the configuration name, the output
    // encoding, the context URI and the IANA locale, each quoted as a script string.
    renderScriptOnce(context,
      "var _jspDir=" + ValidaterUtils.quote(
        BaseLafUtils.getLocalOrSharedConfiguredURL(context, Configuration.JSPS_DIRECTORY)) +
      ";var _configName=" + ValidaterUtils.quote(context.getConfiguration().getName()) +
      ";var _enc=" + ValidaterUtils.quote(BaseLafUtils.getOutputEncoding(context)) +
      ";var _contextURI=" + ValidaterUtils.quote(contextURI) +
      ";var _locale=" + ValidaterUtils.quote(context.getLocaleContext().getIANALocaleString()) +
      ";", _SETTINGS_KEY);
  }

  // The field's DateValidater, or the default one
  private static DateValidater _getValidater(RenderingContext context)
  {
    // Any onSubmitValidater that is not a DateValidater, including none, yields the shared
    // default.
    Object validater = _ROOT_VALIDATER.getValue(context);
    return (validater instanceof DateValidater) ? (DateValidater) validater : _DEFAULT_VALIDATER;
  }

  // The field's attribute as a Date, else null
  private static Date _getTime(RenderingContext context, AttributeKey key)
  {
    // Reads the attribute from the date field itself and converts it with CalendarRenderer.toDate.
    return CalendarRenderer.toDate(RootAttributeBoundValue.getBoundValue(key).getValue(context));
  }

  private static final String _DATE_FIELD_LIB = "DateField";
  private static final Object _SETTINGS_KEY = "_dateFieldSettings";
  /**
   * One instance is shared by every date field that has no DateValidater of its own.
   */
  private static final DateValidater _DEFAULT_VALIDATER = new DateValidater(-1, -2);
  /**
   * These read the attributes of the date field itself when they are evaluated inside the text
   * input and the button built above.
   */
  private static final BoundValue _ROOT_VALUE =
    RootAttributeBoundValue.getBoundValue(UIConstants.VALUE_ATTR);
  private static final BoundValue _ROOT_NAME =
    RootAttributeBoundValue.getBoundValue(UIConstants.NAME_ATTR);
  private static final BoundValue _ROOT_VALIDATER =
    RootAttributeBoundValue.getBoundValue(UIConstants.ON_SUBMIT_VALIDATER_ATTR);

  static
  {
    // Registers the DateField library when the class loads, together with the openWindow() and
    // SimpleDateFormat() entries passed to LibraryScriptlet, so that addLib in prerender can find
    // it by name.
    new LibraryScriptlet(_DATE_FIELD_LIB, null,
                         new String[]{"openWindow()", "SimpleDateFormat()"}).registerSelf();
  }
}
