/*
 * Renders a paged navigation bar as a span: an optional previous button, the current range as text
 * or as a select of every range, and an optional next button. renderContent turns the numeric
 * attributes into start and count values, and _renderButton and _renderRange write the pieces.
 * Both build their targets through _getURL, which appends event arguments to the destination, or
 * through _getSubmitCall, a submitForm script call; _getFormName decides which. Protected hooks
 * let subclasses change the buttons, icons and spacing, and whether disabled items or the range
 * choice appear.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.IconKey;

/**
 * Renderer for the navigation bar: the previous button, the current range ("11-20 of 57", a
 * choice of ranges where scripting allows) and the next button. value is the first item shown
 * (from minValue, default 1), blockSize the items per range (default 10), maxValue the item
 * count (unset: unknown). A button sends event "goto" with source, value and size, by URL from
 * the destination or, when formSubmitted, by submitting the enclosing form.
 */
public class NavigationBarRenderer extends XhtmlLafRenderer implements UIConstants
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "span";
  }

  protected void renderContent(RenderingContext context, UINode node)
    throws IOException
  {
    // Clamping to at least 1 keeps every range non-empty and makes the option loop in _renderRange
    // advance. A maxValue of -1 marks an unknown total.
    int size = Math.max(1, getIntAttributeValue(context, node, BLOCK_SIZE_ATTR, 10));
    int min = getIntAttributeValue(context, node, MIN_VALUE_ATTR, 1);
    int max = getIntAttributeValue(context, node, MAX_VALUE_ATTR, -1);
    // A value below minValue is raised to it; min 1 with value 0 gives 1.
    int value = Math.max(min, getIntAttributeValue(context, node, VALUE_ATTR, min));

    // The previous range starts one block back, but not before min: value 11 and size 10 give 1;
    // value 5 and size 10 give 1.
    int prevStart = Math.max(min, value - size);
    boolean shown = disabledNavigationShown(context);
    boolean hasPrev = value > min;
    // With an unknown max there is always a next range. Otherwise the next block's first item,
    // value + size, must be within max: value 51, size 10, max 57 gives 61 > 57, so there is no
    // next.
    boolean hasNext = (max < 0) || (value + size <= max);

    if (hasPrev || shown)
    {
      // The enabled previous button counts the items it steps back over (value 5, prevStart 1
      // gives 4); a disabled one shows the full size.
      _renderButton(context, node, true, hasPrev, prevStart, hasPrev ? value - prevStart : size,
                    size);
      renderItemSpacer(context);
    }

    _renderRange(context, node, value, size, min, max);

    if (hasNext || shown)
    {
      // The next button counts the items left in the next block: value 41, size 10, max 57 gives
      // min(10, 57 - 51 + 1) = 7.
      int nextSize = ((max < 0) || !hasNext) ? size : Math.min(size, max - value - size + 1);
      renderItemSpacer(context);
      _renderButton(context, node, false, hasNext, value + size, nextSize, size);
    }
  }

  /**
   * Returns the enabled previous/next button: a button to the destination.
   */
  protected MutableUINode createSingleItemURLButton(
    RenderingContext context,
    boolean          isPrevious,
    Object           text,
    String           destination)
  {
    ButtonBean button = new ButtonBean();
    button.setAttributeValue(TEXT_ATTR, text);
    button.setDestination(destination);
    return button;
  }

  /**
   * Returns the enabled previous/next button that runs the submit command.
   */
  protected MutableUINode createSingleItemSubmitButton(
    RenderingContext context,
    boolean          isPrevious,
    Object           text,
    String           command)
  {
    MutableUINode button = createSingleItemURLButton(context, isPrevious, text, "#");
    button.setAttributeValue(ON_CLICK_ATTR, command);
    return button;
  }

  /**
   * True when a disabled previous/next item is shown (as its disabled icon, if any, and text).
   */
  protected boolean disabledNavigationShown(RenderingContext context)
  {
    return true;
  }

  protected IconKey getPrevIconKey(RenderingContext context)
  {
    return NAVIGATION_BAR_PREV_ICON_KEY;
  }

  protected IconKey getNextIconKey(RenderingContext context)
  {
    return NAVIGATION_BAR_NEXT_ICON_KEY;
  }

  /**
   * The icon of a disabled previous item; none here.
   */
  protected IconKey getDisabledPrevIconKey(RenderingContext context)
  {
    return null;
  }

  /**
   * The icon of a disabled next item; none here.
   */
  protected IconKey getDisabledNextIconKey(RenderingContext context)
  {
    return null;
  }

  /**
   * Writes the gap between two items.
   */
  protected void renderItemSpacer(RenderingContext context) throws IOException
  {
    context.getOutputMethod().writeText(NBSP_STRING);
  }

  /**
   * True when the choice of ranges works only inside a form on this client.
   */
  protected boolean requiresForm(RenderingContext context)
  {
    return false;
  }

  private void _renderButton(
    RenderingContext context,
    UINode           node,
    boolean          isPrevious,
    boolean          enabled,
    int              start,
    int              count,
    int              size) throws IOException
  {
    // A size of 1 uses the single-step label; otherwise the count is passed into the multi-item
    // format string.
    Object text = (size == 1)
      ? getTranslatedValue(context, isPrevious ? "NAVBAR_SINGLE_BACK_TEXT"
                                               : "NAVBAR_SINGLE_NEXT_TEXT")
      : formatString(context,
                     getTranslatedString(context, isPrevious ? "NAVBAR_MULTI_BACK_TEXT"
                                                             : "NAVBAR_MULTI_NEXT_TEXT"),
                     new Object[]{ getInteger(count) });
    // A disabled item is plain text in an inactive-style span. It gets an icon only when a
    // subclass supplies a disabled key; the keys here are null, so no image is written.
    if (!enabled)
    {
      OutputMethod out = context.getOutputMethod();
      IconKey key = isPrevious ? getDisabledPrevIconKey(context)
                               : getDisabledNextIconKey(context);
      String uri = (key == null) ? null : getColorizedIconURI(context, key);
      if (uri != null)
      {
        out.startElement("img");
        out.writeURIAttribute("src", uri);
        renderAltAndTooltipForImage(context, getTranslatedValue(
          context, isPrevious ? "NAVBAR_PREVIOUS_DISABLED_TEXT" : "NAVBAR_NEXT_DISABLED_TEXT"));
        out.endElement("img");
      }
      out.startElement("span");
      renderStyleClassAttribute(context, "OraNavBarInactiveLink");
      out.writeText(text.toString());
      out.endElement("span");
      return;
    }

    String formName = _getFormName(context, node);
    // With a form, the button's href is "#" and its onclick submits; ";return false" cancels the
    // browser's default action so it does not also follow "#". Without a form, the destination URL
    // carries the arguments.
    MutableUINode button = (formName != null)
      ? createSingleItemSubmitButton(context, isPrevious, text,
                                     _getSubmitCall(context, node, formName, start, size, null)
                                     + ";return false")
      : createSingleItemURLButton(context, isPrevious, text,
                                  _getURL(context, node, start, size));
    button.setAttributeValue(SHORT_DESC_ATTR, getTranslatedValue(
      context, isPrevious ? "NAVBAR_PREVIOUS_TEXT" : "NAVBAR_NEXT_TEXT"));
    // The button is built afresh on each render and rendered directly, without joining the node's
    // children.
    button.render(context);
  }

  // The range as text, or as a choice when there are several ranges and script can follow it
  private void _renderRange(
    RenderingContext context,
    UINode           node,
    int              value,
    int              size,
    int              min,
    int              max) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    String formName = _getFormName(context, node);
    // A select is used only when the total is known and spans more than one block, scripting is
    // supported, and either a form encloses the bar or the client needs none. min 1, max 57, size
    // 10 qualifies, since 57 > 10.
    boolean choice = (max >= 0) && (max - min + 1 > size) && supportsScripting(context) &&
                     ((getParentFormName(context) != null) || !requiresForm(context));
    if (!choice)
    {
      out.startElement("span");
      renderStyleClassAttribute(context, "OraNavBarViewOnly");
      out.writeText(_getRangeText(context, value, size, max, true));
      out.endElement("span");
      return;
    }

    out.startElement("select");
    out.writeAttribute("title", getTranslatedValue(context, "NAVBAR_CHOICE_TEXT"));
    renderStyleClassAttribute(context, "OraFieldText");
    // With a form, the chosen option's value becomes the value argument of the submit. Without
    // one, the browser goes to the option's value, which is then a full URL.
    out.writeAttribute("onchange", (formName != null)
      ? _getSubmitCall(context, node, formName, 0, size, _SELECTED_VALUE)
      : "window.location.href=" + _SELECTED_VALUE);
    // One option per block start: min 1, size 10, max 57 gives 1, 11, 21, 31, 41, 51. The block
    // holding value is selected, so value 15 selects 11.
    for (int start = min; start <= max; start += size)
    {
      out.startElement("option");
      out.writeAttribute("value", (formName != null)
                                  ? Integer.toString(start) : _getURL(context, node, start, size));
      if ((value >= start) && (value < start + size))
        out.writeAttribute("selected", Boolean.TRUE);
      out.writeText(_getRangeText(context, start, size, max, false));
      out.endElement("option");
    }
    out.endElement("select");
    // The options omit the count (showCount false) because the total, max - min + 1, is written
    // once here after the select.
    out.writeText(getTranslatedString(context, "NAVBAR_OF_TEXT"));
    out.writeText(Integer.toString(max - min + 1));
  }

  // "11-20 of 57" ("Step 3 of 5" when the size is 1); without a count (or showCount), "11-20"
  private static String _getRangeText(
    RenderingContext context, int value, int size, int max, boolean showCount)
  {
    // Both are null when the total is unknown or showCount is false, and the format string then
    // receives nulls.
    Object of = ((max < 0) || !showCount) ? null : getTranslatedString(context, "NAVBAR_OF_TEXT");
    Object count = ((max < 0) || !showCount) ? null : getInteger(max);
    if (size == 1)
      return formatString(context, getTranslatedString(context, "NAVBAR_SINGLE_FORMAT"),
                          new Object[]{ getTranslatedString(context, "NAVBAR_STEP_TEXT"),
                                        getInteger(value), of, count });
    // The end is clipped to a known max: value 51, size 10, max 57 gives 51-57.
    int end = value + size - 1;
    if ((max >= 0) && (end > max))
      end = max;
    return formatString(context, getTranslatedString(context, "NAVBAR_MULTI_FORMAT"),
                        new Object[]{ getInteger(value), getInteger(end), of, count });
  }

  // The form to submit when the bar is formSubmitted, else null
  private static String _getFormName(RenderingContext context, UINode node)
  {
    // Only formSubmitted bars use a form. An explicit formName wins over the enclosing form, and
    // when both are null the bar falls back to URLs.
    if (!getBooleanAttributeValue(context, node, FORM_SUBMITTED_ATTR, Boolean.FALSE))
      return null;
    Object name = node.getAttributeValue(context, FORM_NAME_ATTR);
    return (name != null) ? name.toString() : getParentFormName(context);
  }

  private static String _getSource(RenderingContext context, UINode node)
  {
    // The source argument is the name attribute, else the id, else null.
    Object source = node.getAttributeValue(context, NAME_ATTR);
    if (source == null)
      source = node.getAttributeValue(context, ID_ATTR);
    return (source == null) ? null : source.toString();
  }

  private static String _getURL(RenderingContext context, UINode node, int start, int size)
  {
    Object destination = node.getAttributeValue(context, DESTINATION_ATTR);
    // Without a destination this returns null, which callers pass on as it is.
    if (destination == null)
      return null;
    return appendURLArguments(destination.toString(),
                              _getArguments(context, node, start, size, true));
  }

  // submitForm('form',validate,{'event':'goto',...}); valueScript, when given, is the value
  private static String _getSubmitCall(
    RenderingContext context,
    UINode           node,
    String           formName,
    int              start,
    int              size,
    String           valueScript)
  {
    // arguments holds key, value pairs, and index 5 is the start value. With valueScript that
    // value is nulled before encoding. The script is then spliced in as 'value' by cutting the
    // encoded object's final character, which this relies on being its closing brace, so the
    // option's value is read when the handler runs.
    String[] arguments = _getArguments(context, node, start, size, false);
    if (valueScript != null)
      arguments[5] = null;
    String object = XhtmlLafUtils.encodeJSEventObject(context, formName, arguments);
    if (valueScript != null)
      object = object.substring(0, object.length() - 1) + ",'" +
               context.getURLEncoder().encodeParameter("value") + "':" + valueScript + "}";
    // The validate flag is 1 unless unvalidated is true.
    boolean validate =
      !getBooleanAttributeValue(context, node, UNVALIDATED_ATTR, Boolean.FALSE);
    return "submitForm('" + formName + "'," + (validate ? "1" : "0") + "," + object + ")";
  }

  private static String[] _getArguments(
    RenderingContext context,
    UINode           node,
    int              start,
    int              size,
    boolean          encodeKeys)
  {
    String[] arguments = { "event", "goto", "source", _getSource(context, node),
                           "value", Integer.toString(start), "size", Integer.toString(size) };
    // Only the keys at even indexes are encoded, and only when building a URL.
    for (int i = 0; encodeKeys && (i < arguments.length); i += 2)
      arguments[i] = context.getURLEncoder().encodeParameter(arguments[i]);
    return arguments;
  }

  /** The number of items per range. */
  public static final AttributeKey BLOCK_SIZE_ATTR = AttributeKey.getAttributeKey("blockSize");

  /**
   * Read inside the select's onchange handler, where this is the select element.
   */
  private static final String _SELECTED_VALUE = "this.options[this.selectedIndex].value";
}
