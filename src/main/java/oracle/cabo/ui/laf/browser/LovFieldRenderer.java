package oracle.cabo.ui.laf.browser;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;

public class LovFieldRenderer extends oracle.cabo.ui.laf.xhtml.LovFieldRenderer
                               implements BlafConstants
{
  /**
   * Returns the ImageBean to use for the LOV icon.
   */
  protected MutableUINode createIconUINode()
  {
    // The icon image comes from the colorized LOV icon key. Destination, onClick and short
    // description always follow the root LOV field's own values.
    ImageBean icon = new ImageBean();
    icon.setHAlign("absmiddle");
    icon.setAttributeValue(UIConstants.SOURCE_ATTR, 
      new ColorizingIconURIBoundValue(XhtmlLafConstants.LOV_ICON_KEY));

    // bind the destination, onClick and shortDesc of the icon
    // to the root node's values
    BaseLafUtils.setRootBoundValue(icon, UIConstants.DESTINATION_ATTR);
    BaseLafUtils.setRootBoundValue(icon, UIConstants.ON_CLICK_ATTR);
    BaseLafUtils.setRootBoundValue(icon, UIConstants.SHORT_DESC_ATTR);
    
    return icon;
  }
}
