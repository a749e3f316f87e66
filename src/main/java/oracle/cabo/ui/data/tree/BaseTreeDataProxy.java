package oracle.cabo.ui.data.tree;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * A tree proxy reading the tree data itself: a node's "expandable" gives its state, its "nodes"
 * its children, its "selected" whether it is selected; it has no destinations.
 */
public class BaseTreeDataProxy implements TreeDataProxy
{
  public String getExpandable(RenderingContext arc, DataObject object, int entryPsn)
  {
    Object expandable = object.selectValue(arc, "expandable");
    return (expandable == null) ? "no" : expandable.toString();
  }

  public String getExpandDestination(RenderingContext arc, DataObject object, int entryPsn)
  {
    return null;
  }

  public String getCollapseDestination(RenderingContext arc, DataObject object, int entryPsn)
  {
    return null;
  }

  /**
   * The children of the node (its "nodes"), or null.
   */
  public DataObjectList getChildren(RenderingContext arc, DataObject object)
  {
    return BeanAdapterUtils.getAdapterList(arc, object.selectValue(arc, "nodes"));
  }

  public boolean isSelected(RenderingContext arc, DataObject object, String key)
  {
    return Boolean.TRUE.equals(object.selectValue(arc, "selected"));
  }

  public boolean selectionEnabled(RenderingContext arc)
  {
    return false;
  }

  /**
   * Tells the proxy the form the tree submits (the base proxy does not submit).
   */
  public void setFormName(RenderingContext arc, String formName)
  {
  }

  /**
   * Called after the tree rendered, to write what the proxy needs (the base proxy needs nothing).
   */
  public void doPostRender(RenderingContext arc, UINode node) throws IOException
  {
  }

  /**
   * Takes the name of the node rendering the tree (its name, else its ID, else a new ID) as the
   * source the proxy's events name; only the first call counts.
   */
  void __setSource(RenderingContext arc, UINode node)
  {
    if (_source != null)
      return;
    Object source = node.getAttributeValue(arc, UIConstants.NAME_ATTR);
    if (source == null)
      source = node.getAttributeValue(arc, UIConstants.ID_ATTR);
    _source = (source == null) ? BaseLafUtils.generateUniqueID(arc) : source.toString();
  }

  String __getSource()
  {
    return _source;
  }

  private String _source;
}
