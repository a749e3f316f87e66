package oracle.cabo.ui.laf.base;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.RootBoundValue;
import oracle.cabo.ui.data.BoundValue;

/**
 * Static helpers of the look-and-feel renderers.
 * <p>
 * Rendering properties are context properties in the ui namespace that a renderer sets (or
 * pushes and pops) for the renderers of its descendants.
 */
public class BaseLafUtils implements BaseLafConstants
{
  /**
   * Set to Boolean.TRUE on a node of a composite's template whose ID is a sub-ID of the
   * composite's ID (see getCompositeID).
   */
  public static final AttributeKey SUB_ID_ATTR = AttributeKey.getAttributeKey("_subID");

  /**
   * Context property (ui namespace) holding the character encoding of the output; its creator
   * sets it.
   */
  public static final String OUTPUT_ENCODING_PROPERTY = "outputEncoding";

  protected BaseLafUtils()
  {
  }

  public static Object getRenderingProperty(RenderingContext context, Object key)
  {
    return context.getProperty(UIConstants.MARLIN_NAMESPACE, key);
  }

  public static void setRenderingProperty(RenderingContext context, Object key, Object value)
  {
    context.setProperty(UIConstants.MARLIN_NAMESPACE, key, value);
  }

  /**
   * Sets the rendering property, keeping its value for popRenderingProperty.
   */
  public static void pushRenderingProperty(RenderingContext context, Object key, Object value)
  {
    Map<Object, List<Object>> stacks = _getStacks(context);
    List<Object> stack = stacks.get(key);
    if (stack == null)
    {
      stack = new ArrayList<Object>();
      stacks.put(key, stack);
    }

    stack.add(getRenderingProperty(context, key));
    setRenderingProperty(context, key, value);
  }

  /**
   * Restores the value the rendering property had before the matching push.
   */
  public static void popRenderingProperty(RenderingContext context, Object key)
  {
    List<Object> stack = _getStacks(context).get(key);
    if ((stack == null) || stack.isEmpty())
      throw new IllegalStateException("Rendering property " + key + " popped but not pushed");

    setRenderingProperty(context, key, stack.remove(stack.size() - 1));
  }

  /**
   * Pushes the node's attribute value, as a String, as the rendering property of the key.
   */
  public static void pushAttributeAsStringRenderingProperty(
    RenderingContext context,
    UINode           node,
    AttributeKey     key)
  {
    pushRenderingProperty(context, key, getStringAttributeValue(context, node, key));
  }

  /**
   * Pushes the style class and inline style for the descendants' text (popStyleAttrs restores).
   */
  public static void pushStyleAttrs(
    RenderingContext context,
    Object           styleClass,
    Object           inlineStyle)
  {
    pushRenderingProperty(context, UIConstants.STYLE_CLASS_ATTR, styleClass);
    pushRenderingProperty(context, UIConstants.INLINE_STYLE_ATTR, inlineStyle);
  }

  public static void popStyleAttrs(RenderingContext context)
  {
    popRenderingProperty(context, UIConstants.INLINE_STYLE_ATTR);
    popRenderingProperty(context, UIConstants.STYLE_CLASS_ATTR);
  }

  /**
   * Returns the value the node itself holds for the attribute (not one an ancestor pushed as a
   * rendering property).
   */
  public static Object getLocalAttribute(
    RenderingContext context,
    UINode           node,
    AttributeKey     key)
  {
    return node.getAttributeValue(context, key);
  }

  /**
   * Returns getLocalAttribute as a String.
   */
  public static String getLocalTextAttribute(
    RenderingContext context,
    UINode           node,
    AttributeKey     key)
  {
    return getStringAttributeValue(context, node, key);
  }

  public static String getStringAttributeValue(
    RenderingContext context,
    UINode           node,
    AttributeKey     key)
  {
    Object value = node.getAttributeValue(context, key);
    return (value == null) ? null : value.toString();
  }

  /**
   * Returns the ID of the composite being rendered, which sub-IDs are made from, or null.
   */
  public static Object getCompositeID(RenderingContext context)
  {
    return getRenderingProperty(context, _COMPOSITE_ID_PROPERTY);
  }

  public static void setCompositeID(RenderingContext context, Object id)
  {
    setRenderingProperty(context, _COMPOSITE_ID_PROPERTY, id);
  }

  /**
   * Sets the composite ID to the ID given or, when null, to a new unique ID; returns it.
   */
  public static Object createCompositeID(RenderingContext context, Object id)
  {
    if (id == null)
      id = generateUniqueID(context);

    setCompositeID(context, id);
    return id;
  }

  /**
   * Returns an ID unique within the rendering ("N1", "N2", ...).
   */
  public static String generateUniqueID(RenderingContext context)
  {
    int[] count = (int[])getRenderingProperty(context, _ID_COUNT_PROPERTY);
    if (count == null)
    {
      count = new int[1];
      setRenderingProperty(context, _ID_COUNT_PROPERTY, count);
    }

    return "N" + (++count[0]);
  }

