package oracle.cabo.ui.beans;

import oracle.cabo.ui.UINode;

/**
 * A whole document: the meta container (head) and the body content.
 */
public class DocumentBean extends MarlinBean
{
  public DocumentBean()
  {
    super("document");
  }

  public final void setMetaContainer(UINode child)
  {
    setNamedChild("metaContainer", child);
  }
}
