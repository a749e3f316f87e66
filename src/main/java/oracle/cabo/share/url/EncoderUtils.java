package oracle.cabo.share.url;

/**
 * Helpers for writing URLs.
 */
public final class EncoderUtils
{
  /**
   * Appends text to a URL's query: characters that would end or change a query parameter
   * (space, '&amp;', '#', '%', '+', quotes, '&lt;', '&gt;', controls) are written as %XX;
   * '=', non-ASCII characters (encoded later in the page's encoding) and the other characters are
   * written as they are.
   */
  public static void appendUIXQueryParameter(StringBuffer buffer, String text)
  {
    if (text == null)
      return;

    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if ((c <= 0x20) || (c == 0x7f) || (_ESCAPED.indexOf(c) >= 0))
      {
        buffer.append('%');
        buffer.append(_HEX.charAt(c >> 4));
        buffer.append(_HEX.charAt(c & 0xf));
      }
      else
      {
        buffer.append(c);
      }
    }
  }

  private EncoderUtils()
  {
  }

  private static final String _ESCAPED = "&#%+\"'<>";
  private static final String _HEX = "0123456789ABCDEF";
}
