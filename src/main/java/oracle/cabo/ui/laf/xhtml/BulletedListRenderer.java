/*
 * Writes each visible child as a list item and starts a new ul after every getSplit items. When
 * there are more visible children than getSplit, each ul goes in its own top-aligned cell of a
 * single layout table row, so the lists sit side by side; otherwise one ul holds them all.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renderer of bulletedList: each child a list item; a list longer than getSplit items is split
 * into side-by-side columns of that many items.
 */
public class BulletedListRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    int split = getSplit(context, node);
    // The test is more than split, not at least split: with a split of 10, ten children stay in
    // one plain list, while 23 become columns of 10, 10 and 3.
    boolean columns = getVisibleIndexedChildCount(context, node) > split;
    OutputMethod out = context.getOutputMethod();
    if (columns)
    {
      renderLayoutTableHeader(context, ZERO, null);
      out.startElement("tr");
    }

    // Counts the items in the open list. Zero means no ul is open, so a node with no rendered
    // children gets no ul at all.
    int inList = 0;
    for (int i = getNextRenderedChildIndex(context, node, -1); i != -1;
         i = getNextRenderedChildIndex(context, node, i))
    {
      if (inList == 0)
      {
        if (columns)
        {
          out.startElement("td");
          out.writeAttribute("valign", "top");
        }
        out.startElement("ul");
      }
      out.startElement("li");
      renderIndexedChild(context, node, i);
      out.endElement("li");
      if (++inList == split)
      {
        _endList(out, columns);
        inList = 0;
      }
    }
    // Closes the last, shorter list, such as the 3 items of the 23-child example.
    if (inList > 0)
      _endList(out, columns);

    if (columns)
    {
      out.endElement("tr");
      out.endElement("table");
    }
  }

  /**
   * Returns the number of items in a column.
   */
  protected int getSplit(RenderingContext context, UINode node)
  {
    return _SPLIT;
  }

  private static void _endList(OutputMethod out, boolean columns) throws IOException
  {
    out.endElement("ul");
    if (columns)
      out.endElement("td");
  }

  private static final int _SPLIT = 10;
}
