/*
 * Lets a servlet request be read as data, trying attributes, then parameters, then a nested data
 * set rebuilt from flattened parameters. The inner set class reads its values from the same
 * request as the outer object.
 */
package oracle.cabo.ui.data.servlet;

import javax.servlet.ServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.FlattenedDataSet;

/**
 * Data object of a ServletRequest: a key reads the request attribute, else the parameter, else
 * the flattened data set of the parameters "key:length", "key:0:name"...
 */
public class ServletRequestDataObject implements DataObject
{
  public ServletRequestDataObject(ServletRequest request)
  {
    _request = request;
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    if (select == null)
      return null;

    String key = select.toString();
    Object value = _request.getAttribute(key);
    if (value == null)
      value = _request.getParameter(key);
    // The nested set is built only when the key's length parameter gives a length above zero;
    // otherwise the key stays null.
    if ((value == null) &&
        (FlattenedDataSet.getDataSetLength(
           _request.getParameter(FlattenedDataSet.getLengthKey(key))) > 0))
      value = new Parameters(key);

    return value;
  }

  private class Parameters extends FlattenedDataSet
  {
    public Parameters(String key)
    {
      super(key);
    }

    protected String getParameter(String name)
    {
      return _request.getParameter(name);
    }

    /**
     * Each nested level is another view over the same request's parameters, named by the child key
     * it is given.
     */
    protected DataSet createChildren(String key)
    {
      return new Parameters(key);
    }
  }

  private final ServletRequest _request;
}
