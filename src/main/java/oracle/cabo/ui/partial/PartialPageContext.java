package oracle.cabo.ui.partial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import oracle.cabo.ui.RenderingContext;

/**
 * The state of a partial page rendering: the IDs of the partial targets asked for, and the
 * targets being rendered (innermost last).
 */
public class PartialPageContext
{
  /**
   * Creates the context for the partial target IDs (may be null).
   */
  public PartialPageContext(String[] partialTargets)
  {
    if (partialTargets != null)
      _targets.addAll(Arrays.asList(partialTargets));
  }

  public void addPartialTarget(String id)
  {
    _targets.add(id);
  }

  public void removePartialTarget(String id)
  {
    _targets.remove(id);
  }

  /**
   * Returns the ID of the innermost partial target being rendered, or null.
   */
  public String getCurrentPartialTarget()
  {
    return _rendering.isEmpty() ? null : _rendering.get(_rendering.size() - 1);
  }

  /**
   * Records that the partial target is being rendered.
   */
  public void pushRenderedPartialTarget(RenderingContext context, String id)
  {
    _rendering.add(id);
  }

  public void popRenderedPartialTarget(RenderingContext context)
  {
    _rendering.remove(_rendering.size() - 1);
  }

  private final LinkedHashSet<String> _targets = new LinkedHashSet<String>();
  private final ArrayList<String> _rendering = new ArrayList<String>();
}
