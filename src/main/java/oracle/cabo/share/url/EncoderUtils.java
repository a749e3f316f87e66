package oracle.cabo.share.url;

import java.nio.charset.StandardCharsets;

/**
 * Helpers for writing URLs.
 */
public final class EncoderUtils
{
  /**
   * Appends text to a URL's query: characters that would end or change a query parameter
   * (space, '&amp;', '#', '%', '+', quotes, '&lt;', '&gt;', controls) and non-ASCII characters
   * (as UTF-8) are written as %XX; '=' and the other characters are written as they are.
   */
  public static void appendUIXQueryParameter(StringBuffer buffer, String text)
  {
    if (text == null)
      return;

    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    for (int i = 0; i < bytes.length; i++)
    {
      int b = bytes[i] & 0xff;
      if ((b <= 0x20) || (b >= 0x7f) || (_ESCAPED.indexOf(b) >= 0))
      {
        buffer.append('%');
        buffer.append(_HEX.charAt(b >> 4));
        buffer.append(_HEX.charAt(b & 0xf));
      }
      else
      {
        buffer.append((char)b);
      }
    }
  }

  private EncoderUtils()
  {
  }

  private static final String _ESCAPED = "&#%+\"'<>";
  private static final String _HEX = "0123456789ABCDEF";
}
