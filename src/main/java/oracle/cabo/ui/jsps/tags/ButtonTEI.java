/*
 * Supplies the button bean's fully qualified class name to the shared tag-extra-info base.
 */
package oracle.cabo.ui.jsps.tags;

public class ButtonTEI extends BaseTagExtraInfo
{
  protected String getClassName()
  {
    return _BEAN_CLASS;
  }

  private static final String _BEAN_CLASS =
    "oracle.cabo.ui.beans.nav.ButtonBean";
}
