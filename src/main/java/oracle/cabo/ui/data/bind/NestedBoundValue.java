package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

/**
 * Selects a value from the value of another BoundValue (a DataObject, or a bean or Map seen
 * through a bean adapter), or from the current data object when there is no source. A select
 * that is a BoundValue is resolved first; a null select gives the source's value itself.
 */
public class NestedBoundValue implements BoundValue
{
  /**
   * @param select the key, or a BoundValue giving it
   * @param source the BoundValue giving the data to select from; null for the current data object
   */
  public NestedBoundValue(Object select, BoundValue source)
  {
    _select = select;
    _source = source;
  }

  public Object getValue(RenderingContext context)
  {
    Object source = (_source == null)
                      ? context.getCurrentDataObject()
                      : _source.getValue(context);

    if (_select == null)
      return source;

    Object select = BindUtils.resolve(context, _select);
    DataObject data = BeanAdapterUtils.getAdapter(context, source);

    if ((select == null) || (data == null))
      return null;

    return data.selectValue(context, select);
  }

  private final Object _select;
  private final BoundValue _source;
}
