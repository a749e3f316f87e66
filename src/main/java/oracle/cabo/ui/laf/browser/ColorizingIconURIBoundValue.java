/*
 * Supplies a colorized icon URI on demand for a key fixed at construction.
 */
package oracle.cabo.ui.laf.browser;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

public class ColorizingIconURIBoundValue implements BoundValue
{
  public ColorizingIconURIBoundValue(IconKey iconKey)
  {
    _iconKey = iconKey;
  }

  /**
   * Resolves the URI freshly on each call, against whichever rendering context is passed.
   */
  public Object getValue(RenderingContext context)
  {
    return XhtmlLafRenderer.getColorizedIconURI(context, _iconKey);
  }

  private IconKey _iconKey;
}
