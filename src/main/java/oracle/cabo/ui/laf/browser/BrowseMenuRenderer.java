/*
 * Renders a browse menu by substituting one composite tree built when the class loads. Per-node
 * values are bound at render time through RootAttributeBoundValue, and named children are pulled
 * in with ContextPoppingUINode. The tree is a stack of the "location" child and a flow holding a
 * script and a title header. That header nests the description and content link, then category and
 * item headers, each shown only when its named child is rendered. The script, rendered only when
 * the form-submitted attribute is set, defines a JavaScript function that submits the enclosing
 * form with browse event parameters.
 */
package oracle.cabo.ui.laf.browser;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;
import oracle.cabo.ui.data.bind.StringExistsBoundValue;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.laf.xhtml.FormValueRenderer;

public class BrowseMenuRenderer extends UINodeRenderer implements UIConstants
{
  protected UINode getRenderingUINode(
    RenderingContext context,
    UINode           node
    )
  {
    // All nodes share this one tree, so it must hold no per-node state. Every varying value comes
    // from bound values read during rendering.
    return _INSTANCE;
  }


  private static UINode _createCompositeUINode()
  {
    // Translation keys for the default titles, used when the title, category title or item title
    // attribute is unset.
    final String titleText          = "BROWSE_MENU_TITLE";
    final String categoryTitleText  = "BROWSE_MENU_CATEGORY_TITLE";
    final String itemTitleText      = "BROWSE_MENU_ITEM_TITLE";


    StackLayoutBean  layout = new StackLayoutBean();
    // A 1-by-20 spacer is placed between each stacked child.
    layout.setSeparator(new SpacerBean(1, 20));
    layout.setAttributeValue(
      ID_ATTR,
      RootAttributeBoundValue.getBoundValue(ID_ATTR));

    // fetch location information, for script
    layout.addIndexedChild(ContextPoppingUINode.getUINode("location"));

    BaseMutableUINode flow = new FlowLayoutBean();
    BaseMutableUINode header = new HeaderBean();

    // create the header text
    DefaultingBoundValue title =
      new DefaultingBoundValue(
              RootAttributeBoundValue.getBoundValue(TITLE_ATTR),
              new LafTranslatedBoundValue(titleText));
    header.setAttributeValue(TEXT_ATTR, title);


    // create client target script
    BaseMutableUINode script = new ScriptBean();
    // Builds its script text only at render time, from the parent context.
    ScriptBoundValue scriptBoundValue = new ScriptBoundValue();

    script.setAttributeValue(TEXT_ATTR, scriptBoundValue);
    // rendered defaults to false when the form-submitted attribute is unset
    script.setAttributeValue(
      RENDERED_ATTR,
      new DefaultingBoundValue(
              RootAttributeBoundValue.getBoundValue(FORM_SUBMITTED_ATTR),
              Boolean.FALSE));
    flow.addIndexedChild(script);

    flow.addIndexedChild(header);
    layout.addIndexedChild(flow);

    // The variable now points at a second flow, which goes inside the header. The first flow is
    // already added to the layout.
    flow = new FlowLayoutBean();

    BaseMutableUINode  indexLayout = new StackLayoutBean();

    header.addIndexedChild(flow);

    // The instruction text appears only when the long description attribute holds a string.
    StringExistsBoundValue  longDescPresent =
      new StringExistsBoundValue(
        RootAttributeBoundValue.getBoundValue(LONG_DESC_ATTR));

    BoundValue             contentLinkRendered =
      BaseLafUtils.createIsRenderedBoundValue("contentLink");

    StyledTextBean         text = new StyledTextBean();
    text.setStyleClass("OraInstructionText");

    text.setAttributeValue(
      TEXT_ATTR,
      RootAttributeBoundValue.getBoundValue(LONG_DESC_ATTR));
    text.setAttributeValue(RENDERED_ATTR, longDescPresent);
    indexLayout.addIndexedChild(text);

    indexLayout.addIndexedChild(ContextPoppingUINode.getUINode("contentLink"));
    indexLayout.addIndexedChild(new SpacerBean(1,1));

    flow.addIndexedChild(indexLayout);

    // the category and item headers are nested in the title header
    BaseMutableUINode categoryHeader = new HeaderBean();
    header.addIndexedChild(categoryHeader);
    // The title variable is reused for the category header's own defaulted title.
    title =
      new DefaultingBoundValue(
              RootAttributeBoundValue.getBoundValue(CATEGORY_TITLE_ATTR),
              new LafTranslatedBoundValue(categoryTitleText));
    categoryHeader.setAttributeValue(TEXT_ATTR, title);
    // The category header and its contents are skipped unless the "categories" child is rendered.
    // The item header below follows the same rule for "items".
    categoryHeader.setAttributeValue(
      RENDERED_ATTR,
      BaseLafUtils.createIsRenderedBoundValue("categories"));
    categoryHeader.addIndexedChild(ContextPoppingUINode.getUINode("categories"));

    BaseMutableUINode itemHeader = new HeaderBean();
    header.addIndexedChild(itemHeader);

    title =
      new DefaultingBoundValue(
              RootAttributeBoundValue.getBoundValue(ITEM_TITLE_ATTR),
              new LafTranslatedBoundValue(itemTitleText));
    itemHeader.setAttributeValue(TEXT_ATTR, title);
    itemHeader.setAttributeValue(
      RENDERED_ATTR,
      BaseLafUtils.createIsRenderedBoundValue("items"));
    itemHeader.addIndexedChild(ContextPoppingUINode.getUINode("items"));

    return layout;
  }

