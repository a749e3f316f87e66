/*
 * Renders a read-only check box as a state icon, a non-breaking space, then the label drawn by the
 * xhtml superclass. One of four images is chosen from the disabled attribute and the checked
 * state, with translated alt text keyed only by checked state.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

public class CheckBoxRenderer 
        extends oracle.cabo.ui.laf.xhtml.CheckBoxRenderer
        implements BlafConstants
{
  /**
   * The icon and space are written before the superclass output so they sit left of the label.
   */
  protected void renderAsNonElement(
    RenderingContext    context,
    UINode              node
    ) throws IOException
  {
    // render the check mark icons
    _renderNonElementIcon(context, node);

    // add some space...
    context.getOutputMethod().writeText(BaseLafConstants.NBSP_STRING);

    // render the label
    super.renderAsNonElement(context, node);
  }
 
  private void _renderNonElementIcon(
                        RenderingContext context, 
                        UINode           node) throws IOException
  {
    // Visually distinguish checked vs. unchecked.
    boolean checked = isChecked(context, node);
    String iconName;
    // Only Boolean.TRUE counts as disabled; null or other values give the regular icons, e.g.
    // checked and enabled gives checkrc.gif.
    if (Boolean.TRUE.equals(node.getAttributeValue(context, UIConstants.DISABLED_ATTR)))
      iconName = (checked)?"checkdc.gif":"checkdn.gif";
    else 
      iconName = (checked)?"checkrc.gif":"checkrn.gif";

    // no shortDesc, a longDesc, a useMap, or a targetFrame:  a non-element
    renderIcon(context, 
               iconName, null, null, null, 
               BaseLafRenderer.getTranslatedString(context, (checked)?
                "READONLY_CHECKBOX_CHECKED_ALT"
                : "READONLY_CHECKBOX_NOT_CHECKED_ALT"));
  }
}
