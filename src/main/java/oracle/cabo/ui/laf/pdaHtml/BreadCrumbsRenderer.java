/*
 * Renders a breadcrumb trail as a span whose crumbs sit inside the OraCrumbsEnabled style
 * elements, separated by a spaced pipe, with the last crumb left out. prerender opens the style
 * elements after the span starts and postrender closes them before the span ends, so the two
 * overrides must stay paired.
 */
package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;

/**
 * Renderer for BreadCrumbsBean
 *
 */
public class BreadCrumbsRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context,
                                  UINode            node)
  {
    return "span";
  }

  protected void prerender(RenderingContext context, UINode node)
    throws IOException
  {
    super.prerender(context, node);
    // Opened after super.prerender has started the span, so the style wraps every crumb.
    startRenderingStyleElements(
      context,
      null,
      "OraCrumbsEnabled"
      );
  }

  protected void postrender(RenderingContext context, UINode node)
    throws IOException
  {
    // Closed before super.postrender so the style elements nest inside the span.
    XhtmlLafUtils.endRenderingStyleElements(context);
    super.postrender(context, node);
  }

  protected void renderIndexedChild(RenderingContext context,
                                    UINode node,
                                    int index,
                                    int prevIndex,
                                    int nextIndex,
                                    int renderedCount)
    throws IOException
  {
    // A nextIndex of -1 marks the final crumb, which is skipped entirely, separator included.
    boolean isLastNode = (nextIndex == -1);

    if (isLastNode)
      return;

    // No separator precedes the first rendered crumb, where prevIndex is -1.
    if (prevIndex != -1)
    {
      // write separator between crumbs
      context.getOutputMethod().writeText(_CRUMB_SEPARATOR);
    }

    // For crumbs 0, 1 and 2 the output is crumb 0, separator, crumb 1; crumb 2 has nextIndex -1
    // and is dropped.
    super.renderIndexedChild(
        context, node, index, prevIndex, nextIndex, renderedCount
        );
  }

  /**
   * The spaces around the pipe keep it apart from the crumb text.
   */
  private static final String _CRUMB_SEPARATOR = " | ";
}
