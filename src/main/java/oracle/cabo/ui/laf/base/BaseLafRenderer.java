package oracle.cabo.ui.laf.base;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.ElementRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * Base of the look-and-feel renderers, with the static helpers they share.
 */
public class BaseLafRenderer extends ElementRenderer implements BaseLafConstants
{
  //
  // Rendering properties (see BaseLafUtils)
  //

  public static Object getRenderingProperty(RenderingContext context, Object key)
  {
    return BaseLafUtils.getRenderingProperty(context, key);
  }

  public static void setRenderingProperty(RenderingContext context, Object key, Object value)
  {
    BaseLafUtils.setRenderingProperty(context, key, value);
  }

  public static void pushRenderingProperty(RenderingContext context, Object key, Object value)
  {
    BaseLafUtils.pushRenderingProperty(context, key, value);
  }

  public static void popRenderingProperty(RenderingContext context, Object key)
  {
    BaseLafUtils.popRenderingProperty(context, key);
  }

  /**
   * Pushes the node's attribute value as the rendering property of the key.
   */
  public static void pushAttributeAsRenderingProperty(
    RenderingContext context,
    UINode           node,
    AttributeKey     key)
  {
    pushRenderingProperty(context, key, node.getAttributeValue(context, key));
  }

  //
  // Texts
  //

  /**
   * Returns the look and feel's translated value of the key (an EscapedText or a String), or
   * null.
   */
  public static Object getTranslatedValue(RenderingContext context, String key)
  {
    return context.getLookAndFeel().getTranslatedValue(context.getLocaleContext(), key);
  }

  /**
   * Returns the translated value of the key as a String, or null.
   */
  public static String getTranslatedString(RenderingContext context, String key)
  {
    Object value = getTranslatedValue(context, key);
    return (value == null) ? null : value.toString();
  }

  /**
   * Replaces each "{n}" of the pattern with the n-th parameter (nothing for null); other text,
   * quotes included, is kept as it is.
   */
  public static String formatString(
    RenderingContext context,
    String           pattern,
    Object[]         parameters)
  {
    if (pattern == null)
      return null;

    StringBuilder buffer = new StringBuilder(pattern.length() + 16);
    int length = pattern.length();
    for (int i = 0; i < length; i++)
    {
      char c = pattern.charAt(i);
      int end = pattern.indexOf('}', i);
      if ((c == '{') && (end > i + 1) && _isNumber(pattern, i + 1, end))
      {
        int index = Integer.parseInt(pattern.substring(i + 1, end));
        if ((parameters != null) && (index < parameters.length) && (parameters[index] != null))
          buffer.append(parameters[index]);
        i = end;
      }
      else
      {
        buffer.append(c);
      }
    }

    return buffer.toString();
  }

  //
  // Attributes
  //

  public static DataObject getDataObjectAttributeValue(
    RenderingContext context,
    UINode           node,
    AttributeKey     key)
  {
    Object value = node.getAttributeValue(context, key);
    return (value instanceof DataObject) ? (DataObject)value : null;
  }

  public static DataObjectList getDataObjectListAttributeValue(
    RenderingContext context,
    UINode           node,
    AttributeKey     key)
  {
    Object value = node.getAttributeValue(context, key);
    return (value instanceof DataObjectList) ? (DataObjectList)value : null;
  }

  /**
   * Returns the attribute as a boolean (a Boolean or its String form), or the default when unset.
   */
  public static boolean getBooleanAttributeValue(
    RenderingContext context,
    UINode           node,
    AttributeKey     key,
    Boolean          defaultValue)
  {
    Object value = node.getAttributeValue(context, key);
    if (value == null)
      value = defaultValue;

    return (value instanceof Boolean) ? ((Boolean)value).booleanValue() :
           ((value != null) && Boolean.parseBoolean(value.toString()));
  }

  /**
   * Returns the attribute as an int (a Number or its String form), or the default when unset or
   * not a number.
   */
  public static int getIntAttributeValue(
    RenderingContext context,
    UINode           node,
    AttributeKey     key,
    int              defaultValue)
  {
    Object value = node.getAttributeValue(context, key);
    if (value instanceof Number)
      return ((Number)value).intValue();

    try
    {
      return (value == null) ? defaultValue : Integer.parseInt(value.toString().trim());
    }
    catch (NumberFormatException e)
    {
      return defaultValue;
    }
  }

