/*
 * Makes a "frameBorderLayout" node; the center frame is kept as the named child "center", not as
 * an attribute, beside a String description.
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * A frameset laid out around its center frame.
 */
public class FrameBorderLayoutBean extends MarlinBean
{
  public FrameBorderLayoutBean()
  {
    super("frameBorderLayout");
  }

  public final void setShortDesc(String value)
  {
    setAttributeValue(UIConstants.SHORT_DESC_ATTR, value);
  }

  public final void setCenter(UINode child)
  {
    setNamedChild("center", child);
  }
}
