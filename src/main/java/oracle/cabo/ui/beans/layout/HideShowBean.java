/*
 * Makes a "hideShow" node that holds its disclosed state as a Boolean and its destination as a
 * BoundValue, taken from the binding rather than a fixed String.
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;

/**
 * Shows or hides its children behind a link.
 */
public class HideShowBean extends MarlinBean
{
  public HideShowBean()
  {
    super("hideShow");
  }

  public final void setDisclosed(boolean disclosed)
  {
    setAttributeValue(UIConstants.DISCLOSED_ATTR, Boolean.valueOf(disclosed));
  }

  public final void setDestinationBinding(BoundValue value)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, value);
  }
}
