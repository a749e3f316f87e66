package oracle.cabo.ui.laf.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * Renderer for reset buttons.  Sets the "type" to "reset" and, when
 * scripting is supported, resets the form through its "reset" method.
 *
 */

public class ResetButtonRenderer extends ButtonRenderer
{
   /**
    * Forces use of buttons instead of inline images.
    */
  protected boolean useButtonTags(RenderingContext context)
  {
    // Button tags are always used, even where inline images could be.
    return true;
  }

   /**
    * Renders "reset" as the button type.
    */
   protected String getButtonType()
   {
     return "reset";
   }

  /**
   * Overridden to use form.reset instead of the HTML reset,
   * chained after any client onclick.
   */
  protected Object getOnClick(RenderingContext context, UINode node)
  {
    // With scripting, the reset goes through the form's script method instead of the plain HTML
    // reset.
    if  (BaseLafRenderer.
                    supportsScripting(context))
    {
      // get the name at runtime
      Object nameVal = node.getAttributeValue(context, UIConstants.FORM_NAME_ATTR);

      // With no explicit form name, the enclosing form is used.
      if(nameVal == null)
              nameVal = BaseLafRenderer.getParentFormName(context);

      if(nameVal != null)
      {
        String jsCall = getFunctionCall(context, node, nameVal.toString());

        // The client's onclick runs first. The trailing "return false" stops the browser's own
        // reset from also running.
        return XhtmlLafUtils.getChainedJS(getClientOnClick(context, node),
          jsCall, true);
      }
      // If no form name is found, no onclick is rendered at all, not even the client's.
      return null;
    }

    // no scripting, call our parent
    return super.getOnClick(context, node);
  }

  /**
   * Override this method to return the javascript (on click)
   * function call to be associated with an element.
   * @param context The rendering context
   * @param bean The bean for the element you are generating script for.
   * @param formName The name of the form to reset.
   */
  protected String getFunctionCall(
                     RenderingContext context,
                     UINode            bean,
                     String           formName)
  {
    // 9 is the length of "document." and 21 is the length of ".reset();return false". For form
    // "f1" that gives "document.f1.reset();return false", 32 characters.
    StringBuffer sb = new StringBuffer(9 + formName.length() + 21);
    sb.append("document.");
    sb.append(formName);
    sb.append(".reset();return false");
    return sb.toString();
  }
}
