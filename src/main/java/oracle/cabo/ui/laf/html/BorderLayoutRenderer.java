package oracle.cabo.ui.laf.html;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer for borderLayout
 */

public class BorderLayoutRenderer extends oracle.cabo.ui.laf.xhtml.BorderLayoutRenderer
{
  protected int getDefaultMarginIndent(RenderingContext arc, UINode layout)
  {
    return _MARGIN_INDENT;
  }

  private static final int _BASE_MARGIN_INDENT = 12;
  private static final int _IE_DEFAULT_MARGIN  = 10;
  private static final int _MARGIN_INDENT      = _BASE_MARGIN_INDENT -
                                                   _IE_DEFAULT_MARGIN;
}