  /**
   * Returns a value for a composite's template: Boolean.TRUE when the composite's node has the
   * named child and it is rendered.
   */
  public static BoundValue createIsRenderedBoundValue(final String childName)
  {
    return new BoundValue()
    {
      public Object getValue(RenderingContext context)
      {
        UINode root = (UINode)RootBoundValue.getBoundValue().getValue(context);
        RenderingContext parent = context.getParentContext();
        if ((root == null) || (parent == null))
          return Boolean.FALSE;

        UINode child = root.getNamedChild(parent, childName);
        return Boolean.valueOf(!BaseRenderer.skipNode(parent, child));
      }
    };
  }

  /**
   * Binds the node's attribute to the same attribute of the composite's node.
   */
  public static void setRootBoundValue(MutableUINode node, AttributeKey key)
  {
    node.setAttributeValue(key, RootAttributeBoundValue.getBoundValue(key));
  }

  /**
   * Returns the innermost node being rendered, other than the node given, with the namespace
   * and local name, or null.
   */
  public static UINode getRenderedAncestorByName(
    RenderingContext context,
    UINode           node,
    String           namespace,
    String           localName)
  {
    int count = context.getRenderedAncestorNodeCount();
    for (int i = 0; i < count; i++)
    {
      UINode ancestor = context.getRenderedAncestorNode(i);
      if ((ancestor != node) && (ancestor != null) &&
          localName.equals(ancestor.getLocalName()) &&
          namespace.equals(ancestor.getNamespaceURI()))
        return ancestor;
    }

    return null;
  }

  /**
   * Returns the name of the form being rendered around the current node, or null.
   */
  public static String getParentFormName(RenderingContext context)
  {
    UINode form = getRenderedAncestorByName(context, null, UIConstants.MARLIN_NAMESPACE, "form");
    return (form == null) ? null : getStringAttributeValue(context, form, UIConstants.NAME_ATTR);
  }

  /**
   * Returns the form the node submits: its formName attribute, or else the enclosing form.
   */
  public static String getSubmitFormName(RenderingContext context, UINode node)
  {
    String formName = getStringAttributeValue(context, node, UIConstants.FORM_NAME_ATTR);
    return (formName == null) ? getParentFormName(context) : formName;
  }

  /**
   * Appends the URL and then the name/value pairs as query parameters (URL-encoded as UTF-8);
   * a pair whose value is null is left out.
   */
  public static void appendURLArguments(
    StringBuffer buffer,
    String       url,
    String[]     keysAndValues)
  {
    buffer.append(url);
    String separator = (url.indexOf('?') < 0) ? "?" :
                       (url.endsWith("?") || url.endsWith("&")) ? "" : "&";

    for (int i = 0; i + 1 < keysAndValues.length; i += 2)
    {
      if (keysAndValues[i + 1] == null)
        continue;

      buffer.append(separator)
            .append(URLEncoder.encode(keysAndValues[i], StandardCharsets.UTF_8)).append('=')
            .append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8));
      separator = "&";
    }
  }

  /**
   * Returns the total length of the strings.
   */
  public static int getLength(String[] strings)
  {
    int length = 0;
    for (String s : strings)
      length += (s == null) ? 0 : s.length();

    return length;
  }

  /**
   * Returns the configured URL of the directory (a Configuration key such as JSPS_DIRECTORY); a
   * URL starting with one "/" is relative to the application's context URI, which is put in
   * front.
   */
  public static String getSharedConfiguredURL(RenderingContext context, String key)
  {
    Configuration config = context.getConfiguration();
    String uri = (config == null) ? null : config.getURI(key);
    if ((uri == null) || !uri.startsWith("/") || uri.startsWith("//"))
      return uri;

    Object contextURI = context.getProperty(UIConstants.MARLIN_NAMESPACE,
                                            RenderingContext.CONTEXT_URI_PROPERTY);
    if (contextURI == null)
      return uri;

    String base = contextURI.toString();
    if (base.endsWith("/"))
      base = base.substring(0, base.length() - 1);

    return base + uri;
  }

  /**
   * Returns the configured URL of the directory; a configuration holds one URL per directory,
   * so this is getSharedConfiguredURL.
   */
  public static String getLocalOrSharedConfiguredURL(RenderingContext context, String key)
  {
    return getSharedConfiguredURL(context, key);
  }

  /**
   * Returns the character encoding of the output (OUTPUT_ENCODING_PROPERTY), UTF-8 when unset.
   */
  public static String getOutputEncoding(RenderingContext context)
  {
    Object encoding = context.getProperty(UIConstants.MARLIN_NAMESPACE, OUTPUT_ENCODING_PROPERTY);
    return (encoding == null) ? "UTF-8" : encoding.toString();
  }

  /**
   * Returns true when the renderers are those of the "editable" facet.
   */
  public static boolean isEditableFacetSet(RenderingContext context)
  {
    return "editable".equals(BaseLookAndFeel.getFacet(context.getRendererManager()));
  }

  @SuppressWarnings("unchecked")
  private static Map<Object, List<Object>> _getStacks(RenderingContext context)
  {
    Map<Object, List<Object>> stacks =
      (Map<Object, List<Object>>)getRenderingProperty(context, _STACKS_PROPERTY);
    if (stacks == null)
    {
      stacks = new HashMap<Object, List<Object>>();
      setRenderingProperty(context, _STACKS_PROPERTY, stacks);
    }

    return stacks;
  }

  private static final Object _STACKS_PROPERTY = new Object();
  private static final Object _ID_COUNT_PROPERTY = new Object();
  private static final Object _COMPOSITE_ID_PROPERTY = new Object();
}
