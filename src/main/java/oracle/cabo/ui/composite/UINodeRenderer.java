package oracle.cabo.ui.composite;

import java.io.IOException;

import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RoledRenderer;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * A renderer that renders a node by rendering a template tree in a composite context whose
 * root is the node. The tree reads the node through RootAttributeBoundValue, RootAttributeMap,
 * RootBoundValue and RootUINodeList, and renders its named children through
 * ContextPoppingUINode.
 */
public abstract class UINodeRenderer implements RoledRenderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    renderWithNode(context, node, getRenderingUINode(context, node));
  }

  public NodeRole getNodeRole(RenderingContext context, UINode node)
  {
    return UIConstants.COMPOSITE_ROLE;
  }

  /**
   * Renders the tree in a composite context whose root is the node; the context shares its
   * current data object with the caller's.
   */
  public static void renderInCompositeContext(
    RenderingContext context,
    UINode           node,
    UINode           tree) throws IOException
  {
    _render(context, node, tree, true);
  }

  /**
   * Returns the template tree that renders the node.
   */
  protected abstract UINode getRenderingUINode(RenderingContext context, UINode node);

  /**
   * Renders the tree (nothing when null) in a composite context whose root is the node.
   */
  protected void renderWithNode(
    RenderingContext context,
    UINode           node,
    UINode           tree) throws IOException
  {
    _render(context, node, tree, useGlobalCurrentDataObject(context));
  }

  /**
   * Returns true when the tree should share the caller's current data object; otherwise the
   * tree starts with it and changes its own copy.
   */
  protected boolean useGlobalCurrentDataObject(RenderingContext context)
  {
    return false;
  }

  private static void _render(
    RenderingContext context,
    UINode           node,
    UINode           tree,
    boolean          globalData) throws IOException
  {
    if (tree != null)
      tree.render(new CompositeRenderingContext(context, node, globalData));
  }
}
