/*
 * Adapts the inherited XHTML navigation bar to the browser look and feel. It returns fixed icon
 * keys for the disabled previous and next controls. It takes the single-item buttons built by the
 * superclass and sets one of two private rounding attributes to false on each. It also puts a 5 by
 * 1 spacer between items and asks for a form only when the client is Netscape.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;

/**
 * NavigationBarRenderer for the browser look and feel.
 */
public class NavigationBarRenderer
  extends oracle.cabo.ui.laf.xhtml.NavigationBarRenderer
{
  protected IconKey getDisabledPrevIconKey(RenderingContext context)
  {
    return XhtmlLafConstants.NAVIGATION_BAR_PREV_DISABLED_ICON_KEY;
  }

  protected IconKey getDisabledNextIconKey(RenderingContext context)
  {
    return XhtmlLafConstants.NAVIGATION_BAR_NEXT_DISABLED_ICON_KEY;
  }



  protected MutableUINode createSingleItemURLButton(RenderingContext context,
                                                    boolean getStart,
                                                    Object defaultAction,
                                                    String destination)
  {
    // The superclass builds the button, and this override only changes an attribute on the node it
    // returns.
    MutableUINode o = super.createSingleItemURLButton(context,
                                       getStart, defaultAction,
                                       destination);
    // A start button gets false for its end-rounding attribute, and any other button gets false
    // for its start-rounding attribute, so exactly one of the two is set on each node.
    if (getStart)
      o.setAttributeValue(_END_ROUNDED_ATTR, Boolean.FALSE);
     else
      o.setAttributeValue(_START_ROUNDED_ATTR, Boolean.FALSE);

    return o;
  }
  protected MutableUINode createSingleItemSubmitButton(RenderingContext context,
                                                       boolean getStart,
                                                       Object defaultAction,
                                                       String command)
  {
    MutableUINode o = super.createSingleItemSubmitButton(context,
                                          getStart,
                                          defaultAction,
                                          command);
    if (getStart)
      o.setAttributeValue(_END_ROUNDED_ATTR, Boolean.FALSE);
     else
      o.setAttributeValue(_START_ROUNDED_ATTR, Boolean.FALSE);

    return o;
  }



  protected void renderItemSpacer(RenderingContext context)
    throws IOException
  {
    // The spacer is 5 wide and 1 high.
    renderSpacer(context, 5, 1);
  }

  protected boolean requiresForm(RenderingContext context)
  {
    // The answer depends only on the client: true for Netscape and false for every other browser.
    return HtmlLafRenderer.isNetscape(context);
  }


  /**
   * Both keys are looked up once by name through BaseLafRenderer and shared by the URL and submit
   * button overrides.
   */
  private static final AttributeKey _END_ROUNDED_ATTR =
    BaseLafRenderer.getAttributeKey("_endRounded");
  private static final AttributeKey _START_ROUNDED_ATTR =
    BaseLafRenderer.getAttributeKey("_startRounded");
}
