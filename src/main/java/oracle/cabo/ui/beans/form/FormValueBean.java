/*
 * Makes a "formValue" node; the two-argument constructor stores the name as a String and the value
 * as any Object, with no check on either.
 */
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * A hidden form value.
 */
public class FormValueBean extends MarlinBean
{
  public FormValueBean()
  {
    super("formValue");
  }

  public FormValueBean(String name, Object value)
  {
    this();
    setAttributeValue(UIConstants.NAME_ATTR, name);
    setAttributeValue(UIConstants.VALUE_ATTR, value);
  }
}
