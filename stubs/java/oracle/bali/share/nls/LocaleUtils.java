// Stand-in for the shared utility library's LocaleUtils, which no registry serves.
package oracle.bali.share.nls;

import java.util.Locale;

public final class LocaleUtils
{
  /**
   * Returns the locale for an IANA string such as "en-US" (or "en_US"); null for null.
   */
  public static Locale getLocaleForIANAString(String iana)
  {
    if (iana == null)
      return null;

    return Locale.forLanguageTag(iana.replace('_', '-'));
  }

  private LocaleUtils()
  {
  }
}
