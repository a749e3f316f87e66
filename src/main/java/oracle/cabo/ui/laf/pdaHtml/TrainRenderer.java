package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * Renderer for the train on PDAs: too narrow for every step, it shows a "Previous" link to the
 * step before the selected one, "Step 2 of 5: " with the selected step's text, and a "More" link
 * to the step after it. A neighbour gets a link only when it has a destination and is not
 * disabled.
 */
public class TrainRenderer extends XhtmlLafRenderer implements UIConstants
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "span";
  }

  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    Object styleClass = super.getStyleClass(context, node);
    return (styleClass != null) ? styleClass : "OraTrain";
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    int count = node.getIndexedChildCount(context);
    if (count == 0)
      return;
    int selected = Math.min(count - 1, Math.max(0, getResolvedSelectedIndex(context, node)));

    OutputMethod out = context.getOutputMethod();
    UINode step = node.getIndexedChild(context, selected);
    Object text = step.getAttributeValue(context, TEXT_ATTR);

    _renderLink(context, node, selected - 1, true);
    out.writeText(formatString(context, getTranslatedString(context, "NAVBAR_SINGLE_FORMAT"),
                               new Object[]{ getTranslatedString(context, "NAVBAR_STEP_TEXT"),
                                             getInteger(selected + 1),
                                             getTranslatedString(context, "NAVBAR_OF_TEXT"),
                                             getInteger(count) }));
    out.writeText(": ");
    out.startElement("span");
    renderStyleClassAttribute(context, "OraTrainActive");
    renderAttribute(context, "title", _getStepDesc(context, "TRAIN_ACTIVE_TEXT", text));
    if (text != null)
      out.writeText(text.toString());
    out.endElement("span");
    _renderLink(context, node, selected + 1, false);
  }

  // A link to the step at the index, when there is one to follow
  private void _renderLink(
    RenderingContext context,
    UINode           node,
    int              index,
    boolean          isPrevious) throws IOException
  {
    if ((index < 0) || (index >= node.getIndexedChildCount(context)))
      return;
    UINode step = node.getIndexedChild(context, index);
    Object destination = step.getAttributeValue(context, DESTINATION_ATTR);
    if ((destination == null) ||
        getBooleanAttributeValue(context, step, DISABLED_ATTR, Boolean.FALSE))
      return;

    OutputMethod out = context.getOutputMethod();
    if (!isPrevious)
      out.writeText(" ");
    out.startElement("a");
    renderEncodedURIAttribute(context, "href", destination);
    renderAttribute(context, "title",
      _getStepDesc(context, isPrevious ? "TRAIN_VISITED_TEXT" : "TRAIN_NEXT_TEXT",
                   step.getAttributeValue(context, TEXT_ATTR)));
    renderStyleClassAttribute(context, "OraLinkText");
    renderPossiblyFormattedText(context, getTranslatedValue(
      context, isPrevious ? "TRAIN_PREVIOUS_TEXT" : "TRAIN_MORE_TEXT"));
    out.endElement("a");
    if (isPrevious)
      out.writeText(" ");
  }

  private static String _getStepDesc(RenderingContext context, String key, Object text)
  {
    return formatString(context, getTranslatedString(context, key), new Object[]{ text });
  }
}
