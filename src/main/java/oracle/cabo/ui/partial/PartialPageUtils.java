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

  private PartialPageUtils()
  {
  }

  private static final Object _PARTIAL_PAGE_CONTEXT_KEY = new Object();
}
