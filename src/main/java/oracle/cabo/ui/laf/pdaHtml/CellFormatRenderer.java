/*
 * Extends the XHTML cell format renderer so that each cell also carries the node's width and
 * height attributes, written after whatever attributes the superclass emits.
 */
package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Renderer for CellFormatBean
 */
public class CellFormatRenderer
  extends oracle.cabo.ui.laf.xhtml.CellFormatRenderer
{
  protected void renderAttributes(RenderingContext context, UINode node)
    throws IOException
  {
    super.renderAttributes(context, node);

    // Render the width and height attributes.
    renderAttribute(
      context,
      node,
      "width",
      UIConstants.WIDTH_ATTR
      );

    // Written after width, so the output order is width then height.
    renderAttribute(
      context,
      node,
      "height",
      UIConstants.HEIGHT_ATTR
      );

  }
}
