/*
 * Supplies "headerInstructions" as the child name for the named-child tag base.
 */
package oracle.cabo.ui.jsps.tags;

public class HeaderInstructionsTag
  extends BaseNamedChildTag
{
  protected String getChildName()
  {
    return "headerInstructions";
  }
}
