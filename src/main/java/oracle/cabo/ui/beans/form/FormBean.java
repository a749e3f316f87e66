/*
 * Makes a "form" node; the one-argument constructor stores the given name under NAME_ATTR.
 */
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * A form.
 */
public class FormBean extends MarlinBean
{
  public FormBean()
  {
    super("form");
  }

  public FormBean(String name)
  {
    this();
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }
}
