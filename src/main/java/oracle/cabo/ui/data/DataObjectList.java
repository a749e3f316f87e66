package oracle.cabo.ui.data;

/**
 * An indexed list of DataObjects.
 */
public interface DataObjectList
{
  public int getLength();

  public DataObject getItem(int index);
}
