package oracle.cabo.ui.validate;

import oracle.cabo.share.nls.LocaleContext;

/**
 * A validater that checks a submitted value on the server.
 */
public interface ServerValidater
{
  /**
   * True when the submitted value (null when absent) is valid in the locale.
   */
  public boolean isValid(LocaleContext context, String value);
}
