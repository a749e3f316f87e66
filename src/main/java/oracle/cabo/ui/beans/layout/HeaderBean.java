package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * A section header over its children.
 */
public class HeaderBean extends MarlinBean
{
  public HeaderBean()
  {
    super("header");
  }
}
