package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

///////////////////////////////////////////////////////////////////////////////

/**
 * Browser renderer for the sub tab bar
 */
public class SubTabBarRenderer extends BlafRenderer
{

  /**
   * The whole bar is one table; each of the three passes in renderContent becomes one row of it.
   */
  @Override
  protected String getElementName(
    final RenderingContext context,
    final UINode           node
    )
  {
    return "table";
  }

  @Override
  @SuppressWarnings("unused")
  protected void renderAttributes(
    final RenderingContext   context,
    final UINode             node
    ) throws IOException
  {
    // do the normal rendering
    super.renderAttributes(context, node);
    OutputMethod output = context.getOutputMethod();
    // The table spans the full width so the final fill cell of each row (width "100%") can take up
    // whatever the tabs leave over.
    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");
  }

  @Override
  protected void renderContent(
    final RenderingContext context,
    final UINode           node
    ) throws IOException
  {
    // The sub tab bar is rendered in three passes, one per table row.

    OutputMethod output = context.getOutputMethod();

    // Get the selected child
    int selectedKey = getResolvedSelectedIndex(context, node);
    // Stored so renderIndexedChild can compare each child index against it; a read that finds
    // nothing falls back to ZERO, which marks the first child as selected.
    context.setLocalProperty(_SELECTED_NODE_KEY,
                             IntegerUtils.getInteger(selectedKey));

    // Determine if we're on top or bottom
    Object orientationAttr =
      node.getAttributeValue(context, UIConstants.ORIENTATION_ATTR);
    String orientation = (orientationAttr != null) ?
                          orientationAttr.toString() : null;

    // An explicit orientation attribute wins; a missing one or "default" defers to the value the
    // sub tab layout placed in the context. Anything other than "bottom" renders as top.
    if ((orientation == null) || ("default".equals(orientation)))
    {
      orientation =
        (String)context.getProperty("http://xmlns.oracle.com/uix/ui",
                                    __ORIENTATION_KEY);
    }

    // Remember whether the tabs are drawn below the content
    if ("bottom".equals(orientation))
      context.setLocalProperty(_IS_BOTTOM_KEY, Boolean.TRUE);

    // Ok - time to render.  We start off by setting the mode to the first
    //  pass, then calling the superclass to do our rendering...this will
    //  in turn call renderIndexedChild, and we can do one row' worth of
    //  stuff.
    output.startElement("tr");
    // The pass markers are compared by identity in renderIndexedChild, so these exact constants
    // must be stored. Each super.renderContent call walks every child again, one
    // renderIndexedChild call per child.
    context.setLocalProperty(_PASS_NUMBER_KEY, _PASS_0);
    super.renderContent(context, node);
    output.endElement("tr");

    // On to row two
    output.startElement("tr");
    context.setLocalProperty(_PASS_NUMBER_KEY, _PASS_1);
    super.renderContent(context, node);
    output.endElement("tr");

    // On to row three
    output.startElement("tr");
    context.setLocalProperty(_PASS_NUMBER_KEY, _PASS_2);
    super.renderContent(context, node);
    output.endElement("tr");
  }

