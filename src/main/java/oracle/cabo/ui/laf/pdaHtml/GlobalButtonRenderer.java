/*
 * Renders a global button as a link whose style class depends on its state: disabled takes
 * precedence over selected, and any other button gets the plain global button text class.
 */
package oracle.cabo.ui.laf.pdaHtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.xhtml.LinkRenderer;

/**
 * Renderer for GlobalButtonBean
 */
public class GlobalButtonRenderer extends LinkRenderer
{
  protected Object getStyleClass(RenderingContext context,
                                 UINode            node)
  {
    if (isDisabled(context, node))
      return "OraGlobalButtonTextDisabled";

    if (BaseLafRenderer.isSelected(context, node))
      return "OraGlobalButtonTextSelected";

    return "OraGlobalButtonText";
  }
}
