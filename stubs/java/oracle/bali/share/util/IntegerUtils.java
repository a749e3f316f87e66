// Stand-in for the shared utility library's IntegerUtils, which no registry serves.
package oracle.bali.share.util;

public final class IntegerUtils
{
  public static Integer getInteger(int i)
  {
    return Integer.valueOf(i);
  }

  public static String getString(int i)
  {
    return Integer.toString(i);
  }

  private IntegerUtils()
  {
  }
}
