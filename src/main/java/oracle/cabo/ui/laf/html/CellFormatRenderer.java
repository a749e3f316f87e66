package oracle.cabo.ui.laf.html;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Renderer for <cellFormat>
 */

public class CellFormatRenderer extends oracle.cabo.ui.laf.xhtml.CellFormatRenderer
{
  @Override
  protected void renderAttributes(
    RenderingContext arc,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(arc, node);
    renderAttribute(arc, node, "nowrap",  UIConstants.WRAPPING_DISABLED_ATTR);
    renderAttribute(arc, node, "width",   UIConstants.WIDTH_ATTR);
    renderAttribute(arc, node, "height",  UIConstants.HEIGHT_ATTR);
  }
}
