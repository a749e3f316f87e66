package oracle.cabo.ui.partial;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;

/**
 * Finds the PartialPageContext of a rendering (kept as a context property).
 */
public class PartialPageUtils
{
  /**
   * Returns the context's PartialPageContext, or null when the rendering is not partial.
   */
  public static PartialPageContext getPartialPageContext(RenderingContext context)
  {
    return (PartialPageContext)context.getProperty(UIConstants.MARLIN_NAMESPACE,
                                                   _PARTIAL_PAGE_CONTEXT_KEY);
  }

  /**
   * Makes the context's rendering partial, with the PartialPageContext of its targets.
   */
  public static void setPartialPageContext(RenderingContext context, PartialPageContext pprContext)
  {
    context.setProperty(UIConstants.MARLIN_NAMESPACE, _PARTIAL_PAGE_CONTEXT_KEY, pprContext);
  }

  private PartialPageUtils()
  {
  }

  private static final Object _PARTIAL_PAGE_CONTEXT_KEY = new Object();
}
