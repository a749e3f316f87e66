package oracle.cabo.ui;

import java.util.Enumeration;

/**
 * Static helpers for finding nodes and attribute values in a tree being rendered.
 */
public class NodeUtils
{
  /**
   * Returns the first non-null value of the attribute on the node or its descendants, searched
   * in preorder (indexed children before named ones).
   */
  public static Object getPreorderDescendentAttributeValue(
    RenderingContext context,
    UINode           node,
    AttributeKey     attrKey)
  {
    if (node == null)
      return null;

    Object value = node.getAttributeValue(context, attrKey);
    if (value != null)
      return value;

    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      value = getPreorderDescendentAttributeValue(context,
                                                  node.getIndexedChild(context, i),
                                                  attrKey);
      if (value != null)
        return value;
    }

    Enumeration names = node.getChildNames(context);
    while ((names != null) && names.hasMoreElements())
    {
      String name = names.nextElement().toString();
      value = getPreorderDescendentAttributeValue(context,
                                                  node.getNamedChild(context, name),
                                                  attrKey);
      if (value != null)
        return value;
    }

    return null;
  }

  /**
   * Returns the root node of the whole rendering: the stack root of the outermost context.
   */
  public static UINode getRootUINode(RenderingContext context)
  {
    RenderingContext parent = context.getParentContext();
    while (parent != null)
    {
      context = parent;
      parent = context.getParentContext();
    }

    return getStackRootUINode(context);
  }

  /**
   * Returns the first node pushed on the context's own stack, or null.
   */
  public static UINode getStackRootUINode(RenderingContext context)
  {
    int count = context.getAncestorNodeCount();
    return (count == 0) ? null : context.getAncestorNode(count - 1);
  }

  private NodeUtils()
  {
  }
}
