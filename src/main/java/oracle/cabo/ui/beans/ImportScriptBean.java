/*
 * Makes an "importScript" node; setNames stores the String array it is given under NAMES_ATTR.
 */
package oracle.cabo.ui.beans;

import oracle.cabo.ui.UIConstants;

/**
 * Imports script libraries by name.
 */
public class ImportScriptBean extends MarlinBean
{
  public ImportScriptBean()
  {
    super("importScript");
  }

  public final void setNames(String[] value)
  {
    setAttributeValue(UIConstants.NAMES_ATTR, value);
  }
}
