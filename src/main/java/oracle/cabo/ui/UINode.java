package oracle.cabo.ui;

import java.io.IOException;
import java.util.Enumeration;

/**
 * A node of a user interface tree. Attribute values and children are asked for with the rendering
 * context, so that a node may compute them from the data of the page being rendered.
 */
public interface UINode
{
  public String getNamespaceURI();

  public String getLocalName();

  /**
   * Returns the node's ID, or null.
   */
  public String getNodeID();

  public NodeRole getNodeRole(RenderingContext context);

  public Object getAttributeValue(RenderingContext context, AttributeKey attrKey);

  public Enumeration getAttributeNames(RenderingContext context);

  public int getIndexedChildCount(RenderingContext context);

  public UINode getIndexedChild(RenderingContext context, int childIndex);

  public UINode getNamedChild(RenderingContext context, String childName);

  public Enumeration getChildNames(RenderingContext context);

  /**
   * Renders the node with its renderer.
   */
  public void render(RenderingContext context) throws IOException;

  /**
   * Renders dataNode with this node's renderer.
   */
  public void render(RenderingContext context, UINode dataNode) throws IOException;
}
