package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 * Gives a page whose tag has an "id" attribute a scripting variable of that name holding the
 * tag's node, typed as the bean class the subclass names.
 */
public abstract class BaseTagExtraInfo extends TagExtraInfo
{
  /**
   * Returns the fully qualified class name of the tag's bean.
   */
  protected abstract String getClassName();

  @Override
  public VariableInfo[] getVariableInfo(TagData data)
  {
    String id = data.getId();
    if (id == null)
      return new VariableInfo[0];

    return new VariableInfo[]
    {
      new VariableInfo(id, getClassName(), true, VariableInfo.AT_BEGIN)
    };
  }
}
