package oracle.cabo.servlet.ui.data;

import oracle.cabo.servlet.Page;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.MutableDataObject;

/**
 * DataObject that accesses properties of the current Page.
 */

public class PageDataObject implements MutableDataObject
{
  /** Create a data object to access Page properties.
   * @param page The Page whose properties are accessed.
   */
  public PageDataObject(Page page)
  {
    super();
    _page = page;
  }

  public Object selectValue(RenderingContext rc, Object key)
  {
    // Non-String keys always read as null.
    return (key instanceof String)? _page.getProperty((String)key): null;
  }


  public void updateValue(RenderingContext rc, Object key, Object value)
  {
    // Updates with a non-String key, or a value that is neither null nor a String, are silently
    // dropped. A null value is passed on.
    if ((key instanceof String) &&
        ((value == null) || (value instanceof String)))
    {
      _page.setProperty((String)key, (String)value);
    }
  }

  private Page _page;
}
