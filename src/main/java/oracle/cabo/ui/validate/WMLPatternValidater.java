package oracle.cabo.ui.validate;

/**
 * Checks a value against a WML input format: A/X an upper-case letter (or symbol), a/x a
 * lower-case one, N a digit, M/m any character; "*f" any number and "nf" up to n of f (last in
 * the format only); "\c" the character c.
 */
public class WMLPatternValidater extends RegExpValidater
{
  public WMLPatternValidater(String pattern)
  {
    super(_toRegExp(pattern));
  }

  // Translates the WML format to a regular expression
  private static String _toRegExp(String wml)
  {
    StringBuffer buffer = new StringBuffer();
    String count = null;
    for (int i = 0; i < wml.length(); i++)
    {
      char c = wml.charAt(i);
      if (c == '*')
      {
        count = "*";
        continue;
      }
      if (Character.isDigit(c))
      {
        count = "{0," + c + "}";
        continue;
      }

      String one;
      switch (c)
      {
        case 'A': case 'X': one = "[^a-z0-9]"; break;
        case 'a': case 'x': one = "[^A-Z0-9]"; break;
        case 'N': one = "[0-9]"; break;
        case 'n': one = "[^A-Za-z]"; break;
        case 'M': case 'm': one = "[\\s\\S]"; break;
        case '\\':
          i++;
          one = (i < wml.length()) ? _literal(wml.charAt(i)) : "";
          break;
        default: one = _literal(c);
      }
      buffer.append(one);
      if (count != null)
        buffer.append(count);
      count = null;
    }
    return buffer.toString();
  }

  // The character as a regular expression (Java and JavaScript)
  private static String _literal(char c)
  {
    return (".^$*+?()[]{}|\\/-".indexOf(c) >= 0) ? "\\" + c : String.valueOf(c);
  }

}
