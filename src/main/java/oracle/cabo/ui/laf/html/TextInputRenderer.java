package oracle.cabo.ui.laf.html;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer for textInput: a textarea with no wrap value wraps softly, as browsers that do not
 * wrap by default (Netscape) would not.
 */
public class TextInputRenderer extends oracle.cabo.ui.laf.xhtml.TextInputRenderer
{
  @Override
  protected void renderAttributes(
    RenderingContext arc,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(arc, node);
    if ("textarea".equals(getElementName(arc, node)) &&
        (node.getAttributeValue(arc, WRAP_ATTR) == null))
      arc.getOutputMethod().writeAttribute("wrap", "soft");
  }
}
