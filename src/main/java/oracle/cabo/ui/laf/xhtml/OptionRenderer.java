/*
 * Renders one option of an option container, reading the container's pushed rendering properties
 * rather than its own attributes for style class, disabled, read-only and selection settings. When
 * it can render as an element it writes an option element with a selected attribute and a value;
 * otherwise it writes only the styled text, and only for a selected option. isOptionSelected
 * decides selection from the container's Selection, then the option's own selected attribute, then
 * the selected value, then the selected index. It caches the answer locally and raises the
 * container's shared selected count, which keeps later options unselected in single-selection
 * containers.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.path.Path;
import oracle.cabo.ui.state.Selection;

/**
 *
 * Renderer for option children of option containers.
 */
public class OptionRenderer extends XhtmlLafRenderer
{
  // Keeps track of whether this option has been rendered as selected
  private static final Object OPTION_SELECTED_PROPERTY     = new Object();

  public void render(RenderingContext context, UINode uinode)
    throws IOException
  {
    if (renderAsElement(context, uinode))
    {
      super.render(context, uinode);
    }
    else
    {
      renderAsNonElement(context, uinode);
    }
  }

  protected void renderAsNonElement(RenderingContext context, UINode node)
    throws IOException
  {
    // In non-element mode, which covers read-only, or disabled on a client without disabled form
    // elements, unselected options emit nothing, so only the chosen text appears.
    if (isOptionSelected(context, node))
    {
      renderStyledText(context, node);
    }
  }

  protected boolean doRenderStyleAttrs(RenderingContext context, UINode node)
  {
    return false;
  }

  protected void renderContent(RenderingContext context, UINode uinode)
          throws IOException
  {
    renderText(context, uinode);
  }

  protected void renderAttributes(RenderingContext context, UINode uinode)
     throws IOException
  {
    super.renderAttributes(context, uinode);
    
    // Render associated attributes for this option
    renderAttribute(context,
                    getSelectedAttribute(context, uinode),
                    BooleanUtils.getBoolean(isOptionSelected(context, uinode)));
    // Uses getValue, not getOptionValue, so an option with no value attribute writes no value here
    // even though selection matching falls back to its text.
    renderAttribute(context, "value", getValue(context, uinode));
  }

  protected String getSelectedAttribute(RenderingContext context,
                                        UINode           uinode)
  {
    return "selected";
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "option";
  }

  /**
   * Renders this element only if the select is not readOnly and
   * either the client supports disabled form elements or the
   * select is not disabled
   */
  protected boolean renderAsElement(RenderingContext context, 
                                    UINode           uinode)
  {
    // Example: read-only TRUE gives false at once; read-only null, disabled TRUE and a client
    // without disabled form elements also gives false. Null read-only and null disabled both count
    // as not set.
    return 
      !Boolean.TRUE.equals(getReadOnly(context, uinode)) &&        
      (BaseLafRenderer.supportsDisabledFormElements(context) ||
       !Boolean.TRUE.equals(getDisabled(context, uinode)));
  }

  protected Object getText(RenderingContext context, UINode node)
  {
    return BaseLafUtils.getLocalTextAttribute(context, node,
                                                 UIConstants.TEXT_ATTR);
  }

  protected Object getValue(RenderingContext context, UINode node)
  {
    return BaseLafUtils.getLocalTextAttribute(context, node,
                                                 UIConstants.VALUE_ATTR);
  }

  protected Boolean getSelected(RenderingContext context, UINode node)
  {
    return (Boolean) BaseLafUtils.getLocalAttribute(context, node,
                                                     UIConstants.SELECTED_ATTR);
  }

  protected Boolean getDisabled(RenderingContext context, UINode node)
  {
    // Disabled, read-only and style class come from the container's pushed properties, so every
    // option inherits the container's setting.
    return (Boolean) BaseLafRenderer.getRenderingProperty(context, UIConstants.DISABLED_ATTR);
  }

  protected Boolean getReadOnly(RenderingContext context, UINode node)
  {
    return (Boolean) BaseLafRenderer.getRenderingProperty(context, UIConstants.READ_ONLY_ATTR);
  }

