package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Renders a radio option.
 *
 */

public class RadioOptionRenderer extends OptionRenderer
{
  /**
   * Return the node id attribute - we'll use this for the "for" attribute,
   * if needed.
   */
  protected Object getID(
                      RenderingContext context, 
                      UINode           bean) 
  {
    // The NOT_FOUND default tells "never computed" apart from an id computed as null. Depth 0
    // reads only this node's local properties.
    Object id = context.getLocalProperty(
                  0, 
                  UIConstants.ID_ATTR,
                  BaseLafConstants.NOT_FOUND);

    // compute the id only once and stash it in the rendering context,
    // so that later calls return the same id
    if (id == BaseLafConstants.NOT_FOUND) 
    {
      // The id set on the node, if any. Labels are not checked yet.
      id = super.getID(context, bean);
      // a label needs an id to point at, so generate one if none is set
      if (id == null && _renderLabelTags(context, bean)) 
      {
        // An id is generated only when a label will point at it. Without labels a missing id stays
        // null.
        id = BaseLafUtils.generateUniqueID(context);
      }
      // Null is cached too. Every later call for this node returns the same value, so the "for"
      // written in postrender matches the id already rendered on the input.
      context.setLocalProperty(UIConstants.ID_ATTR, id);
    }

    return id;
  }

  /**
   * attributes
   */
  protected void renderAttributes(
                        RenderingContext context, 
                        UINode           bean) throws IOException
  {
    super.renderAttributes(context, bean);

    renderAttribute(context, "disabled", getDisabled(context, bean));
    renderAttribute(context, "name", getTransformedName(context, bean));
    // The type is always "radio", whatever the bean holds.
    renderAttribute(context, "type", "radio");
  }

  /**
   * attributes
   */
  protected void renderEventHandlers(
                        RenderingContext context, 
                        UINode           bean) throws IOException
  {
    super.renderEventHandlers(context, bean);

    renderAttribute(context, "onblur", getOnBlur(context, bean));
    renderAttribute(context, "onfocus", getOnFocus(context, bean));
    // These getters read rendering properties pushed by the enclosing RadioSet, not the option's
    // own attributes.
    renderAttribute(context, "onchange", getOnChange(context, bean));
  }

  /**
   * Do not render any content here.
   * The text is rendered in <code>postrender</code>.
   */
  protected void renderContent(
                        RenderingContext context, 
                        UINode           bean) throws IOException
  {
  }

  /**
   * A hook into the render workflow after child nodes have been rendered.
   * Renders the option's text, wrapped in a label if one is needed.
   */
  protected void postrender(
                        RenderingContext context, 
                        UINode           bean) throws IOException
  {
    super.postrender(context, bean);

    // This is the same test getID uses. When it holds, getID has already generated an id if the
    // node had none.
    if (_renderLabelTags(context, bean)) 
    {
      
      // get the id and register for the form element that we just rendered.
      Object id = getID(context, bean);

        // with text, render it inside a label; otherwise render
        // the short desc as a hidden label
        if (getText(context, bean) != null)
        {
          OutputMethod method = context.getOutputMethod();

          // The access key goes on the label, so the key works through the label's text.
          method.startElement("label");
          method.writeAttribute("accesskey", 
                                  bean.getAttributeValue(context, UIConstants.ACCESS_KEY_ATTR));

          if (id != null)
          {
            method.writeAttribute("for", 
                                    id);
            // Records that this id already has a visible label.
            HiddenLabelUtils.rememberLabel(
                                  context,
                                  id);
          }

          renderStyledText(context, bean, true, false);

          method.endElement("label");
        } 
        else 
        {
      // Text is null here, so _renderLabelTags passed only because a short desc exists. The short
      // desc becomes the label instead.
      FormElementRenderer.renderShortDescAsHiddenLabel(context, 
                                 bean,
                                 id);
    }

      }
      else
      {
        // no label, so render the text on its own
        renderStyledText(context, bean, true, false);
      }
    }

  /**
   * Renders only the styled text when not rendered as an element.
   */
  protected void renderAsNonElement(
                        RenderingContext context, 
                        UINode           bean) throws IOException
  {
    // Outside an element there is no input to label, so only the text is written.
    renderStyledText(context, bean);
  }
  
