package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.xhtml.LinkRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

public class BreadCrumbsRenderer extends BlafRenderer
{
  protected String getElementName(RenderingContext arc, UINode component)
  {
    return "span";
  }

  protected void prerender(RenderingContext context, UINode node)
    throws IOException
  {
    super.prerender(context, node);

    // When no child is visible, no RTL table is opened. postrender makes the same check, so the
    // open and close tags stay paired.
    int indexedChildCount = getVisibleIndexedChildCount(context, node);

    // nothing more to render without children
    if (indexedChildCount <= 0)
      return;

    boolean vertical = _isVertical(context, node);
    boolean isRTL = BaseLafRenderer.isRightToLeft(context);

    OutputMethod method       = context.getOutputMethod();

    // lay breadcrumbs RTL
    // (UNLESS vertical layout, in which case it's a <div>)
    if (isRTL && !vertical)
    {
      // render a table
      method.startElement("table");
      XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", null);
      method.startElement("tr");
    }
  }

  protected void postrender(RenderingContext context, UINode node)
    throws IOException
  {
    // This recomputes the conditions prerender used, so only a table that prerender opened is
    // closed.
    int indexedChildCount = getVisibleIndexedChildCount(context, node);

    if (indexedChildCount > 0)
    {
      boolean vertical = _isVertical(context, node);
      boolean isRTL = BaseLafRenderer.isRightToLeft(context);

      OutputMethod method = context.getOutputMethod();

      // close off table required w/ RTL layout
      // (UNLESS vertical layout, in which case it's a <div>)
      if (isRTL && !vertical)
      {
        method.endElement("tr");
        method.endElement("table");
      }
    }

    super.postrender(context, node);
  }


  /**
   * Render a child, followed by a '&gt;' separator unless it is the
   * current page.
   *
   * @param context     the RenderingContext for this level in the rendering tree
   * @param component   the container for this child that initiated this call
   * @param childIndex  the index of the child in the parent
   * @param focusIndex  the index of the child that is in focus
   * @param selectIndex the index of the item that is in the selected state
   * @param indentLevel the level of indenting for this child
   */
  protected void renderIndexedChild(
    RenderingContext context,
    UINode           component,
    int              childIndex,
    int              focusIndex,
    int              selectIndex,
    int              indentLevel
    )
    throws IOException
  {
    OutputMethod method = context.getOutputMethod();

    // determine whether this is the current page (which is rendered differently)
    boolean isCurrentPage = selectIndex == -1;
    boolean isTopCrumb    = focusIndex  == -1;
    boolean isVertical    = _isVertical(context, component);

    // styleClass differs for current page
    String styleClass = isCurrentPage ? "OraCrumbsSelected" : "OraCrumbsEnabled";

    boolean isRightToLeft = BaseLafRenderer.isRightToLeft(context);

    //Render a <div> around each crumb for Vertical layout

    if(isVertical)
      method.startElement("div");

    // In horizontal RTL layout each crumb is a nowrap td in the table opened by prerender. Every
    // other layout uses a span with a nobr inside. The closing tags below must mirror this choice.
    if(isRightToLeft && !isVertical)
    {
      method.startElement("td");
      method.writeAttribute("nowrap",Boolean.TRUE);
    }
    else
    {
      method.startElement("span");
    }

    XhtmlLafRenderer.renderStyleClassAttribute(context, styleClass);

    if (!isRightToLeft || isVertical)
    {
       method.startElement("nobr");
    }
    
    // If it is Vertical Layout we do indentation.

    if (!isTopCrumb && isVertical)
    {
      final char nbsp = '\u00a0';
      
      int numNbsps = _INDENT_SPACES * indentLevel;

      for (int i=0; i < numNbsps; ++i)
      {
        method.writeText(nbsp);
      }
    }

    // render the current page disabled
    if (isCurrentPage)
    {
      // Disabling is switched back off right after this child. Otherwise every later crumb would
      // render disabled too.
      LinkRenderer.setDisabled(context, true);
    }

    super.renderIndexedChild(context,
                             component,
                             childIndex,
                             focusIndex,
                             selectIndex,
                             indentLevel);

    if (isCurrentPage)
    {
      LinkRenderer.setDisabled(context, false);
    }

    // if not the current page, put out the bread crumb separator
    if (!isCurrentPage)
    {
      method.writeText(_CRUMB_SEPARATOR);
    }


    //Close the <td>, or the <nobr> and <span>
    
    if(isRightToLeft && !isVertical)
    {
      method.endElement("td");
    }
    else
    {
      method.endElement("nobr");
      method.endElement("span");
    }
    
    if(isVertical)
      method.endElement("div");

  }

  private static boolean _isVertical(
    RenderingContext context,
    UINode           component
    )
  {
    // Only the exact string "vertical" selects vertical layout; anything else, or null, is
    // horizontal.
    Object orientation = 
      component.getAttributeValue(context, UIConstants.ORIENTATION_ATTR);
    return ((orientation != null) && "vertical".equals(orientation));
  }


  private static final int    _INDENT_SPACES = 10;
  /**
   * Non-breaking spaces keep the separator from wrapping away from its crumb.
   */
  private static final String _CRUMB_SEPARATOR = "\u00a0\u00a0>\u00a0\u00a0";
}
