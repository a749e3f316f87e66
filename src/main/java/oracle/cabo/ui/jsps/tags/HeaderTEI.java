/*
 * Returns the HeaderBean class name, as a string, to the shared base.
 */
package oracle.cabo.ui.jsps.tags;

public class HeaderTEI extends BaseTagExtraInfo
{
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.layout.HeaderBean";
  }
}
