package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * The footer of a page's content.
 */
public class ContentFooterBean extends MarlinBean
{
  public ContentFooterBean()
  {
    super("contentFooter");
  }
}
