/*
 * Reports FormattedTextBean's fully qualified class name through getClassName as tag extra info.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * Extra info about FormattedText
 */
public class FormattedTextTEI extends BaseTagExtraInfo
{

  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.FormattedTextBean";
  }
}
