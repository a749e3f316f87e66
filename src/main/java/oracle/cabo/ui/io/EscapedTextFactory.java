package oracle.cabo.ui.io;

/**
 * Creates text that is already escaped for one content type: an output method of that content
 * type writes it as it is, any other escapes its string as usual.
 */
public class EscapedTextFactory
{
  /**
   * Returns text already escaped for the content type.
   */
  public static Object createEscapedText(String contentType, String text)
  {
    return new EscapedText(contentType, text);
  }

  /**
   * Text already escaped for a content type; its string is the text itself.
   */
  public static final class EscapedText
  {
    EscapedText(String contentType, String text)
    {
      _contentType = contentType;
      _text = text;
    }

    public String getContentType()
    {
      return _contentType;
    }

    @Override
    public String toString()
    {
      return _text;
    }

    private final String _contentType;
    private final String _text;
  }

  private EscapedTextFactory()
  {
  }
}
