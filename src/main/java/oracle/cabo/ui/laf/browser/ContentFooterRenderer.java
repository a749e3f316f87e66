package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * Renders a full-width footer table of three columns: a 9-pixel top gap, a ski row with an end
 * icon, the ski line, then either a content row or a 10-pixel bottom gap.
 */
public class ContentFooterRenderer extends BlafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "table";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);

    XhtmlLafRenderer.renderLayoutTableAttributes(
      context,
      "0",
      "100%");
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    super.prerender(context, node);

    OutputMethod out = context.getOutputMethod();

    // Render one row with one cell spanning all columns,
    // that's the _TOP_SPACER number of pixels high.
    out.startElement("tr");
    out.startElement("td");
    out.writeAttribute("colspan", "3");
    renderSpacer(context, 1, _TOP_SPACER);
    out.endElement("td");
    out.endElement("tr");

    // Now the ski; the first cell spans 2 columns.
    out.startElement("tr");
    out.startElement("td");
    // The ski image is 14 pixels high
    out.writeAttribute("colspan", "2");
    renderSpacer(context, 1, 14);
    out.endElement("td");

    out.startElement("td");
    // The ski end icon spans the ski row and the ski line row below it, filling the third column
    // of both.
    out.writeAttribute("rowspan", "2");
    renderColorizedIcon(context, XhtmlLafConstants.SKI_END_ICON_KEY);
    out.endElement("td");
    out.endElement("tr");

    // Render the ski line
    _renderSkiLine(context, node);

    // There is content when there is at least one visible indexed child or a "start" child.
    boolean hasContent =
      (getVisibleIndexedChildCount(context, node) > 0);
    boolean hasStart = hasNamedChild(context, node, "start");
    if (hasStart)
      hasContent = true;

    // Stored so postrender knows whether it must close the cell left open below.
    context.setLocalProperty(
      _CHILD_KEY,
      BooleanUtils.getBoolean(hasContent));

    // Now, if the node has content (or a start facet), render
    // a spot to output it.

    out.startElement("tr");

    out.startElement("td");
    out.writeAttribute("colspan", "3");
    // With content only 2 pixels separate it from the ski line, and the 10-pixel gap follows the
    // content in postrender. Without content, the 10-pixel gap ends the footer here.
    renderSpacer(context, 1,
                 hasContent ? _CHILD_SPACER : _BOTTOM_SPACER);
    out.endElement("td");
    out.endElement("tr");

    if (hasContent)
    {
      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("nowrap", Boolean.TRUE);
      UINode start = node.getNamedChild(context, "start");
      if (hasStart == false)
      {
        // With no start child, the cell still gets a placeholder so the content row keeps its
        // first column.
        renderPlaceHolder(context);
      }
      else
        start.render(context);

      out.endElement("td");
      // This cell is left open for the content and is closed in postrender.
      out.startElement("td");
      out.writeAttribute(
        "width", "100%");
      HtmlLafRenderer.renderHAlign(context, "end");
      // Implicitly fall through to next method

    }
  }

  protected void postrender(
    RenderingContext context, UINode node)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // Defaults to FALSE when prerender stored nothing.
    Object hasContent = context.getLocalProperty(0, _CHILD_KEY, Boolean.FALSE);
    if (Boolean.TRUE.equals(hasContent))
    {
      // Closes the cell opened in prerender, adds an empty third cell, then writes the bottom gap.
      out.endElement("td");
      out.startElement("td");
      renderPlaceHolder(context);
      out.endElement("td");
      out.endElement("tr");

      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("colspan", "3");

      renderSpacer(context, 1, _BOTTOM_SPACER);
      out.endElement("td");
      out.endElement("tr");

    }
    super.postrender(context, node);
  }

  private void _renderSkiLine(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    out.startElement("tr");
    // For handheld agents, the line is written as two separate cells with no placeholder,
    // instead of one cell spanning two columns.
    if (context.getAgent().getAgentApplication() != Agent.APPLICATION_HANDHELD)
    {
      // Render the 2-colspan cell
      out.startElement("td");
      out.writeAttribute(
        "width", "100%");
      out.writeAttribute(
        "colspan", "2");

      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraBGAccentDark");
      renderPlaceHolder(context);
      out.endElement("td");
    }
    else
    {
      // Otherwise render two separate cells to span the row
      out.startElement("td");
      out.writeAttribute(
        "width", "100%");
      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraBGAccentDark");
      out.endElement("td");

      out.startElement("td");
      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraBGAccentDark");
      out.endElement("td");
    }


    out.endElement("tr");
  }

  // Constants for the spacing heights
  private static final int _CHILD_SPACER    = 2;

  private static final int _TOP_SPACER      = 9;

  private static final int _BOTTOM_SPACER   = 10;

  /**
   * A fresh object as key, so only this class can read or write this local property.
   */
  private static final Object _CHILD_KEY = new Object();
}
