/*
 * prerender looks up the message type's index once, and that index picks the entry of each of the
 * three parallel arrays: title key, icon and styles. The icon, the title span and the message div
 * come first, ahead of the children. renderContent opens a ul only when some child will render,
 * and renderIndexedChild wraps each child in li.
 */
package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * Renderer for the message box on PDAs: the type's icon and title (the text attribute, else the
 * type's name), the message, then the children as a list. messageType is "error", "warning",
 * "confirmation" or anything else for information.
 */
public class MessageBoxRenderer extends XhtmlLafRenderer implements UIConstants
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "div";
  }

  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    Object styleClass = super.getStyleClass(context, node);
    // An explicit style class wins; "OraMessageBox" is used only when none is set.
    return (styleClass != null) ? styleClass : "OraMessageBox";
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    super.prerender(context, node);

    Object type = node.getAttributeValue(context, MESSAGE_TYPE_ATTR);
    // Scans from the last type down to index 1 and stops at 0 when nothing matches. So "warning"
    // gives 2, "confirmation" gives 3, and null, "info" or any unknown value gives 0, the
    // information entry.
    int i = _TYPES.length - 1;
    while ((i > 0) && !_TYPES[i].equals(type))
      i--;
    // Only the error type switches the heading and message to the error styles.
    boolean error = (i == 1);

    OutputMethod out = context.getOutputMethod();
    Object title = node.getAttributeValue(context, TEXT_ATTR);
    Object typeName = getTranslatedValue(context, _TITLE_KEYS[i]);
    // With no icon URI the img is left out, but the title is still written.
    String icon = getColorizedIconURI(context, _ICON_KEYS[i]);
    if (icon != null)
    {
      out.startElement("img");
      out.writeURIAttribute("src", icon);
      renderAltAndTooltipForImage(context, typeName);
      out.endElement("img");
    }
    out.startElement("span");
    renderStyleClassAttribute(context, error ? "OraErrorHeader" : "OraHeader");
    // The text attribute replaces the translated type name as the title, while the icon's alt text
    // still uses the type name.
    renderPossiblyFormattedText(context, (title != null) ? title : typeName);
    out.endElement("span");

    Object message = node.getAttributeValue(context, MESSAGE_ATTR);
    if (message != null)
    {
      out.startElement("div");
      renderStyleClassAttribute(context, error ? "OraErrorText" : "OraTipText");
      renderPossiblyFormattedText(context, message);
      out.endElement("div");
    }
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    // Searching from -1 finds the first child that will render, and -1 means none, so no empty ul
    // is written.
    if (getNextRenderedChildIndex(context, node, -1) == -1)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("ul");
    super.renderContent(context, node);
    out.endElement("ul");
  }

  protected void renderIndexedChild(
    RenderingContext context,
    UINode           node,
    int              index,
    int              prevIndex,
    int              nextIndex,
    int              renderedCount) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("li");
    // The three-argument overload renders the child itself; this override only adds the li around
    // it.
    renderIndexedChild(context, node, index);
    out.endElement("li");
  }

  // information (the default) first, then the types by name, in the order of the keys below
  private static final String[] _TYPES = { "info", "error", "warning", "confirmation" };
  /**
   * Indexed by the same position as _TYPES, so reordering any one of these arrays pairs a type
   * with another type's title or icon.
   */
  private static final String[] _TITLE_KEYS =
  {
    "INFORMATION_MESSAGE_TEXT", "ERROR_MESSAGE_TEXT", "WARNING_MESSAGE_TEXT",
    "CONFIRMATION_MESSAGE_TEXT"
  };
  private static final IconKey[] _ICON_KEYS =
  {
    INFO_ICON_KEY, ERROR_ICON_KEY, WARNING_ICON_KEY, CONFIRMATION_ICON_KEY
  };
}