  protected Object getStyleClass(RenderingContext context, UINode node)
  {
    return BaseLafRenderer.getRenderingProperty(context, UIConstants.STYLE_CLASS_ATTR);
  }

  protected Object getOptionValue(RenderingContext context, UINode node)
  {
    Object value = getValue(context, node);
    
    // Without a value attribute the option's text stands in as its value for selection matching.
    if (value == null)
    {
      value = getText(context, node);
    }
    
    return value;
  }

  protected boolean isOptionSelected(RenderingContext context, UINode node)
  {
    // Has this already been computed?
    Boolean mySelectedValue = 
       (Boolean)context.getLocalProperty(0,
                               OPTION_SELECTED_PROPERTY,
                               null);

    // The cached answer at depth zero keeps repeat calls during one option's render from raising
    // the selected count twice.
    if (mySelectedValue != null)
    {
      return mySelectedValue;
    }

    Integer optionSelectedCount = 
      ((Integer) BaseLafRenderer.getRenderingProperty(
                      context, OptionContainerRenderer.SELECTED_COUNT_PROPERTY));

    if (optionSelectedCount == null)
    {
      // A missing count, as when no container pushed one, is treated as zero.
      optionSelectedCount = IntegerUtils.getInteger(0);
    }

    Boolean multipleSelection = 
          (Boolean)BaseLafRenderer.getRenderingProperty(
                      context, OptionContainerRenderer.MULTIPLE_SELECTION_PROPERTY);
    
    // If this is not a multiple selection choice list and
    // we have already have one selected child, we can
    // skip this item since it can't be selected
    if (!Boolean.TRUE.equals(multipleSelection) &&
        (optionSelectedCount.intValue() > 0))
    {
      // This early return neither caches nor counts, so the option is simply rendered unselected.
      return false;
    }

    Object optionValue  = getOptionValue(context, node);
    // Values are compared as strings; a null option value yields a null string.
    String value  = (optionValue == null)?null:optionValue.toString();
    
    boolean   selected = false;
    int index    = _getChildIndex(context);
    
    Selection selection = 
      (Selection) BaseLafRenderer.getRenderingProperty(
                 context, UIConstants.SELECTION_ATTR );
    
    // The Selection object takes precedence; the option's own selected flag, the selected value
    // and the selected index apply only in turn when the earlier ones are absent.
    if (selection != null)
    {
      selected = selection.isSelected(context, value, index);
    }
    else
    {
      Boolean propSelected = getSelected(context, node);
      
      if (propSelected != null)
      {
        selected = propSelected.booleanValue();
      }
      else
      {
        String selectedValue = (String)BaseLafRenderer.getRenderingProperty(
                                   context, UIConstants.SELECTED_VALUE_ATTR);
        
        if (selectedValue != null)
        {
          // Exact string equality; a null option value never matches.
          selected = selectedValue.equals(value);
        }
        else
        {
          Number selectedIndex = 
            (Number)BaseLafRenderer.getRenderingProperty(
                        context, UIConstants.SELECTED_INDEX_ATTR);
                  
          if (selectedIndex != null)
          {
            // Example: a selected index of 2 selects the option whose _getChildIndex is 2.
            selected = (selectedIndex.intValue() == index);
          }
        }
      }
    }
    
    // Remember selected state locally
    context.setLocalProperty(OPTION_SELECTED_PROPERTY,
                             BooleanUtils.getBoolean(selected));

    // If selected, increase number of rendered selected children
    if (selected)
    {
      // Example: count 0 becomes 1, so in a single-selection container every later option returns
      // false at the early check.
      BaseLafRenderer.setRenderingProperty(
                   context,
                   OptionContainerRenderer.SELECTED_COUNT_PROPERTY,
                   IntegerUtils.getInteger(optionSelectedCount.intValue() + 1));
    }

    return selected;
  }

  private int _getChildIndex(RenderingContext context)
  {
    Path path = context.getPath();

    // An empty path means the index has to be taken from
    // the parent context
    if (path.getElementCount() == 0)
    {
      RenderingContext parentContext = context.getParentContext();

      if (parentContext == null)
      {
        return -1;
      }

      return _getChildIndex(parentContext);
    }

    // The index of the path's last element is the option's position used for Selection and
    // selected-index matching.
    return path.getElementIndex(-1);
  }
}
