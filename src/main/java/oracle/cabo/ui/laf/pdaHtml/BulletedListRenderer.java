/*
 * Renders bulleted lists as the XHTML renderer does, except that getSplit returns
 * Integer.MAX_VALUE for every node.
 */
package oracle.cabo.ui.laf.pdaHtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer for BulletedListBean
 */
public class BulletedListRenderer
  extends oracle.cabo.ui.laf.xhtml.BulletedListRenderer
{
  protected int getSplit(RenderingContext context,
                         UINode            node)
  {
    return Integer.MAX_VALUE;
  }
}
