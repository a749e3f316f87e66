/*
 * Makes a "frame" node; description, height, width and source are stored as Strings, so sizes keep
 * whatever text the caller passes, such as "100" or "50%".
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * A frame of a frame border layout.
 */
public class FrameBean extends MarlinBean
{
  public FrameBean()
  {
    super("frame");
  }

  public final void setShortDesc(String value)
  {
    setAttributeValue(UIConstants.SHORT_DESC_ATTR, value);
  }

  public final void setHeight(String value)
  {
    setAttributeValue(UIConstants.HEIGHT_ATTR, value);
  }

  public final void setWidth(String value)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, value);
  }

  public final void setSource(String value)
  {
    setAttributeValue(UIConstants.SOURCE_ATTR, value);
  }
}
