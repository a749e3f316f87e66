package oracle.cabo.ui.jsps.tags;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * Base class of the tags building a node. The setters record attribute values; doStartTag makes
 * the node, applies them and adds the node to the enclosing tag's node (or names it through an
 * enclosing named-child tag); an outermost node renders in doEndTag, once its body has added its
 * children. With an "id" attribute the node is also the page attribute (and variable) of that name.
 * <p>
 * Binding expressions (the *Binding attributes): "select@name" selects from the data object the
 * rendering context gives for the empty namespace and name (a bundle tag's name, say);
 * "select@namespace:name" names a namespace (split at the last colon); "@name" is the data object
 * itself; an expression with no "@" selects from the current data object.
 */
public abstract class BaseUINodeTag extends BaseTag
{
  /**
   * Returns a new node for one use of the tag.
   */
  protected abstract MutableUINode createUINode();

  /**
   * Sets the node's ID and the name of the page attribute holding the node.
   */
  public void setId(String id)
  {
    _id = id;
    setAttributeValue(UIConstants.ID_ATTR, id);
  }

  @Override
  public int doStartTag() throws JspException
  {
    _node = createUINode();
    for (Map.Entry<AttributeKey, Object> entry : _attributes.entrySet())
      _node.setAttributeValue(entry.getKey(), entry.getValue());

    if (_id != null)
      getPageContext().setAttribute(_id, _node);

    Tag parent = TagUtils.getUIXTagParent(this);
    _outermost = false;
    if (parent instanceof BaseUINodeTag)
      ((BaseUINodeTag)parent).getUINode().addIndexedChild(_node);
    else if (parent instanceof BaseNamedChildTag)
      ((BaseNamedChildTag)parent).__setChild(_node);
    else
      _outermost = true;

    return EVAL_BODY_INCLUDE;
  }

  @Override
  public int doEndTag() throws JspException
  {
    try
    {
      if (_outermost)
        _node.render(RenderingContextTag.__getRenderingContext(getPageContext(), true));
    }
    catch (IOException e)
    {
      throw new JspException(e);
    }
    finally
    {
      _node = null;
    }

    return EVAL_PAGE;
  }

  @Override
  public void release()
  {
    super.release();
    _attributes.clear();
    _id = null;
  }

  /**
   * Returns the node made by the current use of the tag.
   */
  protected MutableUINode getUINode()
  {
    return _node;
  }

  protected void setAttributeValue(AttributeKey key, Object value)
  {
    _attributes.put(key, value);
  }

  protected void setBoundAttributeValue(AttributeKey key, BoundValue value)
  {
    _attributes.put(key, value);
  }

  /**
   * Parses a binding expression (see the class comment).
   */
  protected static BoundValue parseBoundValue(String expression)
  {
    int at = expression.indexOf('@');
    if (at < 0)
      return new DataBoundValue(expression);

    String select = (at == 0) ? null : expression.substring(0, at);
    String source = expression.substring(at + 1);
    int colon = source.lastIndexOf(':');
    return new DataBoundValue((colon < 0) ? "" : source.substring(0, colon),
                              source.substring(colon + 1), select);
  }

  protected static Boolean parseBoolean(String value)
  {
    return (value == null) ? null : Boolean.valueOf(value.trim());
  }

  protected static Integer parseInt(String value)
  {
    return (value == null) ? null : Integer.valueOf(value.trim());
  }

  /**
   * Returns the first character, or null for an empty value.
   */
  protected static Character parseChar(String value)
  {
    return ((value == null) || (value.length() == 0)) ? null
                                                      : Character.valueOf(value.charAt(0));
  }

  /**
   * Splits a whitespace-separated list.
   */
  protected static String[] parseStringArray(String value)
  {
    if (value == null)
      return null;

    String trimmed = value.trim();
    return (trimmed.length() == 0) ? new String[0] : trimmed.split("\\s+");
  }

  private final Map<AttributeKey, Object> _attributes = new LinkedHashMap<AttributeKey, Object>();
  private String        _id;
  private MutableUINode _node;
  private boolean       _outermost;
}
