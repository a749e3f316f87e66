package oracle.cabo.ui.laf.xhtml;

import java.util.HashSet;
import java.util.Set;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;

/**
 * Remembers, per page, the IDs of form elements that have a visible label, so that no hidden
 * label is written for them as well.
 */
public class HiddenLabelUtils
{
  private HiddenLabelUtils()
  {
  }

  /**
   * Records that the element with the ID has a label.
   */
  public static void rememberLabel(RenderingContext context, Object id)
  {
    if (id == null)
      return;

    Set labels = (Set) context.getProperty(UIConstants.MARLIN_NAMESPACE, _LABELS_KEY);
    if (labels == null)
    {
      labels = new HashSet();
      context.setProperty(UIConstants.MARLIN_NAMESPACE, _LABELS_KEY, labels);
    }
    labels.add(id.toString());
  }

  /**
   * True when a label was remembered for the ID.
   */
  public static boolean isLabelRemembered(RenderingContext context, Object id)
  {
    Set labels = (Set) context.getProperty(UIConstants.MARLIN_NAMESPACE, _LABELS_KEY);
    return (id != null) && (labels != null) && labels.contains(id.toString());
  }

  private static final Object _LABELS_KEY = "_hiddenLabels";
}
