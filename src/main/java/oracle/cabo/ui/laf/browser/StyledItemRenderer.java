package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * Renderer for styledText.item.
 */
public class StyledItemRenderer extends BlafRenderer
{
  @Override
  protected void prerender(
    RenderingContext context, 
    UINode           node
    ) throws IOException 
  {
    super.prerender(context, node);

    // The list sets the selected property only while rendering its selected child.
    boolean selected = 
      Boolean.TRUE.equals(node.getAttributeValue(context, UIConstants.SELECTED_ATTR));
    if (!selected)
      selected = 
        Boolean.TRUE.equals(context.getProperty("http://xmlns.oracle.com/uix/ui", 
                                                StyledListRenderer.__STYLED_SELECTED_PROPERTY));
  
    Integer indentInt =
      (Integer)context.getProperty("http://xmlns.oracle.com/uix/ui",
                                   StyledListRenderer.__STYLED_INDENT_PROPERTY);

    int indent = 0;
    if (indentInt != null)
      indent = indentInt;

    String style =
      (String)context.getProperty("http://xmlns.oracle.com/uix/ui",
                                  StyledListRenderer.__STYLED_LIST_STYLE_PROPERTY);
  
    Integer countInt =
      (Integer)context.getProperty("http://xmlns.oracle.com/uix/ui",
                                   StyledListRenderer.__STYLED_COUNT_PROPERTY);
    int count = 0;
    if (countInt != null)
      count = countInt;
  
    // The stored count is this item's 0-based index, and the next sibling sees it plus one. The
    // third item reads 2 and shows "3." in decimal style.
    context.setProperty("http://xmlns.oracle.com/uix/ui", 
                        StyledListRenderer.__STYLED_COUNT_PROPERTY,
                        new Integer(count + 1));

    Object isHideShowInsideSideBar =
                context.getProperty("http://xmlns.oracle.com/uix/ui",
                              HideShowRenderer.__IN_HIDE_SHOW_PROPERTY);
                              
    OutputMethod om = context.getOutputMethod();

    boolean isNetscape = HtmlLafRenderer.isNetscape(context);
    boolean isIE = HtmlLafRenderer.isIE(context);
    // prerender "wrapper" table
    om.writeAttribute("cellpadding", "0");
    om.writeAttribute("cellspacing", "0");
    if (isNetscape)
      om.writeAttribute("border", "0");

    om.startElement("tr");
  
    // first, deal with indentation
    om.startElement("td");
    int extraWidth = 0;
    if (isHideShowInsideSideBar != null)
      extraWidth = 3;
    // For example, indent 2 inside a hide-show gives a spacer width of 2*15+3 = 33.
    renderSpacer(context, (indent * 15) + extraWidth, 1);
    om.endElement("td");
  
    // next, deal with the actual "number"
    om.startElement("td");
    om.writeAttribute("valign", "top");

    // adjust based on selection state:
    if (selected)
    {
      XhtmlLafRenderer.renderStyleClassAttribute(context, "p_OraSelected");

      // NN 4.x can't handle a selection style, so only do this elsewhere
      if (!isNetscape)
      {
        om.writeAttribute("style", "padding:2pt 0pt 2pt 1pt;");
      }
    }
    else
    {
      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraInstructionText");
    }
  
    int indentAmt = 5;
    // Null, disc, circle and square all take the list-item branch; other styles are numbered.
    if ((style != null) &&
        !style.equals("disc") &&
        !style.equals("circle") &&
        !style.equals("square"))
    {
      // decimal-style:
      String itemString = _getString(style, count);
      if (itemString != null)
      {
        // right-to-left reading direction
        if (context.getLocaleContext().getReadingDirection() == LocaleContext.READING_DIRECTION_RIGHT_TO_LEFT)
          om.writeAttribute("nowrap", Boolean.TRUE);

        om.writeText(itemString);
        renderSpacer(context, indentAmt, 1);
      }
      else // by default, NN4 synthesizes a <br>
      {
        // When the style has no text form, IE gets nothing and other browsers get a line break.
        if (!isIE)
        {
          om.startElement("br");
          om.endElement("br");

          if (isNetscape)
            om.writeRawText('\u00a0');
        }
      }
    }
    else // it's a standard style
    {
      // simply use an <li> with the right style set:
      om.startElement("li");
      if (style != null)
      {
        String styleString = new StringBuffer().append(_LIST_STYLE_TYPE).append(style).toString();
        om.writeAttribute("style", styleString);
      }
      
      // NN 4.x needs extra help to make it pad the bullet correctly,
      // so the extra spacer is rendered for NN only.
      if (isNetscape)
        renderSpacer(context, 1, 1);

      om.endElement("li");
    }
  
    om.endElement("td");

    // finally, deal with the text
    om.startElement("td");
    om.writeAttribute("width", "100%");

    // apply special padding to selected elements
    if (selected)
    {
      XhtmlLafRenderer.renderStyleClassAttribute(context, "p_OraSelected");
      if (!isNetscape)
      {
        om.writeAttribute("style", "padding:3pt 3pt 3pt 0pt;");
      }
    }
  
    // done. In postrender we'll close off the table cell and row.
  }

  protected void postrender(
    RenderingContext context, 
    UINode           node
    ) throws IOException
  {
    OutputMethod om = context.getOutputMethod();
    om.endElement("td"); // closes text cell
    om.endElement("tr"); // closes tr cell
    super.postrender(context, node);
  }


  /**
   * The row and cells opened in prerender live inside this table element.
   */
  protected String getElementName(
    RenderingContext context, 
    UINode           node)
  {
    return "table";
  }

  /**
   * Bijective base 26, always followed by a period. Counts 0 to 25 give "A." to "Z.", 26 gives
   * "AA.", 52 gives "BA.", 701 gives "ZZ." and 702 gives "AAA.".
   */
  static private final String _getChars(int count, int start)
  {
    StringBuffer buff = new StringBuffer();

    // append a period at the end.
    buff.append('.');

    int multiplier = 1;
    int consumed = 0;
    int current = count;
    boolean keepGoing = true;

    while (keepGoing)
    {
      buff.insert(0, (char)((current % 26) + start));

      multiplier *= 26;
      consumed += multiplier;
      // The loop stops once count falls below the total of all shorter label combinations.
      int remaining = count - consumed;
      if (remaining < 0)
        keepGoing = false;
      current = remaining / multiplier;
    }

    return buff.toString();
  }

  /**
   * Returns a string appropriate for TYPE, or null if
   * a String can't be made.
   * index is 0-based.
   */
  static private final String _getString(String type, int index)
  {
    // The index is 0-based, so 2 gives "3."; an unknown type gives null.
    if (type.equals("decimal"))
    {
      // decimal
      Integer intVal = new Integer(index + 1);
      return (intVal.toString() + '.');
    }
    else if (type.equals("upperAlpha"))
    {
      // uppercase alpha
      return _getChars(index, 'A');
    }
    else if (type.equals("lowerAlpha"))
    {
      return _getChars(index, 'a');
    }
    else
      return null;
  }
  
  private static final String       _LIST_STYLE_TYPE = "list-style-type:";
}
