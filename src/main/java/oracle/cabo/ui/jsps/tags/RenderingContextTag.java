package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;

/**
 * Holds the rendering context that the node tags in its body render with (and that bundle tags
 * add data providers to); configName names the configuration (none = the default).
 */
public class RenderingContextTag extends BaseTag
{
  /**
   * Returns the page's current rendering context; without one, makes one when create is true.
   */
  public static RenderingContext __getRenderingContext(PageContext pageContext, boolean create)
  {
    RenderingContext context = (RenderingContext)pageContext.getAttribute(_CONTEXT_KEY);
    if ((context == null) && create)
    {
      context = new ServletRenderingContext(pageContext);
      pageContext.setAttribute(_CONTEXT_KEY, context);
    }

    return context;
  }

  public void setConfigName(String configName)
  {
    _configName = configName;
  }

  @Override
  public int doStartTag() throws JspException
  {
    ServletRenderingContext context = new ServletRenderingContext(getPageContext());
    context.setConfiguration(_configName);

    getPageContext().setAttribute(_CONTEXT_KEY, context);
    return EVAL_BODY_INCLUDE;
  }

  @Override
  public int doEndTag() throws JspException
  {
    getPageContext().removeAttribute(_CONTEXT_KEY, PageContext.PAGE_SCOPE);
    return EVAL_PAGE;
  }

  @Override
  public void release()
  {
    super.release();
    _configName = null;
  }

  private String _configName;

  private static final String _CONTEXT_KEY = RenderingContextTag.class.getName();
}
