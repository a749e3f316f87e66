package oracle.cabo.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.BoundValue;

/**
 * A UINode keeping its attributes in an AttributeMap and its children in a UINodeList and a map
 * of named children. It renders through the renderer its rendering context's RendererManager
 * gives for its namespace and local name.
 */
public class BaseUINode implements UINode
{
  public BaseUINode(String namespace, String localName)
  {
    _namespace = namespace;
    _localName = localName;
  }

  public String getNamespaceURI()
  {
    return _namespace;
  }

  public String getLocalName()
  {
    return _localName;
  }

  /**
   * Returns the ID attribute when it is stored as a String.
   */
  public String getNodeID()
  {
    Object id = (_attributes == null) ? null : _attributes.getAttribute(null, UIConstants.ID_ATTR);
    return (id instanceof String) ? (String)id : null;
  }

  /**
   * Returns the role given by the node's renderer when it is a RoledRenderer, else UNKNOWN_ROLE.
   */
  public NodeRole getNodeRole(RenderingContext context)
  {
    Renderer renderer = (context == null) ? null : getRenderer(context);
    if (renderer instanceof RoledRenderer)
      return ((RoledRenderer)renderer).getNodeRole(context, this);

    return UIConstants.UNKNOWN_ROLE;
  }

  /**
   * Returns the attribute value; a stored BoundValue is resolved with the context (when there is
   * one).
   */
  public Object getAttributeValue(RenderingContext context, AttributeKey attrKey)
  {
    Object value = getAttributeValueImpl(context, attrKey, false);
    if ((context != null) && (value instanceof BoundValue))
      value = ((BoundValue)value).getValue(context);

    return value;
  }

  public Enumeration getAttributeNames(RenderingContext context)
  {
    if (_attributes == null)
      return Collections.emptyEnumeration();

    Iterator<AttributeKey> keys = _attributes.attributeKeys(context);
    return (keys == null) ? Collections.emptyEnumeration() : Collections.enumeration(_toList(keys));
  }

  public int getIndexedChildCount(RenderingContext context)
  {
    return (_indexedChildren == null) ? 0 : _indexedChildren.size(context);
  }

  public UINode getIndexedChild(RenderingContext context, int childIndex)
  {
    if (_indexedChildren == null)
      throw new IndexOutOfBoundsException(String.valueOf(childIndex));

    return _indexedChildren.getUINode(context, childIndex);
  }

  public UINode getNamedChild(RenderingContext context, String childName)
  {
    return (_namedChildren == null) ? null : _namedChildren.get(childName);
  }

  public Enumeration getChildNames(RenderingContext context)
  {
    if (_namedChildren == null)
      return Collections.emptyEnumeration();

    return Collections.enumeration(new ArrayList<String>(_namedChildren.keySet()));
  }

  public void render(RenderingContext context) throws IOException
  {
    render(context, this);
  }

  /**
   * Renders dataNode with this node's renderer. A node rendered with no ancestor is the root:
   * unless its rendered attribute is false, it is pushed on both stacks around its rendering.
   * Without a renderer a warning is logged and nothing is written.
   */
  public void render(RenderingContext context, UINode dataNode) throws IOException
  {
    Renderer renderer = getRenderer(context);
    if (renderer == null)
    {
      context.getErrorLog().log("No renderer for " + _localName + " in namespace " + _namespace,
                                null, ErrorLog.WARNING);
      return;
    }

    boolean isRoot = (context.getAncestorNodeCount() == 0);
    if (isRoot)
    {
      if (BaseRenderer.skipNode(context, dataNode))
        return;

      context.pushChild(dataNode, null, -1);
      context.pushRenderedChild(dataNode);
    }

    try
    {
      renderer.render(context, dataNode);
    }
    finally
    {
      if (isRoot)
      {
        context.popRenderedChild();
        context.popChild();
      }
    }
  }

  /**
   * Returns the stored attribute value without resolving it. Subclasses computing attributes
   * override this; localOnly asks for the node's own value only, which is all this class keeps.
   */
  protected Object getAttributeValueImpl(
    RenderingContext context,
    AttributeKey     attrKey,
    boolean          localOnly)
  {
    return (_attributes == null) ? null : _attributes.getAttribute(context, attrKey);
  }

  /**
   * Returns the renderer for this node's name, or null.
   */
  protected Renderer getRenderer(RenderingContext context)
  {
    RendererManager manager = context.getRendererManager();
    RendererFactory factory = (manager == null) ? null : manager.getFactory(_namespace);
    return (factory == null) ? null : factory.getRenderer(_localName);
  }

  private static List<AttributeKey> _toList(Iterator<AttributeKey> keys)
  {
    ArrayList<AttributeKey> list = new ArrayList<AttributeKey>();
    while (keys.hasNext())
      list.add(keys.next());

    return list;
  }

  AttributeMap _attributes;
  UINodeList _indexedChildren;
  LinkedHashMap<String, UINode> _namedChildren;

  private final String _namespace;
  private final String _localName;
}
