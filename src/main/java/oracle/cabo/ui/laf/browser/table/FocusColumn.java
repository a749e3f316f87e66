/*
 * Adds the hierarchical grid's focus column: a select-style column whose single indexed child
 * renders, for each row, either a link with a 15 by 15 focus icon or a line break. The child reads
 * the current row number and data object from the HGridRenderingContext, asks the grid's data
 * proxy for the link destination, and hands the image markup to _renderIcon.
 */
package oracle.cabo.ui.laf.browser.table;

import java.io.IOException;

import oracle.cabo.ui.BaseUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * Column handling the hgrid focus, implemented
 * as a column implementation
 */
public final class FocusColumn extends SelectColumn
{

  public FocusColumn()
  {
    super("TABLE_FOCUS_COLUMN");
  }

  protected void addIndexedChildren()
  {
    // One anonymous node serves as the stamp for every row and decides per row what to draw.
    addIndexedChild(new BaseUINode("http://xmlns.oracle.com/uix/ui",
                                   "focusContents")
    {
      public void render(
        RenderingContext context, UINode node)
      throws IOException
      {
        HGridRenderingContext hgrc =
          HGridRenderingContext.get(context);
        int rowNumber = hgrc.getCurrentRow();
        OutputMethod om = context.getOutputMethod();
        DataObject row = context.getCurrentDataObject();
        Object expandable = row.selectValue(context, "expandable");

        // Only rows other than row 0 whose "expandable" value is present and not the string "no"
        // get the icon; "yes" on row 3 gets a link, while row 0 or a null value gets a line break.
        if((expandable != null) &&
           !"no".equals(expandable) &&
           (rowNumber != 0))
        {
          om.startElement("a");
          // Without navigation support the anchor is still written, just without an href, so the
          // icon stays visible.
          if (BaseLafRenderer.supportsNavigation(context))
            om.writeAttribute("href",
                              hgrc.getProxy().getFocusDestination(
                                context, row, rowNumber));
          _renderIcon(context, "focus.gif", BaseLafRenderer.getTranslatedString(context, _ALT_KEY));

          om.endElement("a");
        }
        else
        {
          om.startElement("br");
          om.endElement("br");
        }
      }
    });
  }

  private void _renderIcon(
    RenderingContext context,
    String           baseName,
    String           alt)
    throws IOException
  {
    OutputMethod om = context.getOutputMethod();
    om.startElement("img");

    // This is 15x15
    om.writeAttribute("width", "15");
    om.writeAttribute("height", "15");
    om.writeAttribute("align", "middle");

    XhtmlLafRenderer.writeAbsoluteImageURI(context, "src", baseName);
    XhtmlLafRenderer.renderAltAndTooltipForImage(context, alt);
    om.writeAttribute("border", BaseLafConstants.ZERO);
    om.writeAttribute("vspace", BaseLafConstants.ZERO);
    om.writeAttribute("hspace", BaseLafConstants.ZERO);
    om.endElement("img");
  }

  /**
   * Resource key looked up through getTranslatedString for the focus icon's alt text and tooltip.
   */
  private static final String _ALT_KEY = "HGRID_FOCUS_ALT";
}
