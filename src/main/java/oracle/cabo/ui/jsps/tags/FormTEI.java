package oracle.cabo.ui.jsps.tags;

/**
 * Extra info about Form
 */
public class FormTEI extends BaseTagExtraInfo
{
  /**
   * This is a string, so the compiler does not catch a rename or move of FormBean.
   */
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.form.FormBean";
  }
}
