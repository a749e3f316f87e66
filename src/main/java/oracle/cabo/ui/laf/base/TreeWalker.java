package oracle.cabo.ui.laf.base;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.path.Path;

/**
 * Visits the nodes of a tree walked by TreeWalkerUtils.walkTree.
 */
public interface TreeWalker
{
  /**
   * Visits the node (its path below the walk's root) and returns the state passed on to the
   * next node visited.
   */
  public Object walkNode(
    RenderingContext context,
    UINode           node,
    Object           state,
    Path             path) throws IOException;

  /**
   * Returns true to walk the children of the node just visited.
   */
  public boolean walkChildren(
    RenderingContext context,
    UINode           node,
    Object           state,
    Path             path) throws IOException;
}
