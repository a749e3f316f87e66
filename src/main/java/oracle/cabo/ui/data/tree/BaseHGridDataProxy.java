package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * The HGrid proxy used when none is given: the tree data says which nodes are expanded; the
 * focus is the root, with no breadcrumbs, no focusing and no expand or collapse all.
 */
public class BaseHGridDataProxy extends BaseTreeDataProxy implements HGridDataProxy
{
  public DataObject getFocusRoot(RenderingContext arc, DataObject rootObject)
  {
    return rootObject;
  }

  public DataObjectList getBreadCrumbs(RenderingContext arc, DataObject rootObject)
  {
    return null;
  }

  public boolean isExpandAllEnabled(RenderingContext arc, DataObject rootObject)
  {
    return false;
  }

  public String getExpandAllDestination(RenderingContext arc, DataObject rootObject)
  {
    return null;
  }

  public String getCollapseAllDestination(RenderingContext arc, DataObject rootObject)
  {
    return null;
  }

  public String getFocusDestination(RenderingContext arc, DataObject childObject, int fePsn)
  {
    return null;
  }
}
