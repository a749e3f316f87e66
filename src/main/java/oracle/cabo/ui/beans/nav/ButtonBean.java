/*
 * Makes a "button" node; setOnClick and setDestination each store their String under ON_CLICK_ATTR
 * or DESTINATION_ATTR.
 */
package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * A push button.
 */
public class ButtonBean extends MarlinBean
{
  public ButtonBean()
  {
    super("button");
  }

  public final void setOnClick(String value)
  {
    setAttributeValue(UIConstants.ON_CLICK_ATTR, value);
  }

  public final void setDestination(String value)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, value);
  }
}
