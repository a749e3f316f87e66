package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Renders a check box: the input, then its text in a label for it. Read only, only the text is
 * written.
 */
public class CheckBoxRenderer extends FormElementRenderer
{
  /**
   * True when the box is checked: its checked attribute, else its selected attribute.
   */
  protected boolean isChecked(RenderingContext context, UINode node)
  {
    Object checked = node.getAttributeValue(context, UIConstants.CHECKED_ATTR);
    if (checked == null)
      checked = node.getAttributeValue(context, UIConstants.SELECTED_ATTR);
    return Boolean.TRUE.equals(checked) || "true".equals(checked);
  }

  /**
   * The input type.
   */
  protected String getInputType()
  {
    return "checkbox";
  }

  /**
   * The ID; one is made when the text needs a label pointing at the input.
   */
  protected Object getID(RenderingContext context, UINode node)
  {
    Object id = context.getLocalProperty(0, UIConstants.ID_ATTR, NOT_FOUND);
    if (id == NOT_FOUND)
    {
      id = super.getID(context, node);
      if ((id == null) && (getText(context, node) != null))
        id = BaseLafUtils.generateUniqueID(context);
      context.setLocalProperty(UIConstants.ID_ATTR, id);
    }
    return id;
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "input";
  }

  protected boolean doRenderStyleAttrs(RenderingContext context, UINode node)
  {
    return false;
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    addValidaters(context, node, getTransformedName(context, node));
    super.prerender(context, node);
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderAttribute(context, "type", getInputType());
    renderAttribute(context, node, "value", UIConstants.VALUE_ATTR);
    if (isChecked(context, node))
      renderAttribute(context, "checked", Boolean.TRUE);
  }

  protected void renderEventHandlers(RenderingContext context, UINode node) throws IOException
  {
    super.renderEventHandlers(context, node);
    renderAttribute(context, node, "onchange", UIConstants.ON_CHANGE_ATTR);
  }

  protected void renderContent(RenderingContext context, UINode node)
  {
  }

  /**
   * Closes the input, then writes the text in a label for it.
   */
  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    super.postrender(context, node);
    if (getText(context, node) == null)
      return;

    Object id = getID(context, node);
    OutputMethod out = context.getOutputMethod();
    out.startElement("label");
    renderAttribute(context, "for", id);
    renderAttribute(context, node, "accesskey", UIConstants.ACCESS_KEY_ATTR);
    HiddenLabelUtils.rememberLabel(context, id);
    renderStyledText(context, node, true, false);
    out.endElement("label");
  }

  protected void renderAsNonElement(RenderingContext context, UINode node) throws IOException
  {
    renderStyledText(context, node, true, false);
  }
}
