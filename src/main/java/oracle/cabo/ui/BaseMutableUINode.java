package oracle.cabo.ui;

import java.util.LinkedHashMap;

import oracle.cabo.ui.collection.ArrayUINodeList;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.collection.IndexedAttributeMap;
import oracle.cabo.ui.collection.UINodeList;

/**
 * A BaseUINode whose attributes and children can be set.
 */
public class BaseMutableUINode extends BaseUINode implements MutableUINode
{
  public BaseMutableUINode(String namespace, String localName)
  {
    super(namespace, localName);
  }

  public void setAttributeValue(AttributeKey attrKey, Object value)
  {
    if (_attributes == null)
    {
      if (value == null)
        return;

      _attributes = new IndexedAttributeMap();
    }

    _attributes.setAttribute(attrKey, value);
  }

  public void setAttributeValue(String attrName, Object value)
  {
    setAttributeValue(AttributeKey.getAttributeKey(attrName), value);
  }

  /**
   * Replaces the node's attributes with the map (which may be shared).
   */
  public void setAttributeMap(AttributeMap attrMap)
  {
    _attributes = attrMap;
  }

  public void addIndexedChild(UINode child)
  {
    _getIndexedChildren().addUINode(child);
  }

  public void addIndexedChild(int childIndex, UINode child)
  {
    _getIndexedChildren().addUINode(childIndex, child);
  }

  /**
   * Replaces the node's indexed children with the list (which may be shared).
   */
  public void setIndexedNodeList(UINodeList indexedList)
  {
    _indexedChildren = indexedList;
  }

  /**
   * Sets a named child; null removes it.
   */
  public void setNamedChild(String childName, UINode namedChild)
  {
    if (namedChild == null)
    {
      if (_namedChildren != null)
        _namedChildren.remove(childName);
    }
    else
    {
      if (_namedChildren == null)
        _namedChildren = new LinkedHashMap<String, UINode>();

      _namedChildren.put(childName, namedChild);
    }
  }

  private UINodeList _getIndexedChildren()
  {
    if (_indexedChildren == null)
      _indexedChildren = new ArrayUINodeList();

    return _indexedChildren;
  }
}
