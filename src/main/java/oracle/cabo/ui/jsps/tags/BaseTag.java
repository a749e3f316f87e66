package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

/**
 * Base class of the library's tags: keeps the page context and the parent tag; by default
 * evaluates its body and the rest of the page.
 */
public abstract class BaseTag implements Tag
{
  public void setPageContext(PageContext pageContext)
  {
    _pageContext = pageContext;
  }

  public PageContext getPageContext()
  {
    return _pageContext;
  }

  public void setParent(Tag parent)
  {
    _parent = parent;
  }

  public Tag getParent()
  {
    return _parent;
  }

  public int doStartTag() throws JspException
  {
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException
  {
    return EVAL_PAGE;
  }

  public void release()
  {
    _pageContext = null;
    _parent = null;
  }

  private PageContext _pageContext;
  private Tag         _parent;
}
