/*
 * Builds the shared state that option children read while a container of options renders. The
 * container's style class, selection, selected value, selected index, disabled, read-only and
 * multiple-selection settings are pushed as rendering properties before its children render and
 * popped afterward. prerender pushes them, postrender pops them, and renderAsNonElement wraps the
 * superclass call in the same push/pop pair. A selected-count property is pushed as null so
 * options can count how many of them end up selected. When the required attribute is "yes",
 * prerender also attaches a non-empty validater to the enclosing form.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.state.Selection;
import oracle.cabo.ui.validate.NonEmptyValidater;

/**
 * Renderer for options containers
 */
public abstract class OptionContainerRenderer extends FormElementRenderer
{

  protected void renderAsNonElement(
          RenderingContext context, 
          UINode            node) throws IOException
  {
    // Pushing before the superclass renders lets children rendered in non-element mode see the
    // container's settings. Popping afterward restores whatever values the enclosing nodes had.
    _pushRenderingProperties(context, node);
    super.renderAsNonElement(context, node);
    _popRenderingProperties(context, node);
  }

  protected void prerender(
    RenderingContext context,
    UINode            node) throws IOException
  {
    super.prerender(context, node);
    
    // If a required select render the new validator
    Object required = node.getAttributeValue(context, UIConstants.REQUIRED_ATTR);
    
    // Only the exact string "yes" counts; null, Boolean.TRUE or any other value adds no validater.
    if ("yes".equals(required))
    {
      // The node name from getNodeName is the field the validater checks; a null name makes the
      // helper return without registering anything.
      _addRequiredValidater(context, 
                            node, 
                            getNodeName(context, node));
    }

    // Properties pushed here stay in effect for every child rendered until postrender pops them,
    // so prerender and postrender must always run as a pair.
    _pushRenderingProperties(context, node);

    return;
  }

  protected void postrender(
    RenderingContext context, 
    UINode            node) throws IOException
  {
    // Pops before the superclass's postrender, the mirror of prerender, where the superclass runs
    // before the push.
    _popRenderingProperties(context, node);
    super.postrender(context, node);
  }


  protected void renderEventHandlers(
    RenderingContext context, 
    UINode            node) throws IOException
  {
    super.renderEventHandlers(context, node);
    // onchange is written after the superclass's handlers, taken from getOnChange so subclasses
    // can replace the script.
    renderAttribute(context, "onchange", getOnChange(context, node));
  }

  /**
   * The result is pushed as MULTIPLE_SELECTION_PROPERTY; OptionRenderer treats only Boolean.TRUE
   * as multiple, so null means single selection.
   */
  protected abstract Boolean isMultipleSelection(RenderingContext context, 
                                                 UINode            node);

  protected Object getOnChange(
          RenderingContext context, 
          UINode            node) throws IOException
  {
    return  node.getAttributeValue(context, UIConstants.ON_CHANGE_ATTR);
  }

  /**
   * Gets the string value of the initially selected option.
   * This is only used if the node
   * does not have a selection attribute.
   * Clients should typically call getSelection instead.
   */
  protected String getSelectedValue(
          RenderingContext context, 
          UINode            node)
  {
    return BaseLafUtils.getLocalTextAttribute(context, node, 
                                   UIConstants.SELECTED_VALUE_ATTR);
  }

  protected Integer getSelectedIndex(
          RenderingContext context, 
          UINode            node)
  {
    // The cast assumes the attribute holds an Integer; any other type throws ClassCastException.
    return (Integer) BaseLafUtils.getLocalAttribute(context, node, 
                                         UIConstants.SELECTED_INDEX_ATTR);
  }

  /**
   * Gets the Selection object that determines the initial
   * selection state.
   */
  protected Selection getSelection(
          RenderingContext context, 
          UINode            node)
  {
    return (Selection) BaseLafUtils.getLocalAttribute(context, node, 
                                                    UIConstants.SELECTION_ATTR);
  }


