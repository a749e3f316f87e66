/*
 * Holds one link's eight values in a fixed array and returns them by attribute name, as a
 * DataObject.
 */
package oracle.cabo.ui.laf.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;

/**
 * The data of one link, selected by its attribute names: "id", "text", "destination",
 * "onClick", "targetFrame", "accessKey", "selected" and "disabled".
 */
public class LinkDataObject implements DataObject
{
  public LinkDataObject(
    Object  id,
    Object  text,
    Object  destination,
    Object  onClick,
    Object  targetFrame,
    Object  accessKey,
    boolean selected,
    boolean disabled)
  {
    // This order must match _NAMES, because selectValue returns the value at the index of the
    // matching name. selected and disabled are boxed as Booleans.
    _values = new Object[]{id, text, destination, onClick, targetFrame, accessKey,
                           Boolean.valueOf(selected), Boolean.valueOf(disabled)};
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    for (int i = 0; i < _NAMES.length; i++)
    {
      // Linear search of the eight names, comparing with equals, so an unknown or null name
      // returns null.
      if (_NAMES[i].equals(select))
        return _values[i];
    }
    return null;
  }

  private final Object[] _values;

  private static final String[] _NAMES =
  {
    UIConstants.ID_ATTR.getAttributeName(),
    UIConstants.TEXT_ATTR.getAttributeName(),
    UIConstants.DESTINATION_ATTR.getAttributeName(),
    UIConstants.ON_CLICK_ATTR.getAttributeName(),
    UIConstants.TARGET_FRAME_ATTR.getAttributeName(),
    UIConstants.ACCESS_KEY_ATTR.getAttributeName(),
    UIConstants.SELECTED_ATTR.getAttributeName(),
    UIConstants.DISABLED_ATTR.getAttributeName()
  };
}
