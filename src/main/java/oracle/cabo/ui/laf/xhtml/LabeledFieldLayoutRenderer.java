package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renderer of labeledFieldLayout: a table laying the children out down "columns" columns
 * (default 1), each child a prompt cell ("labelWidth" wide) and a field cell ("fieldWidth"
 * wide), with its message or tip in a row below. A message bean draws each of its cells in a
 * pass of its own; other children sit in the field cell.
 */
public class LabeledFieldLayoutRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "table";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    renderLayoutTableAttributes(context, ZERO, node.getAttributeValue(context, WIDTH_ATTR));
    super.renderAttributes(context, node);
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    List<Integer> children = new ArrayList<Integer>();
    for (int i = getNextRenderedChildIndex(context, node, -1); i != -1;
         i = getNextRenderedChildIndex(context, node, i))
      children.add(i);

    int columns = Math.max(1, getIntAttributeValue(context, node, _COLUMNS_ATTR, 1));
    int rows = (children.size() + columns - 1) / columns;
    Object labelWidth = node.getAttributeValue(context, _LABEL_WIDTH_ATTR);
    Object fieldWidth = node.getAttributeValue(context, _FIELD_WIDTH_ATTR);
    OutputMethod out = context.getOutputMethod();
    for (int row = 0; row < rows; row++)
    {
      boolean hasMessage = false;
      out.startElement("tr");
      for (int column = 0; column < columns; column++)
      {
        int child = _getChild(children, rows, row, column);
        if (child < 0)
          break;
        _renderColumnGap(context, column);
        if (_isMessage(context, node, child))
        {
          InlineMessageRenderer.__setWidth(context, labelWidth);
          InlineMessageRenderer.__setPassPrompt(context);
          renderIndexedChild(context, node, child);
          InlineMessageRenderer.__setWidth(context, fieldWidth);
          InlineMessageRenderer.__setPassContents(context);
          renderIndexedChild(context, node, child);
          InlineMessageRenderer.__clearProperties(context);
          UINode message = node.getIndexedChild(context, child);
          hasMessage |= (message.getAttributeValue(context, MESSAGE_ATTR) != null) ||
                        (message.getAttributeValue(context, TIP_ATTR) != null);
        }
        else
        {
          _renderCell(context, labelWidth);
          out.endElement("td");
          _renderCell(context, fieldWidth);
          renderIndexedChild(context, node, child);
          out.endElement("td");
        }
      }
      out.endElement("tr");
      if (hasMessage)
        _renderMessageRow(context, node, children, rows, row, columns);
    }
  }

  /**
   * The width of the gap between two columns.
   */
  protected String getColumnGap()
  {
    return _COLUMN_GAP;
  }

  // Writes the row of the messages of the row's message beans, under their field cells
  private void _renderMessageRow(
    RenderingContext context,
    UINode           node,
    List<Integer>    children,
    int              rows,
    int              row,
    int              columns) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("tr");
    for (int column = 0; column < columns; column++)
    {
      int child = _getChild(children, rows, row, column);
      if (child < 0)
        break;
      _renderColumnGap(context, column);
      out.startElement("td");
      out.endElement("td");
      if (_isMessage(context, node, child))
      {
        InlineMessageRenderer.__setPassMessageText(context);
        renderIndexedChild(context, node, child);
        InlineMessageRenderer.__clearProperties(context);
      }
      else
      {
        out.startElement("td");
        out.endElement("td");
      }
    }
    out.endElement("tr");
  }

  private void _renderColumnGap(RenderingContext context, int column) throws IOException
  {
    if (column == 0)
      return;
    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    renderSpacer(context, getColumnGap(), "1");
    out.endElement("td");
  }

  // Starts a cell of the width
  private static void _renderCell(RenderingContext context, Object width) throws IOException
  {
    context.getOutputMethod().startElement("td");
    if (width != null)
      context.getOutputMethod().writeAttribute("width", width);
  }

  private static boolean _isMessage(RenderingContext context, UINode node, int child)
  {
    return structureSatisfiesRole(context, node.getIndexedChild(context, child),
                                  INLINE_MESSAGE_ROLE);
  }

  // The index of the child at the row and column (children fill each column in turn), or -1
  private static int _getChild(List<Integer> children, int rows, int row, int column)
  {
    int i = column * rows + row;
    return (i < children.size()) ? children.get(i).intValue() : -1;
  }

  private static final AttributeKey _COLUMNS_ATTR = AttributeKey.getAttributeKey("columns");
  private static final AttributeKey _LABEL_WIDTH_ATTR =
    AttributeKey.getAttributeKey("labelWidth");
  private static final AttributeKey _FIELD_WIDTH_ATTR =
    AttributeKey.getAttributeKey("fieldWidth");
  private static final String _COLUMN_GAP = "12";
}
