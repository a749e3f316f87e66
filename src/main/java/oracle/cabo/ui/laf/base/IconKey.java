package oracle.cabo.ui.laf.base;

/**
 * Names an icon a look and feel may provide; keys are compared by identity.
 */
public class IconKey
{
  public IconKey(String name)
  {
    _name = name;
  }

  @Override
  public String toString()
  {
    return _name;
  }

  private final String _name;
}
