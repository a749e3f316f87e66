package oracle.cabo.ui.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A DataObjectList over a list of DataObjects, which can be added to.
 */
public class ListDataObjectList implements DataObjectList
{
  public ListDataObjectList()
  {
    this(10);
  }

  /**
   * Creates an empty list with room for initialCapacity items.
   */
  public ListDataObjectList(int initialCapacity)
  {
    _list = new ArrayList(initialCapacity);
  }

  /**
   * Creates a list over the given list of DataObjects; the list is used, not copied.
   */
  public ListDataObjectList(List list)
  {
    if (list == null)
      throw new NullPointerException();

    _list = list;
  }

  /**
   * Appends a DataObject.
   */
  public void addItem(DataObject item)
  {
    _list.add(item);
  }

  public int getLength()
  {
    return _list.size();
  }

  public DataObject getItem(int index)
  {
    return (DataObject)_list.get(index);
  }

  private final List _list;
}
