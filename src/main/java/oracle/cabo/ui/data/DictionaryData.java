package oracle.cabo.ui.data;

import java.util.Hashtable;

import oracle.cabo.ui.RenderingContext;

/**
 * A DataObject over a dictionary of values; the key selects the entry. The no-argument form is
 * empty, so every key selects null.
 */
public class DictionaryData implements DataObject
{
  public DictionaryData()
  {
    _table = new Hashtable();
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    return (select == null) ? null : _table.get(select);
  }

  private final Hashtable _table;
}
