package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * A link.
 */
public class LinkBean extends MarlinBean
{
  public LinkBean()
  {
    super("link");
  }

  public final void setTextBinding(BoundValue value)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  /**
   * Binds the attribute to the select of the current data object.
   */
  public final void setTextBinding(Object select)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, new DataBoundValue(select));
  }

  public final void setDestinationBinding(BoundValue value)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, value);
  }

  /**
   * Binds the attribute to the select of the current data object.
   */
  public final void setDestinationBinding(Object select)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue(select));
  }

  public final void setStyleClass(String value)
  {
    setAttributeValue(UIConstants.STYLE_CLASS_ATTR, value);
  }
}
