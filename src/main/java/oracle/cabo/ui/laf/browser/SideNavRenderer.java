/*
 * Renders a sideNav with the inherited sidebar layout and changes only how indexed children are
 * written. A child counts as selected when its index equals the node's selected index or its own
 * selected attribute is TRUE. A selected child is wrapped in a one-cell, full-width table that
 * carries the selected style, with style attributes pushed before the child renders and popped
 * after it.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * Renderer for browser LAF's sideNav component
 */
public class SideNavRenderer extends SideBarRenderer
{
  @Override
  protected void renderIndexedChild(
    RenderingContext context, 
    UINode         node, 
    int            index
    ) throws IOException
  {
    // If the child is selected, wrap it in a table which
    // provides a background color

    OutputMethod out = context.getOutputMethod();

    Integer selectedIndex = (Integer)node.getAttributeValue(context, UIConstants.SELECTED_INDEX_ATTR);

    // A missing selected index becomes -1, which matches no child index, so then only the child's
    // own selected attribute can select it.
    int selection;
    if (selectedIndex == null)
      selection = -1;
    else
      selection = selectedIndex.intValue();
  
    Object selectedValue = node.getIndexedChild(context, index).getAttributeValue(context, UIConstants.SELECTED_ATTR);

    boolean selected;

    // Either source is enough: with selected index 2, child 2 is selected even if its own
    // attribute is absent.
    if (selection == index || Boolean.TRUE.equals(selectedValue))
      selected = true;
    else
      selected = false;

    // if selected, render "wrapper" stuff
    if (selected)
    {
      out.startElement("table");
      XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");

      out.startElement("tr");
      out.startElement("td");
      XhtmlLafRenderer.renderStyleClassAttribute(context, "p_OraSelected");
      
      // Must be balanced by the pop after the child, or later siblings would keep the selected
      // style.
      BaseLafUtils.pushStyleAttrs(
        context, 
        "p_OraSelected", 
        null);

      // if not netscape, provide a bit of padding around the selected item
      if (!HtmlLafRenderer.isNetscape(context))
        out.writeAttribute("style", "padding:3pt 3pt 3pt 1pt;");

    } 

    super.renderIndexedChild(context, node, index);

    // Closes td, tr and table in the reverse of the order they were opened.
    if (selected)
    {
      out.endElement("td");
      out.endElement("tr");
      out.endElement("table");

      // pop local font color and size of selected table cell
      BaseLafUtils.popStyleAttrs(context);
    }
  }

  @Override
  protected void renderBetweenIndexedChildren(
    RenderingContext context, 
    UINode         node, 
    int index
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    UINode child = node.getIndexedChild(context, index);
    NodeRole role = child.getNodeRole(context);
    // Children in the user-invisible role get no spacer, so hidden children add no gap.
    if (!role.satisfiesRole(UIConstants.USER_INVISIBLE_ROLE))
    {
      out.startElement("div");
      // A spacer 1 pixel wide and 10 high, giving vertical space between entries.
      this.renderSpacer(context, 1, 10);
      out.endElement("div");
    }
  }

}
