/*
 * Adds a size attribute, and on request a multiple attribute, to the select element written by the
 * choice renderer.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders a list: a select element showing "size" options (default 5), allowing several
 * selected when "multiple" is true.
 */
public class ListRenderer extends ChoiceRenderer
{
  protected Boolean isMultipleSelection(RenderingContext context, UINode node)
  {
    // Only a Boolean TRUE counts; a string "true" or a missing attribute gives false.
    return Boolean.valueOf(Boolean.TRUE.equals(node.getAttributeValue(context, _MULTIPLE_ATTR)));
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    Object size = node.getAttributeValue(context, _SIZE_ATTR);
    // A null size falls back to 5; any value that is set is written as it stands.
    renderAttribute(context, "size", (size == null) ? _DEFAULT_SIZE : size);
    if (isMultipleSelection(context, node).booleanValue())
      renderAttribute(context, "multiple", Boolean.TRUE);
  }

  private static final AttributeKey _MULTIPLE_ATTR = AttributeKey.getAttributeKey("multiple");
  private static final AttributeKey _SIZE_ATTR = AttributeKey.getAttributeKey("size");
  private static final Integer _DEFAULT_SIZE = Integer.valueOf(5);
}
