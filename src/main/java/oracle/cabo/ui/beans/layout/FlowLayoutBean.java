package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Lays its children out in a row, with an optional separator between them.
 */
public class FlowLayoutBean extends MarlinBean
{
  public FlowLayoutBean()
  {
    super("flowLayout");
  }

  public final void setSeparator(UINode child)
  {
    setNamedChild("separator", child);
  }
}
