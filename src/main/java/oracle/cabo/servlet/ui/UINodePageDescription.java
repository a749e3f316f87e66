package oracle.cabo.servlet.ui;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * A page described by a UINode tree (parsed from the page's XML document), rendered through a
 * BajaRenderingContext under the configuration the servlet's "configuration" init parameter
 * names (the default when unset).
 */
public class UINodePageDescription extends PageDescription
{
  public UINodePageDescription(UINode root)
  {
    _root = root;
  }

  public UINode getRootUINode()
  {
    return _root;
  }

  public void render(BajaContext context, Page page)
    throws IOException, ServletException
  {
    JspFactory factory = JspFactory.getDefaultFactory();
    PageContext pageContext = factory.getPageContext(
      context.getServlet(), context.getServletRequest(), context.getServletResponse(),
      null, true, 8192, true);
    try
    {
      BajaRenderingContext rc = new BajaRenderingContext(context, pageContext);
      rc.setConfiguration(context.getServlet().getInitParameter("configuration"));
      renderStarted(context, page, rc);
      _root.render(rc);
      renderEnded(context, page, rc);
      rc.getOutputMethod().flush();
    }
    finally
    {
      factory.releasePageContext(pageContext);
    }
  }

  /**
   * Makes the page the one being rendered until renderEnded.
   */
  public void renderStarted(BajaContext context, Page page, RenderingContext rc)
    throws ServletException
  {
    BajaRenderingContext.pushPage(rc, page);
  }

  /**
   * Makes the page rendered before renderStarted the one being rendered again.
   */
  public void renderEnded(BajaContext context, Page page, RenderingContext rc)
    throws ServletException
  {
    BajaRenderingContext.popPage(rc);
  }

  private final UINode _root;
}
