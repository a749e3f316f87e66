package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;

/**
 * Base class of the tags naming a child: the node tag in the body becomes the named child
 * getChildName() of the enclosing node tag's node.
 */
public abstract class BaseNamedChildTag extends BaseTag
{
  protected abstract String getChildName();

  @Override
  public int doStartTag() throws JspException
  {
    Tag parent = TagUtils.getUIXTagParent(this);
    if (!(parent instanceof BaseUINodeTag))
      throw new JspException("<" + getChildName() + "> must be used inside a node tag");

    _parentNode = ((BaseUINodeTag)parent).getUINode();
    return EVAL_BODY_INCLUDE;
  }

  @Override
  public int doEndTag() throws JspException
  {
    _parentNode = null;
    return EVAL_PAGE;
  }

  void __setChild(UINode child)
  {
    _parentNode.setNamedChild(getChildName(), child);
  }

  private MutableUINode _parentNode;
}
