package oracle.cabo.ui.data.tree;

import java.util.ArrayList;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * The expansion state of a tree, kept on the client as a string. Each node reachable through
 * expanded nodes has an index, its position in document order (the root is 0); the state holds,
 * per index, the child count of an expanded node or -1 for a collapsed node or leaf.
 */
public final class TreeState
{
  /**
   * Decodes a state made by getEncodedState.
   */
  public TreeState(String encodedState, BaseTreeDataProxy proxy)
  {
    _proxy = proxy;
    String[] entries = encodedState.split("_");
    for (int i = 0; i < entries.length; i++)
    {
      try
      {
        _entries.add(_COLLAPSED.equals(entries[i]) ? -1 : Integer.parseInt(entries[i]));
      }
      catch (NumberFormatException e)
      {
        throw new IllegalArgumentException("Bad tree state:" + encodedState);
      }
    }
  }

  /**
   * The state the data gives: a node is expanded when its "expandable" is "expanded".
   */
  public TreeState(RenderingContext arc, DataObject root, BaseTreeDataProxy proxy)
  {
    _proxy = proxy;
    _add(arc, root, _entries, false, null, 0);
  }

  /**
   * Only the nodes on the path (child indexes from the root) are expanded, the last included.
   */
  public TreeState(RenderingContext arc, DataObject root, BaseTreeDataProxy proxy, int[] path)
  {
    _proxy = proxy;
    _add(arc, root, _entries, false, path, 0);
  }

  public String getEncodedState()
  {
    StringBuffer buffer = new StringBuffer(_entries.size() * 2);
    for (int i = 0; i < _entries.size(); i++)
    {
      if (i > 0)
        buffer.append('_');
      int entry = _entries.get(i);
      buffer.append((entry < 0) ? _COLLAPSED : Integer.toString(entry));
    }
    return buffer.toString();
  }

  public boolean isExpanded(int index)
  {
    return (index >= 0) && (index < _entries.size()) && (_entries.get(index) >= 0);
  }

  /**
   * Expands the collapsed node at the index (its children collapsed), or collapses it.
   */
  public void toggleNode(RenderingContext arc, DataObject node, int index)
  {
    if (isExpanded(index))
    {
      _replace(index, null);
      return;
    }
    ArrayList<Integer> subtree = new ArrayList<Integer>();
    DataObjectList children = _proxy.getChildren(arc, node);
    int count = (children == null) ? 0 : children.getLength();
    subtree.add(count);
    for (int i = 0; i < count; i++)
      subtree.add(-1);
    _replace(index, subtree);
  }

  /**
   * Expands the node at the index and every expandable node under it.
   */
  public void expandAll(RenderingContext arc, DataObject node, int index)
  {
    ArrayList<Integer> subtree = new ArrayList<Integer>();
    _add(arc, node, subtree, true, null, 0);
    _replace(index, subtree);
  }

  /**
   * The node at the target index, walking down from the root at the start index.
   */
  public DataObject getNode(RenderingContext arc, DataObject root, int start, int target)
  {
    Index index = new Index();
    DataObject node = root;
    while (start != target)
    {
      getChildIndex(start, target, index);
      node = _proxy.getChildren(arc, node).getItem(index.childIndex);
      start = index.treeIndex;
    }
    return node;
  }

  /**
   * Finds the child of the node at the parent index whose subtree holds the target index: its
   * position among the children and its own index.
   */
  public void getChildIndex(int parent, int target, Index index)
  {
    int child = parent + 1;
    for (int i = 0; isExpanded(parent) && (i < _entries.get(parent)); i++)
    {
      int end = _end(child);
      if (target < end)
      {
        index.childIndex = i;
        index.treeIndex = child;
        return;
      }
      child = end;
    }
    throw new IllegalArgumentException("Node " + target + " is not under node " + parent);
  }

  /**
   * A child's position among its parent's children and its index in the tree.
   */
  public static final class Index
  {
    public int treeIndex;
    public int childIndex;
  }

  // The index just past the subtree of the node at the index
  private int _end(int index)
  {
    int next = index + 1;
    if (index >= _entries.size())
      return next;
    for (int i = 0; i < _entries.get(index); i++)
      next = _end(next);
    return next;
  }

  // Replaces the subtree at the index by the entries given (null: one collapsed entry)
  private void _replace(int index, ArrayList<Integer> subtree)
  {
    _entries.subList(index, Math.min(_end(index), _entries.size())).clear();
    if (subtree == null)
      _entries.add(index, -1);
    else
      _entries.addAll(index, subtree);
  }

  // Adds the entries of the node's subtree: expanded by the data, by expandAll or along the path
  private void _add(
    RenderingContext   arc,
    DataObject         node,
    ArrayList<Integer> entries,
    boolean            all,
    int[]              path,
    int                depth)
  {
    Object expandable = node.selectValue(arc, "expandable");
    boolean expand;
    if (path != null)
      expand = (depth <= path.length);
    else if (all)
      expand = (expandable != null) && !"no".equals(expandable);
    else
      expand = "expanded".equals(expandable);
    DataObjectList children = expand ? _proxy.getChildren(arc, node) : null;
    if (children == null)
    {
      entries.add(-1);
      return;
    }
    int count = children.getLength();
    entries.add(count);
    for (int i = 0; i < count; i++)
    {
      boolean onPath = (path != null) && (depth < path.length) && (path[depth] == i);
      if ((path == null) || onPath)
        _add(arc, children.getItem(i), entries, all, onPath ? path : null, depth + 1);
      else
        entries.add(-1);
    }
  }

  private final BaseTreeDataProxy _proxy;
  private final ArrayList<Integer> _entries = new ArrayList<Integer>();

  private static final String _COLLAPSED = "x";
}
