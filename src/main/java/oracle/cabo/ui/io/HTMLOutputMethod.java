/*
 * Streams HTML straight to a PrintWriter and keeps two pieces of state. _pendingStartTag is true
 * while a start tag is still open for attributes, and _elements is a stack of open element names
 * in lower case. Any start, end or text call first closes an open start tag with '>', so every
 * attribute must be written before the element's first content. The encoder, null for UTF or
 * unknown encodings, decides which non-ASCII characters are written as numeric references.
 */
package oracle.cabo.ui.io;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Writes HTML: text and attribute values are escaped (text inside script and style elements is
 * written as it is), characters the encoding cannot hold become character references, and the
 * empty elements (br, img, input, ...) get no end tag. Attribute values that are EscapedText of
 * "text/html" are written as they are.
 */
public class HTMLOutputMethod extends OutputMethod
{
  /**
   * The encoding may be null; it is then handled like a UTF encoding, and no character becomes a
   * numeric reference.
   */
  public HTMLOutputMethod(PrintWriter out, String encoding)
  {
    if (out == null)
      throw new IllegalArgumentException();

    _out = out;
    _encoder = _createEncoder(encoding);
  }

  public void startElement(String name) throws IOException
  {
    _closeStartTag();
    _out.write('<');
    _out.write(name);
    _pendingStartTag = true;
    // The name is pushed in lower case so that the script/style check and end-tag matching ignore
    // case.
    _elements.add(name.toLowerCase());
  }

  public void endElement(String name) throws IOException
  {
    _closeStartTag();
    String lower = name.toLowerCase();
    // An empty element gets only its start tag; for example, startElement("BR") then
    // endElement("br") writes "<BR>".
    if (!_sEmptyElements.contains(lower))
    {
      _out.write("</");
      _out.write(name);
      _out.write('>');
    }

    // The last matching entry is removed, not just the top, so a mismatched end call does not
    // leave stale names above it; a name never started leaves the stack unchanged.
    int last = _elements.lastIndexOf(lower);
    if (last >= 0)
      _elements.remove(last);
  }

  /**
   * Writes the attribute: nothing for null or Boolean.FALSE, the bare name for Boolean.TRUE.
   */
  public void writeAttribute(String name, Object value) throws IOException
  {
    if ((value == null) || Boolean.FALSE.equals(value))
      return;

    // This throws IllegalStateException once text or a child element has closed the start tag.
    _startAttribute(name);
    // Boolean.TRUE gives a minimized attribute such as " checked".
    if (Boolean.TRUE.equals(value))
      return;

    _out.write("=\"");
    if (_isHTMLEscapedText(value))
      _out.write(value.toString());
    else
      _writeEscaped(value.toString(), true);

    _out.write('"');
  }

  /**
   * Writes a URI attribute, percent-encoding spaces, controls and non-ASCII characters in the
   * output's encoding (UTF-8 when it holds every character).
   */
  public void writeURIAttribute(String name, Object value) throws IOException
  {
    // Unlike writeAttribute, Boolean values get no special case and are written through toString.
    if (value == null)
      return;

    _startAttribute(name);
    _out.write("=\"");
    // The value is percent-encoded first and HTML-escaped second, so "a b&c" becomes
    // "a%20b&amp;c".
    _writeEscaped(_encodeURI(value.toString(),
                             (_encoder == null) ? StandardCharsets.UTF_8 : _encoder.charset()),
                  true);
    _out.write('"');
  }

  public void writeText(String text) throws IOException
  {
    if (text == null)
      return;

    _closeStartTag();
    // Only the innermost open element counts; inside script or style the text is written without
    // any escaping.
    if (_inRawTextElement())
      _out.write(text);
    else
      _writeEscaped(text, false);
  }

  /**
   * Writes the text's string as writeText(String) does; EscapedText of "text/html" is written
   * as it is.
   */
  public void writeText(Object text) throws IOException
  {
    // EscapedText of any other content type falls through to toString and is escaped like plain
    // text.
    if (_isHTMLEscapedText(text))
      writeRawText(text.toString());
    else if (text != null)
      writeText(text.toString());
  }

  public void writeRawText(String text) throws IOException
  {
    if (text == null)
      return;

    _closeStartTag();
    _out.write(text);
  }

