package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * Tells a tree renderer the expansion state of each node and where expanding or collapsing it
 * goes. A node is given with its position among the rendered nodes.
 */
public interface TreeDataProxy
{
  /**
   * "expanded", "collapsed" or "no" (a leaf).
   */
  public String getExpandable(RenderingContext arc, DataObject object, int entryPsn);

  public String getExpandDestination(RenderingContext arc, DataObject object, int entryPsn);

  public String getCollapseDestination(RenderingContext arc, DataObject object, int entryPsn);
}