  /**
   * Obtain rendered name from parent <code>RadioSet</code>.
   * <p>Overrides {@link OptionRenderer#getNodeName}
   */
  protected Object getNodeName(
                           RenderingContext context, 
                           UINode           node) 
  {
    // The name is pushed by RadioSetRenderer.prerender. All options in one set share it, which
    // makes them one radio group, so only one can be chosen.
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.NAME_ATTR);
  }

  /**
   * Obtain rendered onblur from parent <code>RadioSet</code>.
   * <p>Overrides {@link OptionRenderer#getOnBlur}
   */
    
  protected Object getOnBlur(
                  RenderingContext context, 
                  UINode           bean) 
  {
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.ON_BLUR_ATTR);
  }

  /**
   * Obtain rendered onfocus from parent <code>RadioSet</code>.
   * <p>Overrides {@link OptionRenderer#getOnFocus}
   */
  protected Object getOnFocus(
                  RenderingContext context, 
                  UINode           bean) 
  {
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.ON_FOCUS_ATTR);
  }

  /**
   * Obtain rendered onchange from parent <code>RadioSet</code>.
   */
  protected Object getOnChange(
                  RenderingContext context, 
                  UINode           bean) 
  {
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.ON_CHANGE_ATTR);
  }

  /**
   * Obtain rendered onclick from parent <code>RadioSet</code>.
   * <p>Overrides {@link OptionRenderer#getOnClick}
   */
   
  protected Object getOnClick(
                    RenderingContext context, 
                    UINode           bean) 
  {
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.ON_CLICK_ATTR);
  }

  /**
   * Obtain rendered ondoubleclick from parent <code>RadioSet</code>.
   * <p>Overrides {@link OptionRenderer#getOnDoubleClick}
   */
   
  protected Object getOnDoubleClick(
                    RenderingContext context, 
                    UINode           bean) 
  {
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.ON_DOUBLE_CLICK_ATTR);
  }

  /**
   * Obtain rendered onkeydown from parent <code>RadioSet</code>.
   * <p>Overrides {@link OptionRenderer#getOnKeyDown}
   */
   
  protected Object getOnKeyDown(
                    RenderingContext context, 
                    UINode           bean) 
  {
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.ON_KEY_DOWN_ATTR);
  }

  /**
   * Obtain rendered onkeypress from parent <code>RadioSet</code>.
   * <p>Overrides {@link OptionRenderer#getOnKeyPress}
   */
   
  protected Object getOnKeyPress(
                    RenderingContext context, 
                    UINode           bean) 
  {
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.ON_KEY_PRESS_ATTR);
  }

  /**
   * Obtain rendered onkeyup from parent <code>RadioSet</code>.
   * <p>Overrides {@link OptionRenderer#getOnKeyUp}
   */
   
  protected Object getOnKeyUp(
                    RenderingContext context, 
                    UINode           bean) 
  {
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.ON_KEY_UP_ATTR);
  }

  /**
   * Obtain rendered onmousedown from parent <code>RadioSet</code>.
   * <p>Overrides {@link OptionRenderer#getOnMouseDown}
   */
   
  protected Object getOnMouseDown(
                    RenderingContext context, 
                    UINode           bean) 
  {
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.ON_MOUSE_DOWN_ATTR);
  }

  /**
   * Obtain rendered onmouseup from parent <code>RadioSet</code>.
   * <p>Overrides {@link OptionRenderer#getOnMouseUp}
   */
   
  protected Object getOnMouseUp(
                    RenderingContext context, 
                    UINode           bean) 
  {
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.ON_MOUSE_UP_ATTR);
  }

  /**
   * Obtain rendered onmouseover from parent <code>RadioSet</code>.
   * <p>Overrides {@link OptionRenderer#getOnMouseOver}
   */
   
  protected Object getOnMouseOver(
                    RenderingContext context, 
                    UINode           bean) 
  {
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.ON_MOUSE_OVER_ATTR);
  }

  /**
   * Obtain rendered onmousemove from parent <code>RadioSet</code>.
   * <p>Overrides {@link OptionRenderer#getOnMouseMove}
   */
   
  protected Object getOnMouseMove(
                    RenderingContext context, 
                    UINode           bean) 
  {
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.ON_MOUSE_MOVE_ATTR);
  }

  /**
   * Obtain rendered onmouseout from parent <code>RadioSet</code>.
   * <p>Overrides {@link OptionRenderer#getOnMouseOut}
   */
   
  protected Object getOnMouseOut(
                    RenderingContext context, 
                    UINode           bean) 
  {
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.ON_MOUSE_OUT_ATTR);
  }



  /**
   * The option renders as an input element; the "type" attribute makes it a radio button.
   */
  protected String getElementName(
                     RenderingContext context, 
                     UINode           bean)
  {
    return "input";
  }

  
  protected String getSelectedAttribute(
                          RenderingContext context, 
                          UINode           bean)
  {
    // Marks the selected option with "checked", the attribute a radio input uses.
    return "checked";
  }

  /**
   * Returns true, if a label element should be rendered for this node.
   * No label is rendered when:
   *
   * <UL><LI>neither text nor short-desc is provided
   * <LI>the node is not rendered as an element
   * <LI>in inaccessibility mode and <CODE>accessKey</CODE> not provided</ul>
   *
   * @param bean the node containing the the text
   * @param context the RenderingContext
   * @return true if a label should be rendered for this node
   */
  private boolean _renderLabelTags(
                     RenderingContext context,
                     UINode           bean)
  {
    // don't render <label> if the text & shortDesc are not provided.
    if  ((getText(context, bean) == null) &&
         (bean.getAttributeValue(context, UIConstants.SHORT_DESC_ATTR) == null) )
    {
      // With neither text nor short desc there is nothing to put in a label.
      return false;
    }
    // first we ask whether we render this as a child component or not.
    if(!renderAsElement(context, bean))
    {
      // Without an element there is no input for a label to point at.
      return false;
    }
    // when in inaccessibility mode,
    // don't render <label> if access key is not provided.
    if (BaseLafRenderer.isInaccessibleMode(context) &&
        bean.getAttributeValue(context, UIConstants.ACCESS_KEY_ATTR) == null)
    {
      // In inaccessible mode a label is kept only to carry an access key.
      return false;
    }
    return true;
  }
}
