/*
 * Forwards each UINode call to the node that getUINode() returns, calling getUINode() afresh on
 * every request instead of keeping a reference, so a subclass may return a different node from one
 * call to the next.
 */
package oracle.cabo.ui;

import java.io.IOException;
import java.util.Enumeration;

/**
 * A UINode that hands every request to the node getUINode() returns. The proxy is rendered
 * with that node's renderer, so attributes and children are still asked of the proxy.
 */
public abstract class UINodeProxy implements UINode
{
  /**
   * Must not return null, since every forwarding method calls a method on its result, which would
   * throw NullPointerException.
   */
  protected abstract UINode getUINode();

  public String getNamespaceURI()
  {
    return getUINode().getNamespaceURI();
  }

  public String getLocalName()
  {
    return getUINode().getLocalName();
  }

  public String getNodeID()
  {
    return getUINode().getNodeID();
  }

  public NodeRole getNodeRole(RenderingContext context)
  {
    return getUINode().getNodeRole(context);
  }

  public Object getAttributeValue(RenderingContext context, AttributeKey attrKey)
  {
    return getUINode().getAttributeValue(context, attrKey);
  }

  public Enumeration getAttributeNames(RenderingContext context)
  {
    return getUINode().getAttributeNames(context);
  }

  public int getIndexedChildCount(RenderingContext context)
  {
    return getUINode().getIndexedChildCount(context);
  }

  public UINode getIndexedChild(RenderingContext context, int childIndex)
  {
    return getUINode().getIndexedChild(context, childIndex);
  }

  public UINode getNamedChild(RenderingContext context, String childName)
  {
    return getUINode().getNamedChild(context, childName);
  }

  public Enumeration getChildNames(RenderingContext context)
  {
    return getUINode().getChildNames(context);
  }

  public void render(RenderingContext context) throws IOException
  {
    // Goes through render(context, node) with the proxy as the data node, so a subclass overriding
    // the two-argument form changes this path too.
    render(context, this);
  }

  public void render(RenderingContext context, UINode node) throws IOException
  {
    getUINode().render(context, node);
  }
}
