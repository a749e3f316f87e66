/*
 * Makes a "spacer" node whose width and height are stored as Strings.
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Blank space of a given size.
 */
public class SpacerBean extends MarlinBean
{
  public SpacerBean()
  {
    super("spacer");
  }

  public SpacerBean(int width, int height)
  {
    this();
    // Integer.toString gives decimal text, so SpacerBean(10, 5) stores "10" and "5", the same form
    // that the String setters take.
    setWidth(Integer.toString(width));
    setHeight(Integer.toString(height));
  }

  public final void setWidth(String value)
  {
    setAttributeValue(UIConstants.WIDTH_ATTR, value);
  }

  public final void setHeight(String value)
  {
    setAttributeValue(UIConstants.HEIGHT_ATTR, value);
  }
}
