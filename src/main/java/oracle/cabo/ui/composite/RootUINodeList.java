package oracle.cabo.ui.composite;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.UINodeList;

/**
 * A shared, unmodifiable UINodeList holding the composite root's indexed children (read in the
 * composite's parent context; they render in the composite context).
 */
public final class RootUINodeList implements UINodeList
{
  public static UINodeList getNodeList()
  {
    return _sInstance;
  }

  /**
   * Returns the root's indexed child count, 0 outside a composite context.
   */
  public int size(RenderingContext context)
  {
    CompositeRenderingContext composite = CompositeRenderingContext.getCompositeContext(context);
    if (composite == null)
      return 0;

    return composite.getRoot().getIndexedChildCount(composite.getParentContext());
  }

  public UINode getUINode(RenderingContext context, int index)
  {
    CompositeRenderingContext composite = CompositeRenderingContext.getCompositeContext(context);
    if (composite == null)
      throw new IndexOutOfBoundsException(String.valueOf(index));

    return composite.getRoot().getIndexedChild(composite.getParentContext(), index);
  }

  public void addUINode(UINode node)
  {
    throw new UnsupportedOperationException();
  }

  public void addUINode(int index, UINode node)
  {
    throw new UnsupportedOperationException();
  }

  private RootUINodeList()
  {
  }

  private static final UINodeList _sInstance = new RootUINodeList();
}
