// Stand-in for the shared utility library's StringKey, which no registry serves: a key object that
// carries a name.
package oracle.bali.share.collection;

public class StringKey
{
  public StringKey(String s)
  {
    _string = s;
  }

  public String getString()
  {
    return _string;
  }

  @Override
  public String toString()
  {
    return _string;
  }

  private final String _string;
}
