package oracle.cabo.ui.validate;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Checks that a value was entered (anything but white space).
 */
public class NonEmptyValidater implements ClientValidater, ServerValidater
{
  /**
   * Returns the shared instance.
   */
  public static NonEmptyValidater getNonEmptyValidater()
  {
    return _sInstance;
  }

  public String getClientValidation(RenderingContext context, UINode node)
  {
    return "new _NonEmptyValidater(" +
           ValidaterUtils.getMessage(context, "NONEMPTY_VALIDATION_FORMAT") + ")";
  }

  public boolean isValid(LocaleContext context, String value)
  {
    return (value != null) && (value.trim().length() > 0);
  }

  private static final NonEmptyValidater _sInstance = new NonEmptyValidater();
}
