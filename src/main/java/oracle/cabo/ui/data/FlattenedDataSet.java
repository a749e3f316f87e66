package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A DataSet read from flat name/value parameters (for instance those of a submitted form). A set
 * named "Address" holds its length in the parameter "Address:length", and the value of key
 * "street" of its row 2 in "Address:2:street". A row key with no value of its own but a positive
 * length parameter ("Address:2:phones:length") selects a nested set made by createChildren.
 * Selecting a key on the set itself selects it on the first row.
 */
public abstract class FlattenedDataSet implements DataSet
{
  /**
   * Parses the value of a length parameter; a missing or malformed value gives 0.
   */
  public static int getDataSetLength(String lengthValue)
  {
    if (lengthValue == null)
      return 0;

    try
    {
      return Integer.parseInt(lengthValue.trim());
    }
    catch (NumberFormatException nfe)
    {
      return 0;
    }
  }

  /**
   * Returns the name of the parameter holding the length of the set named keyName.
   */
  public static String getLengthKey(String keyName)
  {
    return keyName + _SEPARATOR + _LENGTH;
  }

  /**
   * @param keyName the name of the set, without any appended extensions
   */
  protected FlattenedDataSet(String keyName)
  {
    if (keyName == null)
      throw new NullPointerException();

    _keyName = keyName;
  }

  public int getLength()
  {
    return Math.max(0, getDataSetLength(getParameter(getLengthKey(_keyName))));
  }

  public DataObject getItem(int index)
  {
    if ((index < 0) || (index >= getLength()))
      throw new IndexOutOfBoundsException(String.valueOf(index));

    return new Row(_keyName + _SEPARATOR + index + _SEPARATOR);
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    return (getLength() > 0) ? getItem(0).selectValue(context, select) : null;
  }

  /**
   * Returns the value of a parameter, or null.
   */
  protected abstract String getParameter(String parameterName);

  /**
   * Creates the nested set named keyName (the full parameter prefix of the set).
   */
  protected abstract DataSet createChildren(String keyName);

  private class Row implements DataObject
  {
    public Row(String prefix)
    {
      _prefix = prefix;
    }

    public Object selectValue(RenderingContext context, Object select)
    {
      if (select == null)
        return null;

      String name = _prefix + select;
      String value = getParameter(name);
      if ((value == null) &&
          (getDataSetLength(getParameter(getLengthKey(name))) > 0))
        return createChildren(name);

      return value;
    }

    private final String _prefix;
  }

  private final String _keyName;

  private static final char _SEPARATOR = ':';
  private static final String _LENGTH = "length";
}
