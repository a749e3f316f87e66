package oracle.cabo.ui.state;

import oracle.cabo.ui.RenderingContext;

/**
 * Tells which options of a choice or list start selected.
 */
public interface Selection
{
  /**
   * Returns true when the option of the value (which may be null) at the index is selected.
   */
  public boolean isSelected(RenderingContext context, String value, int index);
}
