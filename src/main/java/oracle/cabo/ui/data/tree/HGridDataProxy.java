package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * Extension to Tree interface that provides additional support
 * for hGrid: focusing, breadcrumbs and expand/collapse all.
 *
 * @see TreeDataProxy
 */
public interface HGridDataProxy
  extends TreeDataProxy
{
  /**
   * Gets the DataObject for the root of the focus.
   */
  public DataObject getFocusRoot(
    final RenderingContext arc,
    final DataObject       rootObject);

  /**
   * Gets a list of breadcrumb DataObjects.
   */
  public DataObjectList getBreadCrumbs(
    final RenderingContext arc,
    final DataObject rootObject);

  /**
   * Gets whether expanding and collapsing all nodes under the focus
   * is enabled.
   *
   * @see #getExpandAllDestination
   * @see #getCollapseAllDestination
   */
  public boolean isExpandAllEnabled(
    final RenderingContext arc,
    final DataObject       rootObject);

  /**
   * Gets the destination to expand all children of the focus.
   * This is only used if {@link #isExpandAllEnabled} returns true.
   *
   * @see #isExpandAllEnabled
   * @see #getCollapseAllDestination
   */
  public String getExpandAllDestination(
    final RenderingContext arc,
    final DataObject       rootObject);

  /**
   * Gets the destination to collapse all children of the focus.
   * This is only used if {@link #isExpandAllEnabled} returns true.
   *
   * @see #isExpandAllEnabled
   * @see #getExpandAllDestination
   */
  public String getCollapseAllDestination(
    final RenderingContext arc,
    final DataObject       rootObject);

  /**
   * Gets the destination to focus on the specified item when
   * hgrid in focused mode.
   */
  public String getFocusDestination(
    final RenderingContext arc,
    final DataObject       childObject,
    final int              fePsn);
}
