package oracle.cabo.ui.beans;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;

/**
 * Base of the beans: typed getters and setters over attribute keys, and the conversions they use.
 */
public class BaseWebBean extends BaseMutableUINode
{
  public BaseWebBean(String namespaceURI, String localName)
  {
    super(namespaceURI, localName);
  }

  /**
   * Returns the attribute value outside any rendering (a stored BoundValue is returned as is).
   */
  public Object getAttributeValue(AttributeKey attrKey)
  {
    return getAttributeValue(null, attrKey);
  }

  /**
   * The value as a String (toString), or null.
   */
  public static String resolveString(Object value)
  {
    return (value == null) ? null : value.toString();
  }

  /**
   * The value as a String, or the default when null.
   */
  public static String resolveString(Object value, String defaultValue)
  {
    return (value == null) ? defaultValue : value.toString();
  }

  /**
   * The character, or '\u0000' when null.
   */
  public static char resolveCharacter(Character value)
  {
    return (value == null) ? '\u0000' : value.charValue();
  }
}
