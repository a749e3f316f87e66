package oracle.cabo.ui.jsps.tags;

/**
 * Tag Extra Info for the beans model version of the import script tag.
 */
public class ImportScriptTEI extends BaseTagExtraInfo
{
  /**
   * This must name the bean class that ImportScriptTag creates. It is a string, so a rename is not
   * compiler-checked.
   */
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.ImportScriptBean";
  }
}
