package oracle.cabo.ui;

import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.collection.UINodeList;

/**
 * A UINode whose attributes and children can be changed.
 */
public interface MutableUINode extends UINode
{
  /**
   * Sets an attribute; a BoundValue stored here is resolved at render time.
   */
  public void setAttributeValue(AttributeKey attrKey, Object value);

  public void setAttributeValue(String attrName, Object value);

  public void setAttributeMap(AttributeMap attrMap);

  public void addIndexedChild(UINode child);

  public void addIndexedChild(int childIndex, UINode child);

  public void setIndexedNodeList(UINodeList indexedList);

  public void setNamedChild(String childName, UINode namedChild);
}
