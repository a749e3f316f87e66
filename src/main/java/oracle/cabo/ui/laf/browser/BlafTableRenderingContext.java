/*
 * A table rendering context that switches off the table grid on every axis when the agent is
 * Netscape and otherwise defers to TableRenderingContext.
 */
package oracle.cabo.ui.laf.browser;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;

public final class BlafTableRenderingContext extends TableRenderingContext
{

  BlafTableRenderingContext(RenderingContext parentContext, UINode tableNode)
  {
    super(parentContext, tableNode);
    // Computed once, with this context as the agent source, and reused by every hasGrid call.
    _isNetscape = HtmlLafRenderer.isNetscape(this);
  }

  // Netscape gets no table grid
  @Override
  public boolean hasGrid(int axis, boolean doConstruct)
  {
    if (_isNetscape)
      return false;

    return super.hasGrid(axis, doConstruct);
  }

  private final boolean _isNetscape;
}
