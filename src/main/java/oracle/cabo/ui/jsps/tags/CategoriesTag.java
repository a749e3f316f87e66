/*
 * A named child tag whose child name is always the fixed string "categories".
 */
package oracle.cabo.ui.jsps.tags;

public class CategoriesTag extends BaseNamedChildTag
{
  protected String getChildName()
  {
    return "categories";
  }
}
