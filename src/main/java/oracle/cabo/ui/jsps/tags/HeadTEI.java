/*
 * Returns the HeadBean class name, as a string, to the shared base.
 */
package oracle.cabo.ui.jsps.tags;

public class HeadTEI extends BaseTagExtraInfo
{
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.HeadBean";
  }
}
