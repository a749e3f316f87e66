// Stand-in for the shared utility library's BooleanUtils, which no registry serves.
package oracle.bali.share.util;

public final class BooleanUtils
{
  public static Boolean getBoolean(boolean b)
  {
    return Boolean.valueOf(b);
  }

  private BooleanUtils()
  {
  }
}
