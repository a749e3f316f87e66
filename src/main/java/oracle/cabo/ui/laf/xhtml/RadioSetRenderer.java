package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * Renders a multiple choice form element.
 *
 */
public class RadioSetRenderer extends OptionContainerRenderer
{


  /**
   * Don't allow any style items -- these apply to the children.
   */
  protected boolean doRenderStyleAttrs(
    RenderingContext context,
    UINode           bean
    )
  {
    // The span only wraps the options. Style attributes would land on the wrapper instead of the
    // options they belong to.
    return false;
  }

  /**
   * A hook into the render workflow before child nodes have been rendered and
   * before the begin tag for the node has been written.
   */
  protected void prerender(
                     RenderingContext context, 
                     UINode           bean) throws IOException
  {
    // draw the container tags
    super.prerender(context, bean);

    // setup the selection name
    BaseLafRenderer.pushRenderingProperty(context,
                                          UIConstants.NAME_ATTR,
                                          getNodeName(context, bean));

    // make the handlers available to the child options
    BaseLafRenderer.pushAttributeAsRenderingProperty(
                                          context,
                                          bean,
                                          UIConstants.ON_CHANGE_ATTR);
    // The options read these in their own getOnBlur/getOnFocus/getOnChange, so each input gets the
    // set's handlers.
    BaseLafRenderer.pushAttributeAsRenderingProperty(
                                          context,
                                          bean,
                                          UIConstants.ON_BLUR_ATTR);
    BaseLafRenderer.pushAttributeAsRenderingProperty(
                                          context,
                                          bean,
                                          UIConstants.ON_FOCUS_ATTR);

    // the remaining handlers are only passed on for Netscape
    if (context.getAgent().getAgentApplication() == Agent.APPLICATION_NETSCAPE)
    { 
      // For other agents the options get no click, mouse or key handlers from the set. Their
      // getters then read whatever the rendering property holds without a push.
      BaseLafRenderer.pushAttributeAsRenderingProperty(
                                          context,
                                          bean,
                                          UIConstants.ON_CLICK_ATTR);
      BaseLafRenderer.pushAttributeAsRenderingProperty(
                                          context,
                                          bean,
                                          UIConstants.ON_DOUBLE_CLICK_ATTR);
      BaseLafRenderer.pushAttributeAsRenderingProperty(
                                          context,
                                          bean,
                                          UIConstants.ON_MOUSE_DOWN_ATTR);
      BaseLafRenderer.pushAttributeAsRenderingProperty(
                                          context,
                                          bean,
                                          UIConstants.ON_MOUSE_UP_ATTR);
      BaseLafRenderer.pushAttributeAsRenderingProperty(
                                          context,
                                          bean,
                                          UIConstants.ON_MOUSE_OVER_ATTR);
      BaseLafRenderer.pushAttributeAsRenderingProperty(
                                          context,
                                          bean,
                                          UIConstants.ON_MOUSE_MOVE_ATTR);
      BaseLafRenderer.pushAttributeAsRenderingProperty(
                                          context,
                                          bean,
                                          UIConstants.ON_MOUSE_OUT_ATTR);
      BaseLafRenderer.pushAttributeAsRenderingProperty(
                                          context,
                                          bean,
                                          UIConstants.ON_KEY_PRESS_ATTR);
      BaseLafRenderer.pushAttributeAsRenderingProperty(
                                          context,
                                          bean,
                                          UIConstants.ON_KEY_DOWN_ATTR);
      BaseLafRenderer.pushAttributeAsRenderingProperty(
                                          context,
                                          bean,
                                          UIConstants.ON_KEY_UP_ATTR);
    }
  }

  /**
   * A hook into the render workflow after child nodes have been rendered and
   * before the end tag for the node has been written.
   */
  protected void postrender(
                     RenderingContext context, 
                     UINode           bean) throws IOException
  {
    // pop off the handlers pushed in prerender, in reverse order
    if (context.getAgent().getAgentApplication() == Agent.APPLICATION_NETSCAPE)
    {
      // Pops run in reverse push order and under the same agent test as prerender. Popping a
      // property that was never pushed, or skipping one, would leave the stacks wrong for later
      // nodes.
      BaseLafRenderer.popRenderingProperty(context, UIConstants.ON_KEY_UP_ATTR);
      BaseLafRenderer.popRenderingProperty(context, UIConstants.ON_KEY_DOWN_ATTR);
      BaseLafRenderer.popRenderingProperty(context, UIConstants.ON_KEY_PRESS_ATTR);
      BaseLafRenderer.popRenderingProperty(context, UIConstants.ON_MOUSE_OUT_ATTR);
      BaseLafRenderer.popRenderingProperty(context, UIConstants.ON_MOUSE_MOVE_ATTR);
      BaseLafRenderer.popRenderingProperty(context, UIConstants.ON_MOUSE_OVER_ATTR);
      BaseLafRenderer.popRenderingProperty(context, UIConstants.ON_MOUSE_UP_ATTR);
      BaseLafRenderer.popRenderingProperty(context, UIConstants.ON_MOUSE_DOWN_ATTR);
      BaseLafRenderer.popRenderingProperty(context, UIConstants.ON_DOUBLE_CLICK_ATTR);
      BaseLafRenderer.popRenderingProperty(context, UIConstants.ON_CLICK_ATTR);
    }
    // These three are pushed for every agent, so they are popped unconditionally.
    BaseLafRenderer.popRenderingProperty(context, UIConstants.ON_FOCUS_ATTR);
    BaseLafRenderer.popRenderingProperty(context, UIConstants.ON_BLUR_ATTR);
    BaseLafRenderer.popRenderingProperty(context, UIConstants.ON_CHANGE_ATTR);
    // pop off the selection name
    BaseLafRenderer.popRenderingProperty(context, UIConstants.NAME_ATTR);


    // draw the container closing tags
    super.postrender(context, bean);
  }

 /**
  * the html radio input requires that there only be one chosen
  */
  protected Boolean isMultipleSelection(
                       RenderingContext context, 
                       UINode           bean )
  {
    // Radio inputs allow only one choice, so the set never reports multiple selection.
    return Boolean.FALSE;
  }

  /**
   * Render a &lt;br&gt; tag between children.
   */
  protected void renderBetweenIndexedChildren(
                       RenderingContext context,
                       UINode           node
                       ) throws IOException
  {
    // Each option goes on its own line. The break is written only between children, so none
    // follows the last one.
    OutputMethod method = context.getOutputMethod();
    method.startElement("br");
    method.endElement("br");
  }

  /**
   * @return null since not supported
   */
  protected Object getOnChange (
                     RenderingContext context, 
                     UINode           bean) throws IOException
  {
    // The span itself gets no onchange. The value pushed in prerender is read from the bean
    // attribute, not from this method, so the options still receive it.
    return null;
  }

  /**
   * Render as a <code>span</code> element.
   */
  protected String getElementName(
    RenderingContext context,
    UINode           bean
    )
  {
    // A span is an inline wrapper with no form meaning of its own.
    return "span";
  }

}
