package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.NonEmptyValidater;

/**
 * Base renderer of form controls: the control element with its name, disabled state and focus
 * handlers, or, when read only (or disabled on a client without disabled controls), the
 * renderAsNonElement form.
 */
public class FormElementRenderer extends XhtmlLafRenderer
{
  /**
   * Writes a label for the ID that only screen readers see, holding the short description,
   * unless the element already has a label.
   */
  public static void renderShortDescAsHiddenLabel(
    RenderingContext context,
    UINode           node,
    Object           id) throws IOException
  {
    Object shortDesc = node.getAttributeValue(context, UIConstants.SHORT_DESC_ATTR);
    if ((id == null) || (shortDesc == null) || isInaccessibleMode(context) ||
        HiddenLabelUtils.isLabelRemembered(context, id))
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("label");
    out.writeAttribute("for", id);
    out.writeAttribute("style", "position:absolute;left:-10000px;width:1px;overflow:hidden");
    out.writeText(shortDesc.toString());
    out.endElement("label");
  }

  public void render(RenderingContext context, UINode node) throws IOException
  {
    if (renderAsElement(context, node))
      super.render(context, node);
    else
      renderAsNonElement(context, node);
  }

  /**
   * True unless the node is read only, or disabled on a client without disabled controls.
   */
  protected boolean renderAsElement(RenderingContext context, UINode node)
  {
    return !Boolean.TRUE.equals(getReadOnly(context, node)) &&
           (supportsDisabledFormElements(context) ||
            !Boolean.TRUE.equals(getDisabled(context, node)));
  }

  protected Boolean getReadOnly(RenderingContext context, UINode node)
  {
    return _getBoolean(node.getAttributeValue(context, UIConstants.READ_ONLY_ATTR));
  }

  protected Boolean getDisabled(RenderingContext context, UINode node)
  {
    return _getBoolean(node.getAttributeValue(context, UIConstants.DISABLED_ATTR));
  }

  protected Object getOnBlur(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.ON_BLUR_ATTR);
  }

  protected Object getOnFocus(RenderingContext context, UINode node)
  {
    return node.getAttributeValue(context, UIConstants.ON_FOCUS_ATTR);
  }

  /**
   * Adds the name (transformed inside tables; not on a span grouping controls) and the disabled
   * state.
   */
  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    if (!"span".equals(getElementName(context, node)))
      renderAttribute(context, "name", getTransformedName(context, node));
    if (Boolean.TRUE.equals(getDisabled(context, node)))
      renderAttribute(context, "disabled", Boolean.TRUE);
  }

  protected void renderEventHandlers(RenderingContext context, UINode node) throws IOException
  {
    super.renderEventHandlers(context, node);
    renderAttribute(context, "onblur", getOnBlur(context, node));
    renderAttribute(context, "onfocus", getOnFocus(context, node));
  }

  /**
   * Closes the element, then writes the hidden label of its short description.
   */
  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    super.postrender(context, node);
    renderShortDescAsHiddenLabel(context, node, getID(context, node));
  }

  /**
   * Registers the node's checks, under the input name, with the enclosing form: its "required"
   * value ("yes" adds a non-empty check) and its onSubmitValidater (a ClientValidater; blank
   * values skip it).
   */
  public static void addValidaters(
    RenderingContext context,
    UINode           node,
    Object           name)
  {
    String formName = getParentFormName(context);
    if ((name == null) || (formName == null))
      return;

    boolean validated = false;
    if ("yes".equals(node.getAttributeValue(context, UIConstants.REQUIRED_ATTR)))
    {
      FormRenderer.addOnSubmitValidater(context, node, NonEmptyValidater.getNonEmptyValidater(),
                                        formName, name.toString(), false);
      validated = true;
    }
    Object validater = node.getAttributeValue(context, UIConstants.ON_SUBMIT_VALIDATER_ATTR);
    if (validater instanceof ClientValidater)
    {
      FormRenderer.addOnSubmitValidater(context, node, (ClientValidater) validater,
                                        formName, name.toString(), true);
      validated = true;
    }
    if (validated)
      FormRenderer.addValidatedInput(context, node);
  }

  private static Boolean _getBoolean(Object value)
  {
    if (value instanceof Boolean)
      return (Boolean) value;
    return (value == null) ? null : Boolean.valueOf(value.toString());
  }
}
