package oracle.cabo.ui.laf.base;

import java.io.IOException;
import java.util.Enumeration;

import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.path.Path;

/**
 * Walks a node tree in document order, skipping nodes that are not rendered.
 */
public class TreeWalkerUtils
{
  /**
   * Walks the node and its indexed descendants; returns the last state.
   */
  public static Object walkTree(
    RenderingContext context,
    UINode           node,
    TreeWalker       walker,
    Object           state) throws IOException
  {
    return walkTree(context, node, walker, state, false);
  }

  /**
   * Walks the node and its descendants, through the named children too (after the indexed ones)
   * when walkNamedChildren is set; returns the last state. Each child is pushed on the context
   * while it is walked.
   */
  public static Object walkTree(
    RenderingContext context,
    UINode           node,
    TreeWalker       walker,
    Object           state,
    boolean          walkNamedChildren) throws IOException
  {
    if (BaseRenderer.skipNode(context, node))
      return state;

    return _walk(context, node, walker, state, new Path(), walkNamedChildren);
  }

  private static Object _walk(
    RenderingContext context,
    UINode           node,
    TreeWalker       walker,
    Object           state,
    Path             path,
    boolean          walkNamedChildren) throws IOException
  {
    state = walker.walkNode(context, node, state, path);
    if (!walker.walkChildren(context, node, state, path))
      return state;

    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      state = _walkChild(context, node.getIndexedChild(context, i), null, i, walker, state, path,
                         walkNamedChildren);
    }

    if (walkNamedChildren)
    {
      Enumeration names = node.getChildNames(context);
      while ((names != null) && names.hasMoreElements())
      {
        String name = (String)names.nextElement();
        state = _walkChild(context, node.getNamedChild(context, name), name, -1, walker, state,
                           path, true);
      }
    }

    return state;
  }

  private static Object _walkChild(
    RenderingContext context,
    UINode           child,
    String           name,
    int              index,
    TreeWalker       walker,
    Object           state,
    Path             path,
    boolean          walkNamedChildren) throws IOException
  {
    if (BaseRenderer.skipNode(context, child))
      return state;

    context.pushChild(child, name, index);
    path.addElement(name, index);
    try
    {
      return _walk(context, child, walker, state, path, walkNamedChildren);
    }
    finally
    {
      path.removeLastElement();
      context.popChild();
    }
  }

  private TreeWalkerUtils()
  {
  }
}
