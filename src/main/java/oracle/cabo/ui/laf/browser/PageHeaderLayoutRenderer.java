/*
 * Lays out the page header as HTML tables inside a span. It fetches up to nine optional named
 * children and checks which of them are present. From that it derives row spans, column spans and
 * the header width. The output is an optional table holding only the large advertisement, then a
 * table holding the branding, medium advertisement and middle rows, followed by full-width rows
 * for the page header and the quick search bar. The flag hasMedium is read in several places and
 * is cleared once the medium ad has been rendered next to the large ad, so every later step treats
 * it as absent.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

public class PageHeaderLayoutRenderer extends BlafRenderer
{
  /**
   * The whole layout is wrapped in a span, and the tables are written inside it.
   */
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "span";
  }

  protected void renderContent(RenderingContext context, UINode node)
    throws IOException
  {
    OutputMethod o = context.getOutputMethod();

    // Each lookup may return null. Later code checks for null before writing any cell, so an
    // absent child produces neither markup nor spans.
    UINode largeAd         = getNamedChild(context, node,
                                           "largeAdvertisement");
    UINode mediumAd        = getNamedChild(context, node,
                                           "mediumAdvertisement");
    UINode corporateBrand  = getNamedChild(context, node,
                                           "corporateBranding");
    UINode productBrand    = getNamedChild(context, node,
                                           "productBranding");
    UINode cobranding      = getNamedChild(context, node,
                                           "cobranding");
    UINode globalButtons   = getNamedChild(context, node,
                                           "globalButtons");
    UINode tabs            = getNamedChild(context, node,
                                           "tabs");
    UINode header          = getNamedChild(context, node,
                                           "pageHeader");
    UINode quickSearch = getNamedChild(context, node,
                                           "quickSearch");

    //
    // Layout:
    // 1. Large Advertisement
    // 2. Medium Advertisement (next to Large advert if it is present)
    // 3. Branding
    // 4. Global Links, Tabs and Cobrand next to medium Advert; Header below
    // 5. Grey Bar with Quick Search

    boolean hasMedium = (mediumAd != null);
    // The reading direction decides whether right-aligned cells are aligned left instead.
    boolean isRightToLeft = BaseLafRenderer.isRightToLeft(context);
    boolean isNetscape = HtmlLafRenderer.isNetscape(context);

    //
    // #1: Print the large ad by itself in its own table.
    // #2: Large ad centered, medium ad aligned-right/left based on language
    //
    o.startElement("table");
    // The first table is opened here and closed once at the very end. If the large ad is present,
    // this table is swapped for a new one in between.
    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");

    if (largeAd != null)
    {
      o.startElement("tr");
      o.startElement("td");

      // The large ad is centered only when it has the row to itself.
      if (!hasMedium)
        o.writeAttribute("align", "center");

      renderNamedChild(context, node, largeAd, "largeAdvertisement");

      o.endElement("td");

      // The medium ad shares the large ad's row. Clearing hasMedium keeps it from being rendered a
      // second time in the branding section and keeps it out of headerSpan.
      if (hasMedium)
      {
        o.startElement("td");
        o.writeAttribute("align", (isRightToLeft ? "left" : "right"));
        o.writeAttribute("valign", "top");
        renderNamedChild(context, node, mediumAd, "mediumAdvertisement");
        o.endElement("td");
        hasMedium = false;
      }

      o.endElement("tr");

      // Closing and reopening the table keeps the large ad's columns separate from the branding
      // and middle-section columns below it.
      o.endElement("table");
      o.startElement("table");
      XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");
    }

    //
    // count the height of the middle section
    //

    int middleRows = 0;
    if (cobranding != null)
      middleRows++;
    if (globalButtons != null)
      middleRows++;
    if (tabs != null)
      middleRows++;

    //
    // count the number of branding columns
    //

    int brandCount = 0;
    if (corporateBrand != null)
      brandCount++;
    if (productBrand != null)
      brandCount++;

    //
    // #3
    // if the middle section or the corporate or product branding
    // is specified
    //

    if (hasMedium || (middleRows != 0) || (brandCount > 0))
    {
      // middleSpan is only set when two or three middle rows must line up beside the branding
      // cell. For example, cobranding plus tabs gives a span of 2, and a single middle row leaves
      // it null.
      Integer middleSpan = (middleRows > 1) ?
                               BaseLafRenderer.getInteger(middleRows) :
                               null;
      o.startElement("tr");

      if (brandCount > 0)
      {
        o.startElement("td");
        // if the only item that is spanning multiple rows is the medium
        // ad, then set its rowspan to two so it lines up with the corporate
        // and production branding
        if ((middleSpan == null) && hasMedium && (tabs != null))
          o.writeAttribute("rowspan", "2");
        else
          o.writeAttribute("rowspan", middleSpan);

        //
        // handle the cases where there are two branding items
        // FIXME...it would be cleaner if we didn't need the table
        // nesting just to deal with this.
        //
        if (brandCount == 2)
        {
          o.startElement("table");
          XhtmlLafRenderer.renderLayoutTableAttributes(context, "2", "100%");
          o.startElement("tr");
          o.startElement("td");
        }

        if (corporateBrand != null)
        {
          // The valign is written to whichever cell is open at this point: the nested cell when
          // there are two brands, otherwise the outer branding cell.
          o.writeAttribute("valign", "top");
          renderNamedChild(context, node, corporateBrand, "corporateBranding");
        }

        if (brandCount == 2)
        {
          o.endElement("td");
          o.endElement("tr");
          o.startElement("tr");
          o.startElement("td");
        }

        if (productBrand != null)
        {
          o.writeAttribute("valign", "bottom");
          renderNamedChild(context, node, productBrand, "productBranding");
        }

        if (brandCount == 2)
        {
          o.endElement("td");
          o.endElement("tr");
          o.endElement("table");
        }

        o.endElement("td");
      }

      if (hasMedium)
      {
        o.startElement("td");

        // When tabs are present they take their own row under the medium ad, so the ad spans one
        // fewer row. With middleRows 3 it gets rowspan 2, and with 2 or fewer the span is null.
        if (tabs != null)
          middleSpan = (middleRows > 2) ? BaseLafRenderer.getInteger(middleRows - 1) : null;
        o.writeAttribute("rowspan", middleSpan);
        o.writeAttribute("valign", "top");
        renderNamedChild(context, node, mediumAd, "mediumAdvertisement");
        o.endElement("td");
      }

      //
      // #4: print the middle section
      //

      if (middleRows > 0)
      {
        boolean rendered = false;

        // The first middle item stays on the row started for branding. Each later item closes that
        // row and opens a new one.
        if (cobranding != null)
        {
          o.startElement("td");
          o.writeAttribute("align", (isRightToLeft ? "left" : "right"));
          o.writeAttribute("valign", "top");
          renderNamedChild(context, node, cobranding, "cobranding");
          o.endElement("td");
          rendered = true;
        }
        if (globalButtons != null)
        {
          if (rendered)
          {
            o.endElement("tr");
            o.startElement("tr");
          }

          o.startElement("td");
          o.writeAttribute("align", (isRightToLeft ? "left" : "right"));
          renderNamedChild(context, node, globalButtons, "globalButtons");
          o.endElement("td");
          rendered = true;
        }

        if (tabs != null)
        {
          // Tabs move to a new row even when they are the only middle item if a medium ad fills
          // the current row, because the tabs must sit beneath it.
          if (rendered || hasMedium)
          {
            o.endElement("tr");
            o.startElement("tr");
          }

          o.startElement("td");
          o.writeAttribute("align", (isRightToLeft ? "left" : "right"));
          o.writeAttribute("valign", "bottom");
          // A colspan of 2 stretches the tabs under the medium ad's column as well.
          if (hasMedium)
            o.writeAttribute("colspan", "2");

          renderNamedChild(context, node, tabs, "tabs");
          o.endElement("td");

          // A 10 by 1 spacer cell always follows the tabs, so rows that have tabs have one more
          // column.
          o.startElement("td");
          renderSpacer(context, 10, 1);
          o.endElement("td");
        }
      }

      o.endElement("tr");
    }

    // headerSpan counts the columns used above so the header and quick search cells can span them
    // all. Example: branding, medium ad, global buttons and tabs give 1 + 1 + 1 + 1 = 4, where the
    // last 1 is the spacer after the tabs.
    int headerSpan = 0;
    if (brandCount > 0)
      headerSpan++;
    if (hasMedium)
      headerSpan++;
    if (cobranding != null || globalButtons != null || tabs != null)
    {
      headerSpan++;
      if (tabs != null)
        headerSpan++;
    }

    boolean hasQuickSearch = (quickSearch != null);

    //
    // #5: print the header and the grey bar with the quick search
    //

    if (header != null)
    {
      //
      // print the header 
      //

      o.startElement("tr");
      o.startElement("td");
      // The colspan is written only when more than one column was used.
      if (headerSpan > 1)
        o.writeAttribute("colspan", BaseLafRenderer.getInteger(headerSpan));

      //
      // set percent width on the table, so that if the header is smaller
      // then its parent, the page subheading colors extend to the window edge
      //

      o.writeAttribute("width", "100%");

      // When a quick search bar follows, global header data built with true and null is published
      // under a context property while the page header renders.
      if (hasQuickSearch)
      {
        context.setProperty("http://xmlns.oracle.com/uix/ui", 
                            GlobalHeaderRenderer.__GLOBAL_HEADER_DATA_KEY,
                            new GlobalHeaderRenderer.GlobalHeaderData(true, null));
      }

      renderNamedChild(context, node, header, "pageHeader");

      // The property is reset to null right after the header renders, so later rendering does not
      // see header data that belongs to this header only.
      context.setProperty("http://xmlns.oracle.com/uix/ui", GlobalHeaderRenderer.__GLOBAL_HEADER_DATA_KEY, null);

      o.endElement("td");
      o.endElement("tr");
    }

    // The quick search bar gets its own full-width row, with a nested table that holds the left
    // spacer, the search box and a dark accent strip.
    if (hasQuickSearch)
    {
      o.startElement("tr");
      o.startElement("td");
      o.writeAttribute("width", "100%");

      if (headerSpan > 1)
        o.writeAttribute("colspan", BaseLafRenderer.getInteger(headerSpan));

      o.startElement("table");
      XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");

      // spacer strip on the left of the quick search
      o.startElement("tr");
      o.startElement("td");
      o.writeAttribute("width", "4");
      renderSpacer(context, 4,1);
      o.endElement("td");

      o.startElement("td");
      XhtmlLafRenderer.renderStyleClassAttribute(context, "p_OraQuickSearchBox");
      o.writeAttribute("width", "100%");
      o.writeAttribute("colspan", "2");
      renderNamedChild(context, node, quickSearch, "quickSearch");
      o.endElement("td");

      // For Netscape the dark accent becomes a separate 1-pixel row under the search box. Other
      // browsers get a 1-pixel-wide dark column to the right of the box followed by a 4-pixel
      // spacer.
      if (isNetscape)
      {
        o.endElement("tr");
        o.startElement("tr");
        o.startElement("td");
        o.writeAttribute("width", "4");
        renderSpacer(context, 4,1);
        o.endElement("td");

        o.startElement("td");
        o.writeAttribute("colspan", "2");
        XhtmlLafRenderer.renderStyleClassAttribute(context, "OraBGAccentDark");
        renderSpacer(context, 1, 1);
        o.endElement("td");
        o.endElement("tr");
      }
      else
      {
        o.startElement("td");
        XhtmlLafRenderer.renderStyleClassAttribute(context, "OraBGAccentDark");
        o.writeAttribute("width", "1");
        renderSpacer(context, 1, 1);
        o.endElement("td");

        o.startElement("td");
        o.writeAttribute("width", "4");
        renderSpacer(context, 4,1);
        o.endElement("td");

        o.endElement("tr");
      }

      // spacer strip below the quick search
      o.startElement("tr");
      o.startElement("td");
      renderSpacer(context, 1,3);
      o.endElement("td");

      o.endElement("tr");

      o.endElement("table");

      o.endElement("td");

      o.endElement("tr");
    }

    // This closes whichever table is open: the first one, or the one reopened after the large ad.
    o.endElement("table");
  }
}
