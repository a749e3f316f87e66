/*
 * Opens the table that rowLayout children write their rows into; RowLayoutRenderer sees this
 * tableLayout ancestor and writes only a tr.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer of tableLayout: a layout table whose rowLayout children are its rows.
 */
public class TableLayoutRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "table";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    Object border = node.getAttributeValue(context, BORDER_WIDTH_ATTR);
    // Cell padding and spacing are always zero, and the border falls back to zero when the border
    // width attribute is unset.
    renderLayoutTableAttributes(context, ZERO, ZERO, (border != null) ? border : ZERO,
                                node.getAttributeValue(context, WIDTH_ATTR), "");
    renderHAlign(context, node.getAttributeValue(context, H_ALIGN_ATTR));
    super.renderAttributes(context, node);
  }
}
