package oracle.cabo.ui.validate;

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

  private static final NonEmptyValidater _sInstance = new NonEmptyValidater();
}
