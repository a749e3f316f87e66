package oracle.cabo.servlet.ui;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.PageContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.data.BajaDataProvider;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;

/**
 * The RenderingContext of a controller request: carries the BajaContext and the page being
 * rendered (an included page while it renders) and binds the controller namespace through a
 * BajaDataProvider.
 */
public class BajaRenderingContext extends ServletRenderingContext
{
  public BajaRenderingContext(BajaContext context, PageContext pageContext)
  {
    super(pageContext);
    setProperty(_NAMESPACE, _CONTEXT_KEY, context);
    setProperty(_NAMESPACE, _PAGES_KEY, new ArrayList<Page>());
    addDataProvider(new BajaDataProvider(context));
  }

  /**
   * Returns the BajaContext of the rendering, or null outside the controller.
   */
  public static BajaContext getBajaContext(RenderingContext context)
  {
    return (BajaContext)context.getProperty(_NAMESPACE, _CONTEXT_KEY);
  }

  /**
   * Returns the page being rendered, or null.
   */
  public static Page getPage(RenderingContext context)
  {
    List<Page> pages = _getPages(context);
    return ((pages == null) || pages.isEmpty()) ? null : pages.get(pages.size() - 1);
  }

  static void pushPage(RenderingContext context, Page page)
  {
    _getPages(context).add(page);
  }

  static void popPage(RenderingContext context)
  {
    List<Page> pages = _getPages(context);
    pages.remove(pages.size() - 1);
  }

  @SuppressWarnings("unchecked")
  private static List<Page> _getPages(RenderingContext context)
  {
    return (List<Page>)context.getProperty(_NAMESPACE, _PAGES_KEY);
  }

  private static final String _NAMESPACE = "http://xmlns.oracle.com/uix/controller";
  private static final Object _CONTEXT_KEY = new Object();
  private static final Object _PAGES_KEY = new Object();
}
