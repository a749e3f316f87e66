package oracle.cabo.share.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * HTTP helpers.
 */
public final class CaboHttpUtils
{
  /**
   * Decodes a request parameter that was read as ISO-8859-1 (one character per byte) in the
   * encoding it was sent in. The buffer (may be null) is used when large enough.
   */
  public static String decodeRequestParameter(
    String value,
    String encoding,
    byte[] buffer) throws IOException
  {
    if ((value == null) || (encoding == null))
      return value;

    int length = value.length();
    byte[] bytes = ((buffer != null) && (buffer.length >= length)) ? buffer : new byte[length];
    for (int i = 0; i < length; i++)
    {
      char c = value.charAt(i);
      // a character that was not read as a byte: the value is already decoded
      if (c > 0xff)
        return value;
      bytes[i] = (byte)c;
    }

    return new String(bytes, 0, length, encoding);
  }

  /**
   * Throws UnsupportedEncodingException unless the encoding is supported.
   */
  public static void validateEncoding(String encoding) throws UnsupportedEncodingException
  {
    try
    {
      if ((encoding != null) && Charset.isSupported(encoding))
        return;
    }
    catch (IllegalArgumentException e)
    {
      // an illegal name is unsupported
    }

    throw new UnsupportedEncodingException(encoding);
  }

  private CaboHttpUtils()
  {
  }
}
