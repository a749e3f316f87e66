/*
 * Makes a "script" node whose setText stores its String under TEXT_ATTR.
 */
package oracle.cabo.ui.beans;

import oracle.cabo.ui.UIConstants;

/**
 * A script element.
 */
public class ScriptBean extends MarlinBean
{
  public ScriptBean()
  {
    super("script");
  }

  public final void setText(String value)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, value);
  }
}
