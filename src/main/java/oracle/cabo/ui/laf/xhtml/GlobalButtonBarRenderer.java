package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.SpacerBean;

/**
 * Renderer for the global button bar.
 * Renders indexed children in a row with a small gap in between them.
 */
public class GlobalButtonBarRenderer extends RowLayoutRenderer
{
  protected void renderBetweenIndexedChildren(
    RenderingContext arc,
    UINode           node
    ) throws IOException
  {
    // Put in the spacers...
    renderChild(arc, _SPACER);
  }

  // Default to bottom alignment
  protected void renderDefaultCellAttributes(
    RenderingContext arc,
    UINode           node
    ) throws IOException
  {
    // Bottom alignment lines up children of differing heights along their lower edge.
    renderAttribute(arc, "valign", "bottom");
  }

  protected void renderAttributes(
    RenderingContext arc,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(arc, node);
  }

  /**
   * One static spacer, sized 10 by 1, is shared across all bars and rendered between each pair of
   * indexed children.
   */
  private static final SpacerBean _SPACER = new SpacerBean(10, 1);
}
