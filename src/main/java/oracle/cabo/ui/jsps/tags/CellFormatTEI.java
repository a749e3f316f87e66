/*
 * Supplies the cell-format bean's fully qualified class name to the shared tag-extra-info base.
 */
package oracle.cabo.ui.jsps.tags;

public class CellFormatTEI extends BaseTagExtraInfo
{
  protected String getClassName()
  {
    return _BEAN_CLASS;
  }

  private static final String _BEAN_CLASS =
    "oracle.cabo.ui.beans.layout.CellFormatBean";
}
