/*
 * Adapts the XHTML list-of-values field for PDA pages by replacing its icon with a submit button
 * labeled from LOV_BUTTON_TEXT. prerender reads the enclosing field's id or name and its
 * destination from the parent context's nearest ancestor. It stores them, with an lov event and
 * pre type, as a name/value array under a private context key that the button's name-values
 * attribute reads when it renders.
 */
package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;

/**
 * Renderer for LovFieldBean
 *
 */
public class LovFieldRenderer
  extends oracle.cabo.ui.laf.xhtml.LovFieldRenderer
{
  protected MutableUINode createIconUINode()
  {
    SubmitButtonBean button = new SubmitButtonBean();
    button.setTextBinding(
           new LafTranslatedBoundValue("LOV_BUTTON_TEXT"));
    button.setAttributeValue(UIConstants.NAME_VALUES_ATTR, 
                new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/ui",
                                              _NAME_VALUES_PROPERTY));
    return button;
  }

  protected MutableUINode createSpacerUINode()
  {
    return new SpacerBean(1, 1);
  }

  protected void prerender(RenderingContext context, UINode node)
    throws IOException
  {
    // Setup the names values attribute
    URLEncoder encoder = context.getURLEncoder();

    String eventParam = encoder.encodeParameter("event");
    String typeParam = encoder.encodeParameter("type");
    String sourceParam = encoder.encodeParameter(
                                 "source");
    String uriParam = encoder.encodeParameter(
                                 "uri");


    // This method only prepares the array; it writes nothing to the output and calls no superclass
    // prerender.
    RenderingContext parentContext = context.getParentContext();
    UINode grandparent = parentContext.getAncestorNode(0);
    Object source = grandparent.getAttributeValue(parentContext,
                                 UIConstants.ID_ATTR);
    // The id is preferred as the source; the name is used only when no id is set, and with neither
    // the source is the empty string.
    if (source == null)
    {
      source = grandparent.getAttributeValue(parentContext, UIConstants.NAME_ATTR);
    }
    String sourceStr = "";
    if (source != null)
    {
      sourceStr = source.toString();
    }

    Object dest = grandparent.getAttributeValue(parentContext,
                                 UIConstants.DESTINATION_ATTR);
    // A missing destination becomes the empty string, sent as the uri value.
    String destStr = "";
    if (dest != null)
    {
      destStr = dest.toString();
    }

    // Save this in the context for use as the name-values property
    String nameValues[] =
    {
      eventParam, "lov",
      typeParam, "pre",
      sourceParam, sourceStr,
      uriParam, destStr
    };

    // Stored under this class's own key, apart from the date field's array, and overwritten by
    // each LOV field rendered.
    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        _NAME_VALUES_PROPERTY, nameValues);
  }

  // key of the name-values property in the rendering context
  private static final Object _NAME_VALUES_PROPERTY = new Object();

}
