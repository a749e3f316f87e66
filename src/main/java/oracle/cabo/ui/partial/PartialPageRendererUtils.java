package oracle.cabo.ui.partial;

import oracle.cabo.ui.RenderingContext;

/**
 * Helpers for renderers taking part in partial page rendering.
 */
public class PartialPageRendererUtils
{
  /**
   * Returns true when the page is being rendered for a partial page request.
   */
  public static boolean isPartialRenderingPass(RenderingContext context)
  {
    return (PartialPageUtils.getPartialPageContext(context) != null);
  }

  /**
   * Returns the IDs separated by spaces (IDs hold none), or null for no IDs.
   */
  public static String encodePartialTargets(String[] partialTargets)
  {
    if ((partialTargets == null) || (partialTargets.length == 0))
      return null;

    StringBuilder buffer = new StringBuilder();
    for (String target : partialTargets)
    {
      if (target == null)
        continue;

      if (buffer.length() > 0)
        buffer.append(' ');

      buffer.append(target);
    }

    return (buffer.length() == 0) ? null : buffer.toString();
  }

  private PartialPageRendererUtils()
  {
  }
}
