/*
 * A named child tag whose child name is always the fixed string "catch".
 */
package oracle.cabo.ui.jsps.tags;

public class CatchTag extends BaseNamedChildTag
{
  protected String getChildName()
  {
    return "catch";
  }
}
