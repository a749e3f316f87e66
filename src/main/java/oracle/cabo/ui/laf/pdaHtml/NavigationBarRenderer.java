/*
 * Adapts the XHTML navigation bar for PDAs. Single-item previous and next buttons become linked
 * images that use colorized icons. Submit buttons reuse that same image, with the submission
 * script placed in onClick instead of a link. Disabled navigation is suppressed by always
 * returning false from disabledNavigationShown.
 */
package oracle.cabo.ui.laf.pdaHtml;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * NavigationBar for PDAs.
 * Disabled navigation buttons are not shown.
 */
public class NavigationBarRenderer extends
  oracle.cabo.ui.laf.xhtml.NavigationBarRenderer
{
  protected MutableUINode createSingleItemURLButton(
    RenderingContext context,
    boolean isPrevious,
    Object      shortDesc,
    String      destination
    )
  {
    ImageBean imageBean = new ImageBean();
    imageBean.setAttributeValue(SHORT_DESC_ATTR, shortDesc);
    imageBean.setDestination(destination);
    // isPrevious chooses between the previous and next icon keys, and the chosen key is turned
    // into a colorized icon URI for the current context.
    imageBean.setSource(XhtmlLafRenderer.getColorizedIconURI(context,
          (isPrevious
           ? getPrevIconKey(context)
           : getNextIconKey(context))));
    return imageBean;
  }

  protected MutableUINode createSingleItemSubmitButton(
    RenderingContext context,
    boolean isPrevious,
    Object      shortDesc,
    String      destination
    )
  {
    // Instead of a link, the submission is encoded in onClick().
    MutableUINode returnValue =
      createSingleItemURLButton(context, isPrevious, shortDesc, null);
    // The image was built with a null destination, so it carries no link; the destination string
    // becomes the onClick script instead.
    returnValue.setAttributeValue(ON_CLICK_ATTR, destination);
    return returnValue;
  }
  
  @Override
  protected boolean disabledNavigationShown(RenderingContext context)
  {
    // Returning false keeps disabled previous or next controls out of the rendered bar.
    return false;
  }
}
