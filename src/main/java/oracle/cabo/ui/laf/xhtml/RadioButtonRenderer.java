package oracle.cabo.ui.laf.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Renders a radio button: a check box of type radio. Inside a radioGroup it takes the group's
 * name, and is selected when its value is the group's selected value.
 */
public class RadioButtonRenderer extends CheckBoxRenderer
{
  protected String getInputType()
  {
    return "radio";
  }

  protected Object getNodeName(RenderingContext context, UINode node)
  {
    Object name = super.getNodeName(context, node);
    return (name != null) ? name : getRenderingProperty(context, RadioGroupRenderer.GROUP_NAME_PROPERTY);
  }

  protected boolean isChecked(RenderingContext context, UINode node)
  {
    if (node.getAttributeValue(context, UIConstants.SELECTED_ATTR) != null)
      return super.isChecked(context, node);

    Object selectedValue = getRenderingProperty(context, RadioGroupRenderer.GROUP_VALUE_PROPERTY);
    Object value = node.getAttributeValue(context, UIConstants.VALUE_ATTR);
    return (selectedValue != null) && (value != null) &&
           selectedValue.toString().equals(value.toString());
  }
}
