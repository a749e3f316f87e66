package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * A hidden form value that scripts set before submitting.
 */
public class FormParameterBean extends MarlinBean
{
  public FormParameterBean()
  {
    super("formParameter");
  }
}
