package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Renders a group of radio buttons (its children, laid out as they are): the buttons without
 * a name take the group's, and the one whose value is the group's selectedValue is selected.
 * A required group must have a button selected on submit.
 */
public class RadioGroupRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "span";
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    Object name = getTransformedName(context, node);
    FormElementRenderer.addValidaters(context, node, name);
    super.prerender(context, node);
    pushRenderingProperty(context, GROUP_NAME_PROPERTY, name);
    pushRenderingProperty(context, GROUP_VALUE_PROPERTY,
                          node.getAttributeValue(context, UIConstants.SELECTED_VALUE_ATTR));
  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    popRenderingProperty(context, GROUP_VALUE_PROPERTY);
    popRenderingProperty(context, GROUP_NAME_PROPERTY);
    super.postrender(context, node);
  }

  static final Object GROUP_NAME_PROPERTY = new Object();
  static final Object GROUP_VALUE_PROPERTY = new Object();
}
