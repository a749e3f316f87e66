package oracle.cabo.ui.jsps.tags;

/**
 * Tag Extra Info for the beans model version of the include tag.
 */
public class IncludeTEI extends BaseTagExtraInfo
{
  /**
   * This must name the include bean class. It is a string, so a rename is not compiler-checked.
   */
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.include.IncludeBean";
  }
}
