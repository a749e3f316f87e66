/*
 * Makes a "radioButton" node, or a node of another name for subclasses, and stores its name, text,
 * selected state and value as attributes.
 */
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;

/**
 * A radio button.
 */
public class RadioButtonBean extends MarlinBean
{
  public RadioButtonBean()
  {
    super("radioButton");
  }

  /**
   * Creates the bean under another node name (for subclasses).
   */
  protected RadioButtonBean(boolean x, String nodeName)
  {
    super(nodeName);
  }

  public final void setName(String value)
  {
    setAttributeValue(UIConstants.NAME_ATTR, value);
  }

  public final void setText(String value)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  /**
   * Boolean.valueOf gives Boolean.TRUE or Boolean.FALSE, stored under the same key that
   * setSelectedBinding fills with a BoundValue instead.
   */
  public final void setSelected(boolean selected)
  {
    setAttributeValue(UIConstants.SELECTED_ATTR, Boolean.valueOf(selected));
  }

  /**
   * Shares NAME_ATTR with setName, so the key holds either a String or a BoundValue depending on
   * which setter ran.
   */
  public final void setNameBinding(BoundValue value)
  {
    setAttributeValue(UIConstants.NAME_ATTR, value);
  }

  public final void setSelectedBinding(BoundValue value)
  {
    setAttributeValue(UIConstants.SELECTED_ATTR, value);
  }

  public final void setValueBinding(BoundValue value)
  {
    setAttributeValue(UIConstants.VALUE_ATTR, value);
  }
}
