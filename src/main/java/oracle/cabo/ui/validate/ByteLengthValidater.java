package oracle.cabo.ui.validate;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import oracle.cabo.share.util.CaboHttpUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Checks that a value takes at most maximumBytes bytes in an encoding.
 */
public class ByteLengthValidater implements ClientValidater, ServerValidater
{
  public ByteLengthValidater(int maximumBytes, String encoding)
    throws UnsupportedEncodingException
  {
    this(maximumBytes, _getCharset(encoding));
  }

  /**
   * Checks the length in the character set.
   */
  protected ByteLengthValidater(int maximumBytes, Charset charset)
  {
    _maximumBytes = maximumBytes;
    _charset = charset;
  }

  /**
   * The client counts UTF-8 bytes, one byte per character in a single-byte encoding, and two
   * per non-ASCII character in other encodings.
   */
  public String getClientValidation(RenderingContext context, UINode node)
  {
    String kind = "UTF-8".equals(_charset.name()) ? "utf8" :
                  (_charset.newEncoder().maxBytesPerChar() <= 1.0f) ? "single" : "double";
    return "new _ByteLengthValidater(" + _maximumBytes + ",\"" + kind + "\"," +
           ValidaterUtils.getMessage(context, "UTF8_VALIDATION_FORMAT") + ")";
  }

  private static Charset _getCharset(String encoding) throws UnsupportedEncodingException
  {
    CaboHttpUtils.validateEncoding(encoding);
    return Charset.forName(encoding);
  }

  private final int     _maximumBytes;
  private final Charset _charset;
}
