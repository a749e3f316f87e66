/*
 * Draws a radio option that sits outside a form as a static icon instead of an input.
 * renderAsNonElement writes the icon, then a non-breaking space, then whatever the superclass
 * writes for a non-element option.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * This is just a subclass of the Xhtml version that renders
 * out-of-form RadioOption elements as the correct icon.
 */
public class RadioOptionRenderer
        extends oracle.cabo.ui.laf.xhtml.RadioOptionRenderer
        implements BlafConstants
{
  protected void renderAsNonElement(
    RenderingContext  context,
    UINode            node
    ) throws IOException
  {
    // The non-breaking space keeps the icon and the superclass output that follows it from being
    // split apart.
    _renderNonElementIcon(context, node);
    context.getOutputMethod().writeText(BaseLafConstants.NBSP_STRING);
    super.renderAsNonElement(context, node);
  }

  private void _renderNonElementIcon(
    RenderingContext  context,
    UINode            node
    ) throws IOException
  {
    boolean selected = isOptionSelected(context, node);
    String  iconName;

    // Only Boolean.TRUE picks the disabled pair of icons, so a null or FALSE result uses the other
    // pair.
    if (Boolean.TRUE.equals(getDisabled(context, node)))
    {
      iconName = selected ? "radiods.gif" : "radiodn.gif";
    }
    else
    {
      iconName = selected ? "radiors.gif" : "radiorn.gif";
    }

    // The alt text key depends only on whether the option is selected, so disabled and enabled
    // icons share the same alt text.
    renderIcon(context, iconName, null, null, null,
               BaseLafRenderer.getTranslatedString(context,
                 selected ? "READONLY_RADIOBUTTON_CHECKED_ALT" :
                            "READONLY_RADIOBUTTON_NOT_CHECKED_ALT"));
  }
}
