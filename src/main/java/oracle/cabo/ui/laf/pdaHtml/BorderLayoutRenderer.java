/*
 * Subclasses the XHTML border layout renderer but reports that no node has side nodes, whatever
 * its attributes.
 */
package oracle.cabo.ui.laf.pdaHtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public class BorderLayoutRenderer
  extends oracle.cabo.ui.laf.xhtml.BorderLayoutRenderer
{
  protected boolean hasSideNodes(RenderingContext context,
                                 UINode            node)
  {
    return false;
  }
}
