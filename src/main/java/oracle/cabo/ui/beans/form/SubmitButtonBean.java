/*
 * Makes a "submitButton" node whose text comes from a BoundValue stored under TEXT_ATTR instead of
 * a fixed String.
 */
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;

/**
 * A button submitting its form.
 */
public class SubmitButtonBean extends MarlinBean
{
  public SubmitButtonBean()
  {
    super("submitButton");
  }

  public final void setTextBinding(BoundValue value)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, value);
  }
}
