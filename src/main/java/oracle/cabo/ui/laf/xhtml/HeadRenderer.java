/*
 * Emits the head element; its prerender adds a title element when the node has a title, then the
 * shared document-level stylesheet.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.ElementRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyleSheetBean;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renderer for the xhtml HeadBean.
 */
public class HeadRenderer extends ElementRenderer
{
  protected String getElementName(
    RenderingContext arc,
    UINode           node
    )
  {
    return "head";
  }

  protected void prerender(
    RenderingContext arc,
    UINode           node
    ) throws IOException 
  {
    // Runs first so the title and stylesheet output follow whatever the inherited prerender
    // writes.
    super.prerender(arc, node);
    
    Object title = node.getAttributeValue(arc, UIConstants.TITLE_ATTR);
    // Without a title attribute no title element is written; any non-null value is turned into
    // text with toString.
    if (title != null)
    {
      // write the <title> element directly to the output method
      OutputMethod method = arc.getOutputMethod();
      method.startElement("title");
      method.writeText(title.toString());
      method.endElement("title");
    }

    //add document level stylesheet.
    StyleSheetBean.sharedInstance().render(arc);    

  }
}
