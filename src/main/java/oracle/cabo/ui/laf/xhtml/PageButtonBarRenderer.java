package oracle.cabo.ui.laf.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 *
 * Renderer for page button bars.
 */
public class PageButtonBarRenderer extends GlobalButtonBarRenderer
{
  /**
   * Intentionally empty, so no default cell attributes are written.
   */
  protected void renderDefaultCellAttributes(
    RenderingContext context, 
    UINode            node)
  {
  }

  // Navigation bars are not wrapped in a cell element
  protected boolean renderCellElement(
    RenderingContext context, 
    UINode            node)
  {
    // A child named navigationBar is written without a surrounding cell even when the superclass
    // would add one.
    return super.renderCellElement(context, node) &&
           !BaseLafRenderer.isEqualMarlinName(node, "navigationBar");
  }

}
