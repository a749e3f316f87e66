package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer for Separator.
 *
 */

public class SeparatorRenderer extends XhtmlLafRenderer
{
  /**
   * Don't render any content
   */
  protected void renderContent(
    RenderingContext context,
    UINode           bean
    ) throws IOException
  {
    // do nothing
  }

  /**
   * Render as a <code>hr</code> element.
   */
  protected String getElementName(
    RenderingContext context,
    UINode           bean
    )
  {
    // hr is an empty element, which is why no content is rendered.
    return "hr";
  }
}
