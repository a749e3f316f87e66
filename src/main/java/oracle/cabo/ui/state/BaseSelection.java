package oracle.cabo.ui.state;

import java.util.Arrays;
import java.util.HashSet;

import oracle.cabo.ui.RenderingContext;

/**
 * A Selection of fixed option values and indexes: an option is selected when its value or its
 * index is among them.
 */
public class BaseSelection implements Selection
{
  /**
   * Either array may be null.
   */
  public BaseSelection(String[] values, int[] indexes)
  {
    if (values != null)
      _values.addAll(Arrays.asList(values));

    if (indexes != null)
    {
      for (int index : indexes)
        _indexes.add(index);
    }
  }

  public boolean isSelected(RenderingContext context, String value, int index)
  {
    return ((value != null) && _values.contains(value)) || _indexes.contains(index);
  }

  private final HashSet<String> _values = new HashSet<String>();
  private final HashSet<Integer> _indexes = new HashSet<Integer>();
}
