package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;
import java.util.Map;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Renders a formValue as a hidden input; also collects, per form, the names of the hidden
 * values scripts set before submitting (addNeededValue), which the form writes.
 */
public class FormValueRenderer extends XhtmlLafRenderer
{
  /**
   * Asks the form for hidden values under the names (null names are ignored).
   */
  public static void addNeededValue(
    RenderingContext context,
    String           formName,
    String           name1,
    String           name2,
    String           name3,
    String           name4)
  {
    addNeededValue(context, formName, name1);
    addNeededValue(context, formName, name2);
    addNeededValue(context, formName, name3);
    addNeededValue(context, formName, name4);
  }

  /**
   * Asks the form for a hidden value under the name.
   */
  public static void addNeededValue(
    RenderingContext context,
    String           formName,
    String           name)
  {
    if ((formName == null) || (name == null))
      return;

    Map forms = (Map) context.getProperty(UIConstants.MARLIN_NAMESPACE, _NEEDED_KEY);
    if (forms == null)
    {
      forms = new LinkedHashMap();
      context.setProperty(UIConstants.MARLIN_NAMESPACE, _NEEDED_KEY, forms);
    }
    Set names = (Set) forms.get(formName);
    if (names == null)
    {
      names = new LinkedHashSet();
      forms.put(formName, names);
    }
    names.add(name);
  }

  /**
   * The names of the hidden values the form was asked for, in order, or null.
   */
  public static Set getNeededValues(RenderingContext context, String formName)
  {
    Map forms = (Map) context.getProperty(UIConstants.MARLIN_NAMESPACE, _NEEDED_KEY);
    return (forms == null) ? null : (Set) forms.get(formName);
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "input";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    renderID(context, node);
    renderAttribute(context, "type", "hidden");
    renderAttribute(context, "name", getTransformedName(context, node));
    renderAttribute(context, "value", node.getAttributeValue(context, UIConstants.VALUE_ATTR));
  }

  /**
   * A hidden input has no content.
   */
  protected void renderContent(RenderingContext context, UINode node)
  {
  }

  private static final Object _NEEDED_KEY = "_neededValues";
}
