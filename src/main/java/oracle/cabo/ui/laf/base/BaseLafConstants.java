package oracle.cabo.ui.laf.base;

import oracle.cabo.ui.UIConstants;

/**
 * Constants shared by the look-and-feel renderers.
 */
public interface BaseLafConstants extends UIConstants
{
  /**
   * A default value telling "no value stored" apart from a stored null.
   */
  public static final Object NOT_FOUND = new Object();

  /**
   * A non-breaking space.
   */
  public static final String NBSP_STRING = "\u00a0";

  public static final Integer ZERO = Integer.valueOf(0);
}