  public void flush() throws IOException
  {
    _out.flush();
  }

  private void _startAttribute(String name)
  {
    if (!_pendingStartTag)
      throw new IllegalStateException("Attribute " + name + " written outside a start tag");

    _out.write(' ');
    _out.write(name);
  }

  private void _closeStartTag()
  {
    if (_pendingStartTag)
    {
      _out.write('>');
      _pendingStartTag = false;
    }
  }

  private boolean _inRawTextElement()
  {
    if (_elements.isEmpty())
      return false;

    String current = _elements.get(_elements.size() - 1);
    return "script".equals(current) || "style".equals(current);
  }

  private void _writeEscaped(String text, boolean inAttribute)
  {
    int length = text.length();
    for (int i = 0; i < length; i++)
    {
      char c = text.charAt(i);
      // Apostrophes are never escaped, which holds only because attribute values are always
      // written inside double quotes. A no-break space always becomes &nbsp;, whatever the
      // encoding.
      if (c == '&')
        _out.write("&amp;");
      else if (c == '<')
        _out.write("&lt;");
      else if (c == '>')
        _out.write("&gt;");
      else if ((c == '"') && inAttribute)
        _out.write("&quot;");
      else if (c == '\u00a0')
        _out.write("&nbsp;");
      else if ((c < 0x80) || (_encoder == null))
        _out.write(c);
      else
      {
        // The whole code point is tested, so a surrogate pair is checked as one character. For
        // example, U+1F600 under ISO-8859-1 becomes "&#128512;", and i then skips the low
        // surrogate.
        int codePoint = text.codePointAt(i);
        String chars = new String(Character.toChars(codePoint));
        if (_encoder.canEncode(chars))
          _out.write(chars);
        else
          _out.write("&#" + codePoint + ";");

        i += chars.length() - 1;
      }
    }
  }

  private static String _encodeURI(String uri, Charset charset)
  {
    StringBuilder buffer = null;
    int length = uri.length();
    for (int i = 0; i < length; i++)
    {
      char c = uri.charAt(i);
      // Printable ASCII other than space is kept, including '%', '?' and '#', so existing escapes
      // and query syntax pass through unchanged.
      if ((c > 0x20) && (c < 0x7f))
      {
        if (buffer != null)
          buffer.append(c);
        continue;
      }

      if (buffer == null)
        buffer = new StringBuilder(uri.substring(0, i));

      int codePoint = uri.codePointAt(i);
      String chars = new String(Character.toChars(codePoint));
      // Each byte of the character in the charset becomes "%XY"; for example, 'é' in UTF-8 gives
      // C3 A9, so "%C3%A9". Masking with 0xF turns signed bytes into hex digits.
      for (byte b : chars.getBytes(charset))
      {
        buffer.append('%');
        buffer.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
        buffer.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
      }

      i += chars.length() - 1;
    }

    return (buffer == null) ? uri : buffer.toString();
  }

  private static boolean _isHTMLEscapedText(Object value)
  {
    return (value instanceof EscapedTextFactory.EscapedText) &&
           "text/html".equals(((EscapedTextFactory.EscapedText)value).getContentType());
  }

  // Null for encodings that hold every character (the UTF ones) or that are unknown.
  private static CharsetEncoder _createEncoder(String encoding)
  {
    // The "UTF" prefix test ignores case ("utf-8", "UTF-16"). Bad or unsupported names throw
    // IllegalArgumentException subclasses from Charset.forName and are treated the same way.
    if ((encoding == null) || encoding.toUpperCase().startsWith("UTF"))
      return null;

    try
    {
      return Charset.forName(encoding).newEncoder();
    }
    catch (IllegalArgumentException e)
    {
      return null;
    }
  }

  private final PrintWriter _out;
  private final CharsetEncoder _encoder;
  private final ArrayList<String> _elements = new ArrayList<String>();
  private boolean _pendingStartTag;

  /**
   * These elements have no end tag in HTML, so endElement writes nothing for them.
   */
  private static final HashSet<String> _sEmptyElements = new HashSet<String>(Arrays.asList(
    "area", "base", "basefont", "br", "col", "frame", "hr", "img", "input", "isindex", "link",
    "meta", "param"));
}
