package oracle.cabo.ui.validate;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * A validater the browser runs when the form is submitted (FormRenderer.addOnSubmitValidater).
 * <p>
 * Contract: getClientValidation returns a JavaScript expression that builds a validator object
 * of the script library MarlinCore; the object's <code>validate(value, label)</code> returns null
 * when the value is valid, else the error message. The form's validation script calls it for
 * the input's value on submit.
 */
public interface ClientValidater
{
  /**
   * Returns the JavaScript expression building the validator for the node, or null when the
   * value is not checked on the client.
   */
  public String getClientValidation(RenderingContext context, UINode node);
}
