package oracle.cabo.ui.path;

import java.util.ArrayList;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * The position of a node below an ancestor: for each step down, the child's name (named child)
 * or index (indexed child). Element positions below zero count from the end, -1 being the last.
 */
public class Path
{
  public Path()
  {
  }

  public int getElementCount()
  {
    return _names.size();
  }

  /**
   * Returns the child index of the step, or -1 for a named child.
   */
  public int getElementIndex(int element)
  {
    return _indexes.get(_position(element));
  }

  /**
   * Returns the child name of the step, or null for an indexed child.
   */
  public String getElementName(int element)
  {
    return _names.get(_position(element));
  }

  /**
   * Adds a step to the end: a named child when name is not null, else the indexed child.
   */
  public void addElement(String name, int index)
  {
    _names.add(name);
    _indexes.add((name == null) ? index : -1);
  }

  public void removeLastElement()
  {
    _names.remove(_names.size() - 1);
    _indexes.remove(_indexes.size() - 1);
  }

  /**
   * Follows the path down from the node; returns null when a step cannot be followed.
   */
  public UINode followPath(RenderingContext context, UINode from)
  {
    UINode node = from;
    for (int i = 0; (node != null) && (i < _names.size()); i++)
    {
      String name = _names.get(i);
      if (name != null)
      {
        node = node.getNamedChild(context, name);
      }
      else
      {
        int index = _indexes.get(i);
        node = ((index >= 0) && (index < node.getIndexedChildCount(context)))
               ? node.getIndexedChild(context, index) : null;
      }
    }

    return node;
  }

  @Override
  public String toString()
  {
    StringBuilder buffer = new StringBuilder();
    for (int i = 0; i < _names.size(); i++)
    {
      buffer.append('/');
      String name = _names.get(i);
      buffer.append((name != null) ? name : String.valueOf(_indexes.get(i)));
    }

    return buffer.toString();
  }

  private int _position(int element)
  {
    return (element < 0) ? _names.size() + element : element;
  }

  private final ArrayList<String> _names = new ArrayList<String>();
  private final ArrayList<Integer> _indexes = new ArrayList<Integer>();
}