  private void _addRequiredValidater(
          RenderingContext context,
          UINode            node,
          Object            nodeName) throws IOException
  {
    
    // If no nodeName is specified there's no need to do
    // any validation. Continue with normal rendering
    if (nodeName == null)
    {
      return;
    }

    // With no enclosing form name there is nothing to attach the validater to, so a required
    // container outside a form gets no check.
    String formName = BaseLafRenderer.getParentFormName(context);

    if (formName != null)
    {
      // The node name is converted with toString and registered with the shared NonEmptyValidater
      // against the named form.
      FormRenderer.addOnSubmitValidater(context,
                     node,
                     NonEmptyValidater.getNonEmptyValidater(),
                     formName,
                     nodeName.toString(),
                     false);
      
      // Register this node as a validated input
      FormRenderer.addValidatedInput(context, node);
    }
  }


  /**
   * Pushes eight properties, each matched by one pop in _popRenderingProperties; adding a push
   * here needs a matching pop there, or later renderers read stale values.
   */
  private void _pushRenderingProperties(
    RenderingContext context, 
    UINode            node)
  {
		// We push an unused selected count property
		// so that we don't miss when looking upward
		// for an inherited value
    Boolean multipleSelection = isMultipleSelection(context, node);

    BaseLafRenderer.pushRenderingProperty(
                 context,
                 UIConstants.STYLE_CLASS_ATTR,
                 getStyleClass(context, node));

    BaseLafRenderer.pushAttributeAsRenderingProperty(
                 context,
                 node,
                 UIConstants.SELECTION_ATTR);
                 
    // Selected value is pushed as a string property because OptionRenderer casts it to String and
    // compares it with each option's value.
    BaseLafUtils.pushAttributeAsStringRenderingProperty(
                                 context,
                                 node,
                                 UIConstants.SELECTED_VALUE_ATTR);

    BaseLafRenderer.pushAttributeAsRenderingProperty(
                 context,
                 node,
                 UIConstants.SELECTED_INDEX_ATTR);

    BaseLafRenderer.pushAttributeAsRenderingProperty(
                 context,
                 node,
                 UIConstants.DISABLED_ATTR);

    BaseLafRenderer.pushRenderingProperty(
                 context,
                 UIConstants.READ_ONLY_ATTR,
                 getReadOnly(context, node));

    BaseLafRenderer.pushRenderingProperty(
                 context,
                 MULTIPLE_SELECTION_PROPERTY,
                 multipleSelection);

    // OptionRenderer reads this null as zero and overwrites it with 1, 2 and so on as selected
    // options render, so the count starts afresh for each container.
    BaseLafRenderer.pushRenderingProperty(
                 context,
                 SELECTED_COUNT_PROPERTY,
                 null);
  }


  /**
   * Removes every property pushed by _pushRenderingProperties, eight in all, so that values from
   * outer containers are visible again.
   */
  private void _popRenderingProperties(
    RenderingContext context, 
    UINode            node)
  {
    BaseLafRenderer.popRenderingProperty(context,
                             SELECTED_COUNT_PROPERTY);

    BaseLafRenderer.popRenderingProperty(context,
                             MULTIPLE_SELECTION_PROPERTY);

    BaseLafRenderer.popRenderingProperty(context,
                             UIConstants.DISABLED_ATTR);

    BaseLafRenderer.popRenderingProperty(context,
                             UIConstants.READ_ONLY_ATTR);

    BaseLafRenderer.popRenderingProperty(context,
                             UIConstants.SELECTED_INDEX_ATTR);

    BaseLafRenderer.popRenderingProperty(context,
                             UIConstants.SELECTED_VALUE_ATTR);

    BaseLafRenderer.popRenderingProperty(context,
                             UIConstants.SELECTION_ATTR);

    BaseLafRenderer.popRenderingProperty(context,
                             UIConstants.STYLE_CLASS_ATTR);
  }

  // Keeps track of how many options have been rendered as selected
  static final Object SELECTED_COUNT_PROPERTY     = new Object();

  // Keeps track of whether multiple selection is allowed
  static final Object  MULTIPLE_SELECTION_PROPERTY     = new Object();
}
