// Stand-in for the shared utility library's StringUtils, which no registry serves: mnemonics are
// marked by an ampersand before the mnemonic character; "&&" stands for a plain ampersand.
package oracle.bali.share.nls;

public final class StringUtils
{
  /**
   * Returns the index of the ampersand that marks the mnemonic (the mnemonic is the character after
   * it), or -1.
   */
  public static int getMnemonicIndex(String s)
  {
    if (s == null)
      return -1;

    for (int i = 0; i < s.length() - 1; i++)
    {
      if (s.charAt(i) == '&')
      {
        if (s.charAt(i + 1) != '&')
          return i;
        i++;
      }
    }

    return -1;
  }

  /**
   * Returns the text without its mnemonic marker, "&&" turned into "&".
   */
  public static String stripMnemonic(String s)
  {
    if (s == null || s.indexOf('&') < 0)
      return s;

    StringBuilder b = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '&' && i + 1 < s.length())
        c = s.charAt(++i);
      b.append(c);
    }

    return b.toString();
  }

  private StringUtils()
  {
  }
}
