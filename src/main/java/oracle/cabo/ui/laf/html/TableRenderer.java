package oracle.cabo.ui.laf.html;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Renderer for HTML table elements.
 */
public abstract class TableRenderer extends oracle.cabo.ui.laf.xhtml.TableRenderer
{
  @Override
  protected void renderAttributes(
    RenderingContext arc,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(arc, node);
    renderAttribute(arc, node, "height",  
                    UIConstants.HEIGHT_ATTR);
  }
}
