package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renderer of frameBorderLayout: framesets placing the "top" and "bottom" frames (sized by their
 * height) above and below, and the "left"/"start" and "right"/"end" frames (sized by their
 * width) beside the "center" frame.
 */
public class FrameBorderLayoutRenderer extends XhtmlLafRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    boolean rtl = isRightToLeft(context);
    String top = _getChildName(context, node, "top", null);
    String bottom = _getChildName(context, node, "bottom", null);
    String left = _getChildName(context, node, "left", rtl ? "end" : "start");
    String right = _getChildName(context, node, "right", rtl ? "start" : "end");
    boolean rows = (top != null) || (bottom != null);
    boolean cols = (left != null) || (right != null);

    boolean colFrameset = cols || !rows;
    if (rows)
      _startFrameset(context, node, "rows", top, bottom, HEIGHT_ATTR, true);
    _renderFrame(context, node, top);
    if (colFrameset)
      _startFrameset(context, node, "cols", left, right, WIDTH_ATTR, !rows);
    _renderFrame(context, node, left);
    _renderFrame(context, node, _CENTER_CHILD);
    _renderFrame(context, node, right);
    OutputMethod out = context.getOutputMethod();
    if (colFrameset)
      out.endElement("frameset");
    _renderFrame(context, node, bottom);
    if (rows)
      out.endElement("frameset");
  }

  // Starts a frameset: the sizes of the first and last frames around "*"; the outer one gets the
  // layout's ID, title, handlers and onload/onunload
  private void _startFrameset(
    RenderingContext context,
    UINode           node,
    String           attrName,
    String           first,
    String           last,
    AttributeKey     sizeKey,
    boolean          outer) throws IOException
  {
    StringBuilder sizes = new StringBuilder();
    if (first != null)
      sizes.append(_getSize(context, node, first, sizeKey)).append(',');
    sizes.append('*');
    if (last != null)
      sizes.append(',').append(_getSize(context, node, last, sizeKey));

    OutputMethod out = context.getOutputMethod();
    out.startElement("frameset");
    out.writeAttribute(attrName, sizes.toString());
    if (outer)
    {
      renderAttributes(context, node);
      renderAttribute(context, node, "onload", ON_LOAD_ATTR);
      renderAttribute(context, node, "onunload", ON_UNLOAD_ATTR);
    }
  }

  private void _renderFrame(RenderingContext context, UINode node, String name)
    throws IOException
  {
    if (name != null)
      renderNamedChild(context, node, node.getNamedChild(context, name), name);
  }

  // The size of the frame, "*" when it gives none
  private static Object _getSize(
    RenderingContext context,
    UINode           node,
    String           name,
    AttributeKey     sizeKey)
  {
    Object size = node.getNamedChild(context, name).getAttributeValue(context, sizeKey);
    return (size == null) ? "*" : size;
  }

  // The name of the rendered child: the name, else the alternative name, else null
  private static String _getChildName(
    RenderingContext context,
    UINode           node,
    String           name,
    String           alternative)
  {
    if (hasNamedChild(context, node, name))
      return name;
    return ((alternative != null) && hasNamedChild(context, node, alternative)) ?
             alternative : null;
  }

  private static final String _CENTER_CHILD = "center";
}
