package oracle.cabo.ui;

import java.io.IOException;

/**
 * A node that writes text through OutputMethod.writeText(Object): text is escaped, except
 * escaped text of the output method's own content type, which is written as it is.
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

    context.getOutputMethod().writeText(text);
  }

  private final String _text;
}
