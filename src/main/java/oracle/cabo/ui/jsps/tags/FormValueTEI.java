/*
 * Reports FormValueBean's fully qualified class name through getClassName as tag extra info.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * Extra info about FormValue
 */
public class FormValueTEI extends BaseTagExtraInfo
{
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.form.FormValueBean";
  }
}
