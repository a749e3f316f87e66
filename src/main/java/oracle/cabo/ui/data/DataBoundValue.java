package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A BoundValue selecting a value from a DataObject: the current data object, or the one the
 * rendering context gives for a namespace and name. A null select gives the DataObject itself.
 */
public class DataBoundValue implements BoundValue
{
  /**
   * Selects from the current data object.
   */
  public DataBoundValue(Object select)
  {
    this(null, null, select);
  }

  /**
   * Selects from the DataObject the rendering context gives for namespaceURI and name.
   */
  public DataBoundValue(String namespaceURI, String name, Object select)
  {
    _namespaceURI = namespaceURI;
    _name = name;
    _select = select;
  }

  public Object getValue(RenderingContext context)
  {
    DataObject data = (_name == null)
                        ? context.getCurrentDataObject()
                        : context.getDataObject(_namespaceURI, _name);

    if ((data == null) || (_select == null))
      return data;

    return data.selectValue(context, _select);
  }

  private final String _namespaceURI;
  private final String _name;
  private final Object _select;
}
