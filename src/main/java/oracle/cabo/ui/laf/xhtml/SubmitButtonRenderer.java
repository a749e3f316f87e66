package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Renders a submit button. With scripting it submits through submitForm, validating unless
 * unvalidated, sending its nameValues and "source" (its name); without scripting its name
 * carries them.
 */
public class SubmitButtonRenderer extends ResetButtonRenderer
{
  /**
   * Returns the name/value pairs the button submits: its nameValues, then "source" and its name.
   */
  public static String[] getNameValues(RenderingContext context, UINode node)
  {
    Object nameValues = node.getAttributeValue(context, UIConstants.NAME_VALUES_ATTR);
    String[] pairs = (nameValues instanceof String[]) ? (String[]) nameValues : new String[0];
    Object name = node.getAttributeValue(context, UIConstants.NAME_ATTR);
    if (name == null)
      return pairs;

    String[] all = new String[pairs.length + 2];
    System.arraycopy(pairs, 0, all, 0, pairs.length);
    all[pairs.length] = "source";
    all[pairs.length + 1] = name.toString();
    return all;
  }

  /**
   * Returns the onclick call submitting the form: "return submitForm('f',1,{...})".
   */
  public static String createJSFunctionCall(
    RenderingContext context,
    UINode           node,
    String           formName)
  {
    boolean validate = !Boolean.TRUE.equals(
      node.getAttributeValue(context, UIConstants.UNVALIDATED_ATTR));
    String params = XhtmlLafUtils.encodeJSEventObject(context, formName,
                                                      getNameValues(context, node));
    return "return submitForm('" + formName + "'," + (validate ? "1" : "0") +
           ((params == null) ? "" : "," + params) + ")";
  }

  protected String getButtonType()
  {
    return "submit";
  }

  protected String getFunctionCall(RenderingContext context, UINode node, String formName)
  {
    return createJSFunctionCall(context, node, formName);
  }

  /**
   * Without scripting the name holds the name/value pairs.
   */
  protected Object getNodeName(RenderingContext context, UINode node)
  {
    if (supportsScripting(context))
      return super.getNodeName(context, node);
    return XhtmlLafUtils.createCompoundName(context, getParentFormName(context),
                                            getNameValues(context, node));
  }
}