  //- - - - - - - - - - -  -  -  -  -  -  -  -  -  -  -  -  -  -  -  -  -

  private static final UINode _INSTANCE = _createCompositeUINode();

  //- - - - - - - - - - -  -  -  -  -  -  -  -  -  -  -  -  -  -  -  -  -

  /**
   * Produces the _submitBrowseMenu script for the enclosing form.
   */
  private static class ScriptBoundValue implements BoundValue
  {
    public ScriptBoundValue()
    {
    }

    public Object getValue(RenderingContext context)
    {
      // need to 'come up' a level
      RenderingContext ctx = context.getParentContext();
      // Stays empty when there is no parent context, no ancestor, or no submitting form, so the
      // script body is empty in those cases.
      String           value = "";

      if (ctx != null)
      {
        URLEncoder urlEncoder = ctx.getURLEncoder();

        // The ancestor node in the parent context is where the form name and the unvalidated flag
        // are read from.
        UINode       ancestorNode = ctx.getAncestorNode(0);

        if (ancestorNode != null)
        {
          final String EVENT_PARAM_NAME    = "event";
          final String EVENT_PARAM_VALUE   = "browse";

          final String SOURCE_PARAM_NAME   = "source";
          final String LOCATION_PARAM_NAME = "location";

          String encEvent    =
            urlEncoder.encodeParameter(EVENT_PARAM_NAME);

          String encSource   =
            urlEncoder.encodeParameter(SOURCE_PARAM_NAME);

          String encLocation = urlEncoder.encodeParameter(LOCATION_PARAM_NAME);

          String formName = BaseLafUtils.getSubmitFormName(ctx, ancestorNode);

          if (formName != null)
          {
            // Validation is on unless the attribute is exactly Boolean.TRUE, so null or any other
            // value means validate.
            final boolean validate =
                !Boolean.TRUE.equals(
                  ancestorNode.getAttributeValue(ctx, UNVALIDATED_ATTR));

            StringBuffer    buff = new StringBuffer();

            // If the encoder leaves names unchanged, the result is: function
            // _submitBrowseMenu(formName, sourceValue, stateValue) {return submitForm(formName, 1,
            // {event:'browse',source:sourceValue,location:stateValue});}
            buff.append("function _submitBrowseMenu(formName, sourceValue, stateValue) {return submitForm(formName, ");
            buff.append(validate ? '1' : '0');
            buff.append(", {");
            buff.append(encEvent)   .append(":'").append(EVENT_PARAM_VALUE).append("',");
            buff.append(encSource)  .append(":sourceValue,");
            buff.append(encLocation).append(":stateValue");
            buff.append("});}");

            // Records the three encoded parameter names as needed values of the named form,
            // matching the keys used in the script.
            FormValueRenderer.addNeededValue(
              ctx,
              formName,
              encEvent,
              encSource,
              encLocation,
              null);

            value = buff.toString();
          }
          // no else, if no form, just return empty
        }
      }

      return value;
    }
  }

}