  /**
   * Render a single child
   *
   * @param context the rendering context
   * @param node the parent node
   * @param childIndex the child to render
   * @param prevChildIndex either the index of the previous rendered item,
   *   or -1 if this is the first item
   * @param nextChildIndex either the index of the next rendered item,
   *   or -1 if this is the last item
   * @param nextChildHasContent unused here
   */
  @Override
  protected void renderIndexedChild(
    final RenderingContext context,
    final UINode           node,
    final int              childIndex,
    final int              prevChildIndex,
    final int              nextChildIndex,
    final int              nextChildHasContent
    ) throws IOException
  {
    // Render a single child.
    UINode child = node.getIndexedChild(context, childIndex);

    // What we do depends on the pass number.
    OutputMethod output = context.getOutputMethod();
    // The cast relies on an Integer having been stored under this key in renderContent.
    boolean selected = (childIndex == ((Integer)context.getLocalProperty(
                                                0, _SELECTED_NODE_KEY,
                                                BaseLafConstants.ZERO)).intValue());
    // Identity comparison works only because renderContent stores Boolean.TRUE itself; an equal
    // but distinct Boolean would read as top.
    boolean onBottom =
      (context.getLocalProperty(0, _IS_BOTTOM_KEY, null) == Boolean.TRUE);
    Object passNumber = context.getLocalProperty(0, _PASS_NUMBER_KEY, null);

    // Any pass value other than _PASS_0 or _PASS_1, including null, falls through to the pass-2
    // branch.
    if (_PASS_0 == passNumber)
    {
      // The first row is left open under the selected tab only when
      //  the tabs are on the bottom.
      _renderTopAndBottomRows(context, onBottom,
                              selected, prevChildIndex, nextChildIndex);
    }
    else if (_PASS_1 == passNumber)
    {
      // The middle pass is where we deal with the tabs.

      // A selected tab gets curves on its sides; the leading curve is
      //  only drawn if there is a previous child.
      try
      {
        // The child is pushed so its rendering sees itself as the current child; the finally block
        // pops in reverse order even if rendering throws, keeping the context stack balanced.
        context.pushChild(child, null, childIndex);
        context.pushRenderedChild(child);

        // The first tab never gets a leading curve. _renderTopAndBottomRows tests the same
        // condition, so all three rows keep the same number of cells per tab.
        if ((prevChildIndex != -1) && selected)
          _renderCurveCell(context, true, onBottom);

        // Start the TD
        output.startElement("td");
        output.writeAttribute("nowrap", Boolean.TRUE);
        XhtmlLafRenderer.renderStyleClassAttribute(
          context, (selected ? "OraSubTabSelected" : "OraSubTab"));
        // Pad the tab, then render, then pad again
        renderSpacer(context, 5, 1);
        child.render(context);
        renderSpacer(context, 5, 1);
        output.endElement("td");

        // Draw the curve on the trailing end
        if (selected)
          _renderCurveCell(context, false, onBottom);

        // we draw a final fill cell if we are the last tab
        if (nextChildIndex == -1)
           _renderCell(context, "100%", "OraSubTab");
      }
      finally
      {
        context.popRenderedChild();
        context.popChild();
      }
    }
    else // pass 2
    {
      // The last row is left open under the selected tab only when
      //  the tabs are on the top.
      _renderTopAndBottomRows(context, !onBottom,
                              selected, prevChildIndex, nextChildIndex);
    }
  }

  /**
   * Emits the same cell layout as pass 1 so columns line up: an optional 3-wide cell for the
   * leading curve, one cell for the tab, an optional 3-wide cell for the trailing curve, and a
   * fill cell after the last tab. When open, the cells have no style class, so the selected tab
   * merges with the content.
   */
  private void _renderTopAndBottomRows(
    final RenderingContext context,
    final boolean open,
    final boolean selected,
    final int prevChildIndex,
    final int nextChildIndex
    ) throws IOException
  {
    // The cell below/above the leading curve of the selected tab
    if ((prevChildIndex != -1) && selected)
    {
      if (open)
        // Draw in the background color
        _renderBorder(context, "3");
      else // Draw a darker border
        _renderDarkBorder(context, "3");
    }
    // Next, we create the cell below/above the tab itself
    if (selected && open)
      // Draw in the background color
      _renderBorder(context, null);
    else // We need to draw a darker border
      _renderDarkBorder(context, null);
    // The cell below/above the trailing curve of the selected tab
    if (selected)
    {
      if (open)
        // Draw in the background color
        _renderBorder(context, "3");
      else
        _renderDarkBorder(context, "3");
    }

    // Fill the rest of the row after the last tab
    if (nextChildIndex == -1)
      _renderDarkBorder(context, "100%");

  }

  /**
   * Produces a 3-wide cell whose nested table pairs a 1-wide border cell with a 2-wide icon cell
   * (1 + 2 = 3), matching the 3-wide cells of the border rows.
   */
  private void _renderCurveCell(
    final RenderingContext context,
    final boolean          left,
    final boolean          onBottom
    ) throws IOException
  {
    /*
     * If left is true, this this curve goes on the left edge of a tab,
     * otherwise it goes on the right edge.
     *
     * If onBottom is true, the curve is the radius of the [left|right]-lower
     * corner, otherwise it is the radius of the [left|right]-upper corner.
     */

    // Each curve consists of a row with the curve image and a filler row.
    OutputMethod output = context.getOutputMethod();

    output.startElement("td");
    // We want a "right" alignment for the right sided curves
    if (!left)
      output.writeAttribute("align", "right");
    // Go to the width of the curve
    output.writeAttribute("width", "3");

    output.startElement("table");
    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", null);
    // Go to the full height of the cell
    output.writeAttribute("height", "100%");

    // Render the channels.
    output.startElement("tr");
    // The icon row and the filler row swap places with the orientation: the icon row sits at the
    // edge of its corner.
    if (!onBottom)
      _renderCurveChannelRow(context, left, onBottom);
    else
      _renderCurveFillerRow(context, left);
    output.endElement("tr");
    output.startElement("tr");
    if (!onBottom)
      _renderCurveFillerRow(context, left);
    else
      _renderCurveChannelRow(context, left, onBottom);
    output.endElement("tr");

    output.endElement("table");
    output.endElement("td");
  }

