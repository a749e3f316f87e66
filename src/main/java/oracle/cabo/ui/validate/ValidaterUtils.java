package oracle.cabo.ui.validate;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * Helpers for writing the client validators' script.
 */
public class ValidaterUtils
{
  private ValidaterUtils()
  {
  }

  /**
   * Returns the text as a double-quoted JavaScript string ("null" for null), safe inside a
   * script element.
   */
  public static String quote(String text)
  {
    if (text == null)
      return "null";

    StringBuffer buffer = new StringBuffer(text.length() + 2);
    buffer.append('"');
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if ((c == '"') || (c == '\\'))
        buffer.append('\\').append(c);
      else if (c == '\n')
        buffer.append("\\n");
      else if (c == '<')
        buffer.append("\\x3c");
      else
        buffer.append(c);
    }
    return buffer.append('"').toString();
  }

  /**
   * Returns the translated message format as a single-quoted JavaScript string (the bundle's
   * formats are written for one: their single quotes are escaped already).
   */
  static String getMessage(RenderingContext context, String key)
  {
    String format = BaseLafRenderer.getTranslatedString(context, key);
    return (format == null) ? "null" : "'" + format + "'";
  }
}
