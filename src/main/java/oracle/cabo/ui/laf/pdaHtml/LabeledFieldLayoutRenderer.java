/*
 * Lays out labeled fields as the XHTML renderer does, but with a column gap of "2".
 */
package oracle.cabo.ui.laf.pdaHtml;

public class LabeledFieldLayoutRenderer
  extends oracle.cabo.ui.laf.xhtml.LabeledFieldLayoutRenderer
{
  protected String getColumnGap()
  {
    return _COLUMN_GAP;
  }
  
  /**
   * The reduced column gap.
   */
  private static final String _COLUMN_GAP = "2";
}
