package oracle.cabo.ui.laf.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders a choice: a select element showing one option.
 */
public class ChoiceRenderer extends OptionContainerRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "select";
  }

  protected Boolean isMultipleSelection(RenderingContext context, UINode node)
  {
    return Boolean.FALSE;
  }
}