  public static Integer getInteger(int value)
  {
    return Integer.valueOf(value);
  }

  public static Boolean getBoolean(boolean value)
  {
    return Boolean.valueOf(value);
  }

  public static AttributeKey getAttributeKey(String name)
  {
    return AttributeKey.getAttributeKey(name);
  }

  /**
   * Returns true when the node is in the ui namespace and has the local name.
   */
  public static boolean isEqualMarlinName(UINode node, String name)
  {
    return (node != null) && name.equals(node.getLocalName()) &&
           UIConstants.MARLIN_NAMESPACE.equals(node.getNamespaceURI());
  }

  /**
   * Returns true when the node's selected attribute is Boolean.TRUE.
   */
  protected static boolean isSelected(RenderingContext context, UINode node)
  {
    return Boolean.TRUE.equals(node.getAttributeValue(context, UIConstants.SELECTED_ATTR));
  }

  /**
   * Returns the number of indexed children that are rendered.
   */
  public static int getVisibleIndexedChildCount(RenderingContext context, UINode node)
  {
    int visible = 0;
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      if (!BaseRenderer.skipNode(context, node.getIndexedChild(context, i)))
        visible++;
    }

    return visible;
  }

  /**
   * Returns true when the node has the named child and it is rendered.
   */
  public static boolean hasNamedChild(RenderingContext context, UINode node, String name)
  {
    return !BaseRenderer.skipNode(context, node.getNamedChild(context, name));
  }

  //
  // The rendering
  //

  public static String getParentFormName(RenderingContext context)
  {
    return BaseLafUtils.getParentFormName(context);
  }

  /**
   * Returns the URL with the name/value pairs appended as query parameters.
   */
  public static String appendURLArguments(String url, String[] keysAndValues)
  {
    StringBuffer buffer = new StringBuffer(url.length() + 16 * keysAndValues.length);
    BaseLafUtils.appendURLArguments(buffer, url, keysAndValues);
    return buffer.toString();
  }

  /**
   * Returns the URL as the URL encoder writes it (with the session, for example).
   */
  public static String encodeURL(RenderingContext context, String url)
  {
    return (url == null) ? null : context.getURLEncoder().encodeURL(url);
  }

  public static boolean isRightToLeft(RenderingContext context)
  {
    LocaleContext locale = context.getLocaleContext();
    return (locale != null) &&
           (locale.getReadingDirection() == LocaleContext.READING_DIRECTION_RIGHT_TO_LEFT);
  }

  /**
   * Returns true when the configuration asks for no accessibility features.
   */
  public static boolean isInaccessibleMode(RenderingContext context)
  {
    return AccessibilityMode.isInaccessibleMode(context.getConfiguration());
  }

  public static void logMessage(RenderingContext context, String message)
  {
    context.getErrorLog().logMessage(message);
  }

  //
  // Agent capabilities
  //

  public static boolean supportsDisabledFormElements(RenderingContext context)
  {
    return Boolean.TRUE.equals(_getCapability(context, Agent.CAP_DISABLED_FORM_ELEMENTS));
  }

  public static boolean supportsNavigation(RenderingContext context)
  {
    return Boolean.TRUE.equals(_getCapability(context, Agent.CAP_NAVIGATION));
  }

  public static boolean supportsStyleAttributes(RenderingContext context)
  {
    Object styles = _getCapability(context, Agent.CAP_STYLE_ATTRIBUTES);
    return (styles != null) && !Agent.STYLES_NONE.equals(styles);
  }

  public static boolean supportsTextPresentation(RenderingContext context)
  {
    return Boolean.TRUE.equals(_getCapability(context, Agent.CAP_TEXT_PRESENTATION));
  }

  public static boolean supportsScripting(RenderingContext context)
  {
    Object speed = _getCapability(context, Agent.CAP_SCRIPTING_SPEED);
    return (speed != null) && !Agent.SCRIPTING_SPEED_CAP_NONE.equals(speed);
  }

  private static Object _getCapability(RenderingContext context, Object key)
  {
    Agent agent = context.getAgent();
    return (agent == null) ? null : agent.getCapability(key);
  }

  private static boolean _isNumber(String s, int start, int end)
  {
    for (int i = start; i < end; i++)
    {
      if (!Character.isDigit(s.charAt(i)))
        return false;
    }

    return true;
  }
}