  /**
   * The 1-wide border and 2-wide icon together fill the 3-wide curve cell.
   */
  private void _renderCurveChannelRow(
    final RenderingContext context,
    final boolean          left,
    final boolean          onBottom
    ) throws IOException
  {
    // Draw the curve for one of the two channels.
    OutputMethod output = context.getOutputMethod();

    // Right sided curves get the border cell first
    if (!left)
      _renderBorder(context, "1");

    // Decorative curves are 2 pixels wide
    output.startElement("td");
    output.writeAttribute("width", "2");
    XhtmlLafRenderer.renderStyleClassAttribute(context, "OraBGAccentLight");

    // Fill in the appropriate decorator curve based on the
    //  side and the orientation
    if (left && onBottom)
      renderColorizedIcon(context, XhtmlLafConstants.SUB_TAB_LEFT_LOWER_ICON_KEY);
    else if (onBottom)
      renderColorizedIcon(context, XhtmlLafConstants.SUB_TAB_RIGHT_LOWER_ICON_KEY);
    else if (left)
      renderColorizedIcon(context, XhtmlLafConstants.SUB_TAB_LEFT_UPPER_ICON_KEY);
    else
      renderColorizedIcon(context, XhtmlLafConstants.SUB_TAB_RIGHT_UPPER_ICON_KEY);

    output.endElement("td");

    // Left sided curves get the border cell last
    if (left)
      _renderBorder(context, "1");

  }

  /**
   * The dark border sits on the same side as the border cell in the channel row, so the vertical
   * edge stays continuous across both rows.
   */
  private void _renderCurveFillerRow(
    final RenderingContext context,
    final boolean          left
    ) throws IOException
  {
    // Fill one of the decorative channels in an individual tab
    OutputMethod output = context.getOutputMethod();

    // Right sided curves get the dark border first
    if (!left)
      _renderDarkBorder(context, null);

    // One cell with a line break as placeholder
    output.startElement("td");
    XhtmlLafRenderer.renderStyleClassAttribute(context, "OraBGAccentLight");
    output.startElement("br");
    output.endElement("br");
    output.endElement("td");

    // Left sided curves get the dark border last
    if (left)
      _renderDarkBorder(context, null);

  }

  private void _renderDarkBorder(
    final RenderingContext context,
    final String  width
    ) throws IOException
  {
    // This is the border that shows up around each tab
    _renderCell(context, width, "OraBGAccentVeryDark");
  }

  private void _renderBorder(
    final RenderingContext context,
    final String  width
    ) throws IOException
  {
    // This is the interior tab spacer that sits above/below/between tabs
    _renderCell(context, width, null);
  }

  /**
   * The cell holds only a 1x1 spacer, so the width attribute does the sizing; "100%" stretches the
   * last cell over the rest of the row.
   */
  private void _renderCell(
    final RenderingContext context,
    final String  width,
    final String  styleClass
    ) throws IOException
  {
    // Renders a single spacer cell with the given width and style
    OutputMethod output = context.getOutputMethod();

    output.startElement("td");
    output.writeAttribute("width", width);
    XhtmlLafRenderer.renderStyleClassAttribute(context, styleClass);
    renderSpacer(context, 1, 1);
    output.endElement("td");
  }

  // Key we use to store the current pass number
  private static final Object _PASS_NUMBER_KEY = new Object();
  // For the first pass, we render the top borders
  private static final Object _PASS_0 = new Object();
  // For the second pass, we only draw the tabs.
  private static final Object _PASS_1 = new Object();
  // For the third pass, we render the bottom borders
  private static final Object _PASS_2 = new Object();
  // Whether or not we're on the bottom row
  private static final Object _IS_BOTTOM_KEY = new Object();
  // The index of the selected node
  private static final Object _SELECTED_NODE_KEY = new Object();

  // The sub tab layout sets this value in the
  //  rendering context so it can be read here
  static final Object __ORIENTATION_KEY = new Object();
}
