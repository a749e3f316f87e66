package oracle.cabo.ui.collection;

import java.util.Iterator;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;

/**
 * The attributes of a node. Values are returned as stored: a BoundValue is resolved by the node.
 */
public interface AttributeMap
{
  /**
   * Returns the stored value, or null; context may be null.
   */
  public Object getAttribute(RenderingContext context, AttributeKey key);

  /**
   * Stores the value; null removes the attribute.
   */
  public void setAttribute(AttributeKey key, Object value);

  public Iterator<AttributeKey> attributeKeys(RenderingContext context);
}
