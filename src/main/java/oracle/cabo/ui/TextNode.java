package oracle.cabo.ui;

import java.io.IOException;

import oracle.cabo.ui.io.EscapedTextFactory;
import oracle.cabo.ui.io.HTMLOutputMethod;
import oracle.cabo.ui.io.OutputMethod;

/**
 * A node that writes text. Text is escaped, except EscapedText of "text/html" written to an
 * HTML output method, which is written as it is.
 */
public class TextNode extends BaseUINode
{
  public TextNode(String text)
  {
    super(null, "text");
    _text = text;
  }

  /**
   * Returns what the node writes; null writes nothing.
   */
  public Object getText(RenderingContext context)
  {
    return _text;
  }

  @Override
  public void render(RenderingContext context, UINode dataNode) throws IOException
  {
    Object text = getText(context);
    if (text == null)
      return;

    OutputMethod out = context.getOutputMethod();
    if ((text instanceof EscapedTextFactory.EscapedText) &&
        (out instanceof HTMLOutputMethod) &&
        "text/html".equals(((EscapedTextFactory.EscapedText)text).getContentType()))
      out.writeRawText(text.toString());
    else
      out.writeText(text.toString());
  }

  @Override
  public String toString()
  {
    return "TextNode[" + _text + "]";
  }

  private final String _text;
}
