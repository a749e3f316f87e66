/*
 * Makes a node with the local name "checkBox" in the framework namespace.
 */
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * A check box.
 */
public class CheckBoxBean extends MarlinBean
{
  public CheckBoxBean()
  {
    super("checkBox");
  }
}
