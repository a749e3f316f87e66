/*
 * Lets a template tree place a child of the composite's root node while that child still resolves
 * and renders in the caller's context. Every call finds the innermost composite context from the
 * context it is given and fetches the root's named child there. It then forwards to that child
 * with the composite's parent context in place of the one passed. Nodes are cached per child name,
 * so one node serves every composite and keeps no per-render state.
 */
package oracle.cabo.ui.composite;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Stands in a template tree for a named child of the composite root: attributes, children and
 * role are the child's, read in the composite's parent context, and rendering renders the
 * child in that context (pushed there under its name). Without such a child it is empty and
 * not rendered.
 */
public final class ContextPoppingUINode implements UINode
{
  /**
   * Returns the shared node for the root's named child.
   */
  public static UINode getUINode(String childName)
  {
    // Two threads may both build a node for the same name, but putIfAbsent keeps the first one
    // stored, and both callers return that one.
    ContextPoppingUINode node = _sNodes.get(childName);
    if (node == null)
    {
      node = new ContextPoppingUINode(childName);
      ContextPoppingUINode old = _sNodes.putIfAbsent(childName, node);
      if (old != null)
        node = old;
    }

    return node;
  }

  /**
   * These identity methods return null rather than the child's values, because they take no
   * context to find the child with.
   */
  public String getNamespaceURI()
  {
    return null;
  }

  public String getLocalName()
  {
    return null;
  }

  public String getNodeID()
  {
    return null;
  }

  public NodeRole getNodeRole(RenderingContext context)
  {
    UINode child = _getChild(context);
    // The child's role is asked in the parent context; UNKNOWN_ROLE covers the case where there is
    // no child.
    return (child == null) ? UIConstants.UNKNOWN_ROLE : child.getNodeRole(_getParent(context));
  }

  public Object getAttributeValue(RenderingContext context, AttributeKey attrKey)
  {
    UINode child = _getChild(context);
    if (child == null)
      return (attrKey == UIConstants.RENDERED_ATTR) ? Boolean.FALSE : null;
    return child.getAttributeValue(_getParent(context), attrKey);
  }

  public Enumeration getAttributeNames(RenderingContext context)
  {
    UINode child = _getChild(context);
    return (child == null) ? Collections.emptyEnumeration()
                           : child.getAttributeNames(_getParent(context));
  }

  public int getIndexedChildCount(RenderingContext context)
  {
    UINode child = _getChild(context);
    return (child == null) ? 0 : child.getIndexedChildCount(_getParent(context));
  }

  public UINode getIndexedChild(RenderingContext context, int childIndex)
  {
    UINode child = _getChild(context);
    // With no child, the count is 0, so any index is out of bounds.
    if (child == null)
      throw new IndexOutOfBoundsException(String.valueOf(childIndex));

    return child.getIndexedChild(_getParent(context), childIndex);
  }

  public UINode getNamedChild(RenderingContext context, String childName)
  {
    UINode child = _getChild(context);
    return (child == null) ? null : child.getNamedChild(_getParent(context), childName);
  }

  public Enumeration getChildNames(RenderingContext context)
  {
    UINode child = _getChild(context);
    return (child == null) ? Collections.emptyEnumeration()
                           : child.getChildNames(_getParent(context));
  }

  public void render(RenderingContext context) throws IOException
  {
    render(context, this);
  }

  /**
   * Renders the root's named child in the composite's parent context.
   */
  public void render(RenderingContext context, UINode node) throws IOException
  {
    UINode child = _getChild(context);
    if (child == null)
      return;

    RenderingContext parent = _getParent(context);
    // The skip decision is made in the parent context and against the child itself, not this node.
    if (BaseRenderer.skipNode(parent, child))
      return;

    // The child is pushed on the parent's stacks under its name with index -1. The finally block
    // pops both in reverse order even when rendering throws, so the parent's stacks stay balanced.
    parent.pushChild(child, _childName, -1);
    parent.pushRenderedChild(child);
    try
    {
      child.render(parent);
    }
    finally
    {
      parent.popRenderedChild();
      parent.popChild();
    }
  }

  private ContextPoppingUINode(String childName)
  {
    _childName = childName;
  }

  private UINode _getChild(RenderingContext context)
  {
    CompositeRenderingContext composite = CompositeRenderingContext.getCompositeContext(context);
    if (composite == null)
      return null;

    return composite.getRoot().getNamedChild(composite.getParentContext(), _childName);
  }

  private static RenderingContext _getParent(RenderingContext context)
  {
    // This assumes a composite context exists; every caller reaches it only after _getChild
    // returned a child, and that needs one.
    return CompositeRenderingContext.getCompositeContext(context).getParentContext();
  }

  private final String _childName;

  /**
   * Shared across threads, so the concurrent map guards the lazy creation in getUINode; entries
   * are never removed.
   */
  private static final ConcurrentHashMap<String, ContextPoppingUINode> _sNodes =
    new ConcurrentHashMap<String, ContextPoppingUINode>();
}
