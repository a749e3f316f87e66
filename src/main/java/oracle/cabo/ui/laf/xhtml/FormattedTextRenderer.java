/*
 * Wraps a node's text in a span element, passing it through the inherited formatted-text rendering
 * instead of writing it as plain text.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer for FormattedTextBean.
 */
public class FormattedTextRenderer extends XhtmlLafRenderer
{ 
  /**
   * Returns SPAN for FormattedTextBean.
   */
  protected String getElementName(
    RenderingContext arc,
    UINode           node
    )
  {
    return "span";
  }

  /**
   * Render the text.
   */
  protected void renderContent(
    RenderingContext arc,
    UINode           node
    ) throws IOException 
  {
    // getText resolves the node's text for this context before it is formatted.
    renderFormattedText(arc, getText(arc, node));
  }
}
