package oracle.cabo.servlet.ui.data;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * Data Object for accessing a PageEvent's parameters.
 * Parameters that are not found directly are looked up
 * as a flattened data set.
 */

public class PageEventDataObject implements DataObject
{
  /**
   * Create a data object that doesn't support multiple
   * values.
   */
  public PageEventDataObject(PageEvent event)
  {
    // Single-value mode: each parameter reads as a String.
    this(event, false);
  }


  /**
   * Create a DataObject to access a PageEvent's properties.
   * @param event The PageEvent whose properties will be accessed.
   * @param supportsMultipleValues Sets whether the get request
   *         will return a PageEvent's parameter value as a String,
   *         or an array of Strings.
   */
  public PageEventDataObject(PageEvent event, boolean supportsMultipleValues)
  {
    super();
    _pageEvent = event;
    _multipleValues = supportsMultipleValues;
  }

  /** Returns the parameter value for the key; if there is none,
   *  tries to return a flattened data set.
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    // Ignore bad keys.
    if (key == null)
      return null;

    // Any non-null key is used through its toString().
    String parametername = key.toString();

    // Get the value (optional array) from the PageEvent
    Object parameterValues;
    if (_multipleValues)
      parameterValues = _pageEvent.getParameterValues(parametername);
    else
      parameterValues = _pageEvent.getParameter(parametername);

    // Normalising empty results here means both modes reach the flattened lookup in the same
    // cases.
    if (_isNullParameterValue(parameterValues))
      parameterValues = null;

    // If values were not found, then attempt to flatten!
    if (parameterValues == null)
    {
      // Fallback: a flattened data set is returned only when the key's length parameter gives a
      // positive length. Otherwise the result is null.
      int length = PageEventFlattenedDataSet.getDataSetLength(_pageEvent,
                                                           parametername);

      if (length > 0)
        parameterValues = new PageEventFlattenedDataSet(_pageEvent,
                                                        parametername);
    }

    return parameterValues;
  }

  // Returns true if the parameterValue is null, an empty String
  // array, or an array whose first element is null.
  private boolean _isNullParameterValue(Object parameterValue)
  {
    if (parameterValue == null)
      return true;

    if (parameterValue instanceof String[])
    {
      String[] values = (String[]) parameterValue;

      // Only the first element is tested: {null, "a"} counts as missing, while {"a", null} does
      // not.
      if (values.length == 0)
        return true;
      else
        if (values[0] == null)
            return true;
    }

    return false;
  }

  private PageEvent _pageEvent;
  private boolean _multipleValues;
}
