/*
 * Presents two UINodeLists as one: indexes below the first list's size come from it, and the rest
 * come from the second, shifted down by that size. Sizes are read again on every call with the
 * given context, so lists that compute their nodes may answer differently each time.
 */
package oracle.cabo.ui.collection;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * The nodes of one list followed by those of another; nodes cannot be added.
 */
public class UnmodifiableCompoundNodeList implements UINodeList
{
  public UnmodifiableCompoundNodeList(UINodeList first, UINodeList second)
  {
    if ((first == null) || (second == null))
      throw new IllegalArgumentException();

    _first = first;
    _second = second;
  }

  public int size(RenderingContext context)
  {
    return _first.size(context) + _second.size(context);
  }

  public UINode getUINode(RenderingContext context, int index)
  {
    // Example: with sizes 3 and 2, index 4 reads the second list at index 1; a negative index goes
    // to the first list.
    int firstSize = _first.size(context);
    if (index < firstSize)
      return _first.getUINode(context, index);

    return _second.getUINode(context, index - firstSize);
  }

  public void addUINode(UINode node)
  {
    throw new UnsupportedOperationException();
  }

  public void addUINode(int index, UINode node)
  {
    throw new UnsupportedOperationException();
  }

  private final UINodeList _first;
  private final UINodeList _second;
}
