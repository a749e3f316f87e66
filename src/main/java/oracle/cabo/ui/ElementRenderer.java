package oracle.cabo.ui;

import java.io.IOException;

/**
 * A BaseRenderer that wraps the content in the element getElementName() names (none when null)
 * and writes the element's attributes through renderAttributes().
 */
public class ElementRenderer extends BaseRenderer
{
  /**
   * Returns the element to write, or null for none.
   */
  protected String getElementName(RenderingContext context, UINode node)
  {
    return null;
  }

  @Override
  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    String name = getElementName(context, node);
    if (name != null)
    {
      context.getOutputMethod().startElement(name);
      renderAttributes(context, node);
    }
  }

  /**
   * Writes the attributes of the element just started; none here.
   */
  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
  }

  @Override
  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    String name = getElementName(context, node);
    if (name != null)
      context.getOutputMethod().endElement(name);
  }
}
