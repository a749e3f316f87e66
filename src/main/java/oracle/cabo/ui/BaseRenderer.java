package oracle.cabo.ui;

import java.io.IOException;

/**
 * A Renderer that renders prerender, content (the indexed children) and postrender. Each child
 * is pushed on both stacks of the context while it renders.
 */
public class BaseRenderer implements Renderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    prerender(context, node);
    renderContent(context, node);
    postrender(context, node);
  }

  /**
   * Returns true when the node is null or its rendered attribute is Boolean.FALSE.
   */
  public static boolean skipNode(RenderingContext context, UINode node)
  {
    return (node == null) ||
           Boolean.FALSE.equals(node.getAttributeValue(context, UIConstants.RENDERED_ATTR));
  }

  /**
   * Called before the content; writes nothing here.
   */
  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
  }

  /**
   * Renders the indexed children in order.
   */
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
      renderIndexedChild(context, node, i);
  }

  /**
   * Called after the content; writes nothing here.
   */
  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
  }

  /**
   * Renders the indexed child unless it is skipped.
   */
  protected void renderIndexedChild(
    RenderingContext context,
    UINode           node,
    int              childIndex) throws IOException
  {
    _renderChild(context, node.getIndexedChild(context, childIndex), null, childIndex);
  }

  /**
   * Renders the child, as the node's child of that name, unless it is skipped.
   */
  protected void renderNamedChild(
    RenderingContext context,
    UINode           node,
    UINode           child,
    String           childName) throws IOException
  {
    _renderChild(context, child, childName, -1);
  }

  /**
   * Renders a child already pushed on the context.
   */
  protected void renderChild(RenderingContext context, UINode child) throws IOException
  {
    child.render(context);
  }

  private void _renderChild(
    RenderingContext context,
    UINode           child,
    String           childName,
    int              childIndex) throws IOException
  {
    if (skipNode(context, child))
      return;

    context.pushChild(child, childName, childIndex);
    context.pushRenderedChild(child);
    try
    {
      renderChild(context, child);
    }
    finally
    {
      context.popRenderedChild();
      context.popChild();
    }
  }
}
