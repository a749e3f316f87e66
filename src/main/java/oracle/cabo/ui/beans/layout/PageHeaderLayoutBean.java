/*
 * Makes a "pageHeaderLayout" node whose three parts are set as the named children "globalButtons",
 * "pageHeader" and "corporateBranding"; each setter takes any UINode.
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * The header of a page: branding, global buttons and page header.
 */
public class PageHeaderLayoutBean extends MarlinBean
{
  public PageHeaderLayoutBean()
  {
    super("pageHeaderLayout");
  }

  public final void setGlobalButtons(UINode child)
  {
    setNamedChild("globalButtons", child);
  }

  public final void setPageHeader(UINode child)
  {
    setNamedChild("pageHeader", child);
  }

  public final void setCorporateBranding(UINode child)
  {
    setNamedChild("corporateBranding", child);
  }
}
