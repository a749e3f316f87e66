/*
 * Builds an "image" node in the framework namespace; each setter stores its String under one
 * attribute key: source, destination or horizontal alignment.
 */
package oracle.cabo.ui.beans;

import oracle.cabo.ui.UIConstants;

/**
 * An image, optionally a link.
 */
public class ImageBean extends MarlinBean
{
  public ImageBean()
  {
    super("image");
  }

  public final void setSource(String value)
  {
    setAttributeValue(UIConstants.SOURCE_ATTR, value);
  }

  public final void setDestination(String value)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, value);
  }

  public final void setHAlign(String value)
  {
    setAttributeValue(UIConstants.H_ALIGN_ATTR, value);
  }
}
