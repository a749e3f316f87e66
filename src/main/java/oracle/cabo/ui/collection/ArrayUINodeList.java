/*
 * A growable UINodeList backed by an ArrayList; the rendering context is ignored, so size and
 * indexing depend only on the nodes added.
 */
package oracle.cabo.ui.collection;

import java.util.ArrayList;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * A UINodeList holding its nodes in an array list.
 */
public class ArrayUINodeList implements UINodeList
{
  public ArrayUINodeList()
  {
    // Starts with room for four nodes, and the list grows past that as nodes are added.
    this(4);
  }

  public ArrayUINodeList(int initialCapacity)
  {
    _nodes = new ArrayList<UINode>(initialCapacity);
  }

  public int size(RenderingContext context)
  {
    return _nodes.size();
  }

  public UINode getUINode(RenderingContext context, int index)
  {
    return _nodes.get(index);
  }

  public void addUINode(UINode node)
  {
    _nodes.add(node);
  }

  public void addUINode(int index, UINode node)
  {
    // Inserts at index and shifts later nodes up; an index outside 0..size makes ArrayList throw
    // IndexOutOfBoundsException.
    _nodes.add(index, node);
  }

  private final ArrayList<UINode> _nodes;
}
