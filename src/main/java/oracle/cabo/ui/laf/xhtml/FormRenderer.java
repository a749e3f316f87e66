package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.jsLibs.LibraryScriptlet;
import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.ValidaterUtils;

/**
 * Renders a form. Its inputs register their client checks (addOnSubmitValidater, and
 * addValidatedInput for the form to write them); at its end the form writes the hidden values
 * scripts asked for (FormValueRenderer.addNeededValue) and the checks, which its onsubmit
 * handler and submitForm(form, 1, ...) run.
 */
public class FormRenderer extends XhtmlLafRenderer
{
  /**
   * Adds a check of the named input of the form: on submit the validater's client validator
   * tests the input's value (not when the value is blank and skipBlank is set) and an error
   * stops the submit with its message.
   */
  public static void addOnSubmitValidater(
    RenderingContext context,
    UINode           node,
    ClientValidater  validater,
    String           formName,
    String           name,
    boolean          skipBlank)
  {
    String validation = validater.getClientValidation(context, node);
    if ((validation == null) || (formName == null) || (name == null))
      return;

    Object label = node.getAttributeValue(context, UIConstants.PROMPT_ATTR);
    if (label == null)
      label = node.getAttributeValue(context, UIConstants.SHORT_DESC_ATTR);

    _getState(context, formName).checks.add(
      "[" + ValidaterUtils.quote(name) + (skipBlank ? ",1," : ",0,") + validation + "," +
      ValidaterUtils.quote((label == null) ? name : label.toString()) + "]");
  }

  /**
   * Records that the enclosing form holds a validated input, so that it writes its checks.
   */
  public static void addValidatedInput(RenderingContext context, UINode node)
  {
    String formName = getParentFormName(context);
    if (formName != null)
      _getState(context, formName).validated = true;
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "form";
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    if (supportsScripting(context))
      XhtmlLafUtils.addLib(context, LibraryScriptlet.MARLIN_CORE);
    super.prerender(context, node);
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderAttribute(context, "name", getNodeName(context, node));

    Object method = node.getAttributeValue(context, UIConstants.METHOD_ATTR);
    renderAttribute(context, "method", (method == null) ? "post" : method);

    Object destination = node.getAttributeValue(context, UIConstants.DESTINATION_ATTR);
    if (destination == null)
      renderURIAttribute(context, "action", context.getURLEncoder().getDefaultURL());
    else
      renderEncodedURIAttribute(context, "action", destination);

    if (Boolean.TRUE.equals(node.getAttributeValue(context, UIConstants.USES_UPLOAD_ATTR)))
      renderAttribute(context, "enctype", "multipart/form-data");
    renderAttribute(context, node, "target", UIConstants.TARGET_FRAME_ATTR);

    Object onSubmit = node.getAttributeValue(context, UIConstants.ON_SUBMIT_ATTR);
    if (supportsScripting(context))
      onSubmit = XhtmlLafUtils.getChainedJS(onSubmit, "return _validateForm(this)", true);
    renderAttribute(context, "onsubmit", onSubmit);
  }

  /**
   * Writes the hidden values asked for and the checks, then closes the form.
   */
  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    Object name = getNodeName(context, node);
    String formName = (name == null) ? null : name.toString();

    Set needed = FormValueRenderer.getNeededValues(context, formName);
    if (needed != null)
    {
      for (Iterator i = needed.iterator(); i.hasNext();)
      {
        out.startElement("input");
        out.writeAttribute("type", "hidden");
        out.writeAttribute("name", i.next());
        out.writeAttribute("value", "");
        out.endElement("input");
      }
    }

    FormState state = (formName == null) ? null : _getState(context, formName);
    if ((state != null) && state.validated && !state.checks.isEmpty() &&
        supportsScripting(context))
    {
      StringBuffer script = new StringBuffer("_addValidations(");
      script.append(ValidaterUtils.quote(formName)).append(",[");
      for (int i = 0; i < state.checks.size(); i++)
        script.append((i == 0) ? "" : ",").append(state.checks.get(i));
      script.append("]);");

      out.startElement("script");
      out.writeAttribute("type", "text/javascript");
      out.writeRawText(script.toString());
      out.endElement("script");
    }

    super.postrender(context, node);
  }

  // Returns the checks of the form, made on first use
  private static FormState _getState(RenderingContext context, String formName)
  {
    Map forms = (Map) context.getProperty(UIConstants.MARLIN_NAMESPACE, _STATE_KEY);
    if (forms == null)
    {
      forms = new HashMap();
      context.setProperty(UIConstants.MARLIN_NAMESPACE, _STATE_KEY, forms);
    }
    FormState state = (FormState) forms.get(formName);
    if (state == null)
    {
      state = new FormState();
      forms.put(formName, state);
    }
    return state;
  }

  private static class FormState
  {
    List<String> checks = new ArrayList<String>();
    boolean validated;
  }

  private static final Object _STATE_KEY = "_formChecks";
}
