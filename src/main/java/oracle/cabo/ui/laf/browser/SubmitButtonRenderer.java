/*
 * Renders a submit button on top of the reset button renderer: attributes come from the
 * superclass, and when the client lacks scripting a name attribute is added that packs the parent
 * form name and the button's name values into one compound name. The script call is delegated to
 * the XHTML submit button renderer.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;

///////////////////////////////////////////////////////////////////////////////

/**
 * Browser renderer for the submit button
 */
public class SubmitButtonRenderer extends ResetButtonRenderer
{

  @Override
  protected void renderAttributes(
    final RenderingContext context,
    final UINode           node
    ) throws IOException
  {
    super.renderAttributes(context, node);

    // With scripting supported, this step is skipped and no name attribute is added here.
    if (!BaseLafRenderer.supportsScripting(context))
    {
      // Without scripting, the name attribute encodes the form name
      // and the name values of this button.
      String name = XhtmlLafUtils.createCompoundName(context,
                      BaseLafRenderer.getParentFormName(context),
                      oracle.cabo.ui.laf.xhtml.SubmitButtonRenderer.getNameValues(
                                                                   context,
                                                                   node));
      context.getOutputMethod().writeAttribute("name", name);
    }
  }

  @Override
  protected String getFunctionCall(
    final RenderingContext context,
    final UINode           node,
    final String           name
    )
  {
    return oracle.cabo.ui.laf.xhtml.SubmitButtonRenderer.createJSFunctionCall(
                                                            context, node, name);
  }
}
