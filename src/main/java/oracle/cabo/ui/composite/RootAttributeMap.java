/*
 * Lets template trees read the composite root's attributes through the AttributeMap interface.
 * Each call finds the innermost composite context from the context passed and asks the root in
 * that composite's parent context. Outside a composite, the map is empty and every lookup gives
 * null.
 */
package oracle.cabo.ui.composite;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.collection.AttributeMap;

/**
 * A shared, unmodifiable AttributeMap holding the composite root's attributes, read in the
 * composite's parent context.
 */
public final class RootAttributeMap implements AttributeMap
{
  public static AttributeMap getAttributeMap()
  {
    return _sInstance;
  }

  /**
   * Returns the root's attribute value, or null outside a composite context.
   */
  public Object getAttribute(RenderingContext context, AttributeKey key)
  {
    CompositeRenderingContext composite = CompositeRenderingContext.getCompositeContext(context);
    if (composite == null)
      return null;

    return composite.getRoot().getAttributeValue(composite.getParentContext(), key);
  }

  public void setAttribute(AttributeKey key, Object value)
  {
    // Writes are refused because the map only mirrors the root.
    throw new UnsupportedOperationException();
  }

  public Iterator<AttributeKey> attributeKeys(RenderingContext context)
  {
    ArrayList<AttributeKey> keys = new ArrayList<AttributeKey>();
    CompositeRenderingContext composite = CompositeRenderingContext.getCompositeContext(context);
    if (composite != null)
    {
      // Names arrive as an Enumeration and are cast to AttributeKey, and a null enumeration counts
      // as none. The keys are copied into a new list on each call.
      Enumeration names = composite.getRoot().getAttributeNames(composite.getParentContext());
      while ((names != null) && names.hasMoreElements())
        keys.add((AttributeKey)names.nextElement());
    }

    return keys.iterator();
  }

  private RootAttributeMap()
  {
  }

  private static final AttributeMap _sInstance = new RootAttributeMap();
}
