package oracle.cabo.ui.collection;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * The indexed children of a node; a list may compute them from the rendering context.
 */
public interface UINodeList
{
  public int size(RenderingContext context);

  public UINode getUINode(RenderingContext context, int index);

  public void addUINode(UINode node);

  public void addUINode(int index, UINode node);
}
