package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Stacks its children vertically, with an optional separator between them.
 */
public class StackLayoutBean extends MarlinBean
{
  public StackLayoutBean()
  {
    super("stackLayout");
  }

  public final void setSeparator(UINode child)
  {
    setNamedChild("separator", child);
  }
}
