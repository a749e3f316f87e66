package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;

public class ResetButtonRenderer extends ButtonRenderer
{
  // Need to override this:
  // - If advanced rendering is false...
  //    - If a parent form is found, render a <input type=button>
  //      element.
  //    - Else fall back to the superclass rendering.
  // - Otherwise if advanced rendering is true, render a <button>
  //   element of type button.
  protected void renderAltContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // Without advanced buttons, a real button can be written only inside a form. Otherwise the
    // superclass rendering is used.
    if (!XhtmlLafRenderer.supportsAdvancedButtons(context))
    {
      if (BaseLafRenderer.getParentFormName(context) == null)
      {
        // We have no form.  We can't make a reset button out of this.
        super.renderAltContent(context, node);
      }
      else
      {
        // We have a form.  Render a plain button
        out.startElement("input");
        renderAttributes(context, node);
        // Rendered as type "button", not "reset", so the reset happens through the onclick script.
        renderAttribute(context, "type", "button");
        renderAttribute(context, node, "disabled", UIConstants.DISABLED_ATTR);
        renderAttribute(context, "value", getText(context, node));
        out.endElement("input");
      }
    }
    else // It's advanced rendering
    {
      out.startElement("button");
      renderAttributes(context, node);
      renderAttribute(context, "type", "button");
      renderAttribute(context, node, "disabled", UIConstants.DISABLED_ATTR);
      renderAttribute(context, node, "accesskey", UIConstants.ACCESS_KEY_ATTR);
      // And the label
      renderAccessKeyText(context, node, getText(context, node),"u");
      out.endElement("button");
    }
  }

  /**
   * "#" keeps the link on the current page.
   */
  protected Object getDestination(
    RenderingContext context,
    UINode           node)
  {
    // A reset button will always use the current page as the destination.
    return "#";
  }

  /**
   * An explicit form name attribute takes precedence over the enclosing form.
   */
  protected Object getOnClick(
    RenderingContext context,
    UINode            node)
  {
    // Get stored off form name.
    Object formName = node.getAttributeValue(context,
                                             UIConstants.FORM_NAME_ATTR);
    if(formName == null)
    {
      //if the form wasn't specified, then attempt to find a form in the
      //hierarchy
      formName = BaseLafRenderer.getParentFormName(context);
    }

    if(formName != null)
    {
      //chain reset function with onClick js
      String funcCall = getFunctionCall(context,
                                        node,
                                        formName.toString());

      // The reset call is chained with the superclass onclick. The call ends with "return false".
      return
        XhtmlLafUtils.getChainedJS(super.getOnClick(context, node),
                                   funcCall, true);
    }   
    else
    {
      //no form found
      return null;
    }
  }

  protected String getFunctionCall(
    RenderingContext  context,
    UINode            node,
    String            formName)
  {
    // Exact length: for form "f1" the result is "document.f1.reset();return false", 9 + 2 + 21 =
    // 32 characters.
    StringBuffer buffer = new StringBuffer(_DOCUMENT_QUOTES_LENGTH +
                                           formName.length() +
                                           _FUNCTION_OFFSETS_LENGTH);

    buffer.append(_DOCUMENT).
           append(formName).
           append(_FUNCTION_CALL_END);

    return buffer.toString();
  }

  private static final String _DOCUMENT          = "document.";
  private static final int    _DOCUMENT_QUOTES_LENGTH  = _DOCUMENT.length();

  private static final String _FUNCTION_CALL_END = ".reset();return false";
  private static final int    _FUNCTION_OFFSETS_LENGTH  = _FUNCTION_CALL_END.length();
}
