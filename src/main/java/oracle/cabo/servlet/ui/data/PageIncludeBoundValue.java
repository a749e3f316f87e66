/*
 * Turns a Page into a renderable included node. getValue asks the BajaContext for the page's
 * description, using the page as the service argument. If the result is a UINodePageDescription,
 * it is wrapped in an inner proxy node; otherwise the miss is logged and null is returned. The
 * proxy delegates to the description's root node and brackets each render with renderStarted and
 * renderEnded, passing the captured context and the outer page.
 */
package oracle.cabo.servlet.ui.data;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UINodePageDescription;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.UINodeProxy;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue implementation used to deal with the UINode
 * in a PageDescription.
 */

public class PageIncludeBoundValue implements BoundValue
{
  public PageIncludeBoundValue(Page page)
  {
    super();
    // The page is required because it is the lookup argument and appears in the log message.
    if (page == null)
      throw new NullPointerException();

    _page = page;
  }


  public Object getValue(RenderingContext context)
  {
    if (context == null)
      return null;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    if (bajaContext != null)
    {
      // The page is passed as the service argument.
      Object description = bajaContext.getService(PageDescription.class, _page);
      if (description instanceof UINodePageDescription)
      {
        // The node keeps this BajaContext and uses it for the render hooks.
        return new Node(bajaContext, (UINodePageDescription)description);
      }
      else
      {
        bajaContext.getErrorLog().logMessage(
            "Included page not found: " + _page);
      }
    }
    else
    {
      context.getErrorLog().logMessage("BajaContext not found");
    }

    return null;
  }

  private class Node extends UINodeProxy
  {
    public Node(BajaContext context,
                UINodePageDescription description)
    {
      super();
      _context = context;
      _description = description;
    }


    protected UINode getUINode()
    {
      return _description.getRootUINode();
    }


    public void render(RenderingContext context, UINode node)
      throws IOException
    {
      try
      {
        _description.renderStarted(_context, _page, context);
        super.render(context, node);
        // renderEnded runs only if rendering completes. A ServletException from either hook is
        // logged rather than thrown, while an IOException propagates.
        _description.renderEnded(_context, _page, context);
      }
      catch (ServletException e)
      {
        context.getErrorLog().logError(e);
      }
    }

    private BajaContext           _context;
    private UINodePageDescription _description;
  }


  private Page _page;
}
