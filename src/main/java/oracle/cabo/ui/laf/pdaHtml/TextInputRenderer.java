package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.UINodeProxy;

/**
 * Renderer for the text input on PDAs: the field is kept within the narrow screen, at most 20
 * characters wide (columns above that are written as 20; columns that are no number are written
 * as given).
 */
public class TextInputRenderer extends oracle.cabo.ui.laf.xhtml.TextInputRenderer
{
  protected void renderAttributes(RenderingContext context, final UINode node)
    throws IOException
  {
    super.renderAttributes(context, new UINodeProxy()
    {
      protected UINode getUINode()
      {
        return node;
      }

      public Object getAttributeValue(RenderingContext context, AttributeKey key)
      {
        Object value = node.getAttributeValue(context, key);
        if ((key == COLUMNS_ATTR) && (value != null))
        {
          try
          {
            if (Integer.parseInt(value.toString().trim()) > _MAX_COLUMNS)
              return getInteger(_MAX_COLUMNS);
          }
          catch (NumberFormatException e)
          {
            // not a number: written as given, as the desktop field does
          }
        }
        return value;
      }
    });
  }

  private static final int _MAX_COLUMNS = 20;
}
