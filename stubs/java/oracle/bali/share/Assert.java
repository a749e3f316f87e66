// Stand-in for the shared utility library's Assert, which no registry serves: only the members this
// project calls.
package oracle.bali.share;

public final class Assert
{
  public static void assertion(boolean condition, String message)
  {
    if (!condition)
      throw new IllegalStateException(message);
  }

  private Assert()
  {
  }
}
