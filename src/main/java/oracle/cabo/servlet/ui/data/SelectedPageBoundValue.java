package oracle.cabo.servlet.ui.data;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue implementation that returns <code>true</code>
 * if a specific Page is selected.
 */
public class SelectedPageBoundValue implements BoundValue
{
    /**
     * Construct a BoundValue
     * @param pageName The name of the Page whose value is
     *                 being bound.
     *
     * @throws NullPointerException if <code>pageName</code>
     *         is null.
     */
  public SelectedPageBoundValue(String pageName)
  {
    super();
    // Rejecting null here lets getValue call equals on _pageName without a check.
    if (pageName == null)
      throw new NullPointerException();

    _pageName = pageName;
  }

    /**
     * BoundValue implementation.
     * @param context RenderingContext used during PageEncoding
     *
     * @return <code>Boolean.TRUE</code> if the current page's
     *         getName returns the same name as specified on the
     *         constructor.  Returns null otherwise.
     */
  public Object getValue(RenderingContext context)
  {
    Page page = BajaRenderingContext.getPage(context);

    // Returns null, never Boolean.FALSE, when the page is not selected or there is no current
    // page. Names are compared case-sensitively.
    if ((page != null) && (_pageName.equals(page.getName())))
      return Boolean.TRUE;
    else
      return null;
  }



  private String _pageName;
}
