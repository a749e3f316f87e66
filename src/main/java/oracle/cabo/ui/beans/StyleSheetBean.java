package oracle.cabo.ui.beans;

/**
 * The look and feel's style sheet link; one shared instance serves every document.
 */
public class StyleSheetBean extends MarlinBean
{
  /**
   * Returns the shared instance.
   */
  public static StyleSheetBean sharedInstance()
  {
    return _INSTANCE;
  }

  public StyleSheetBean()
  {
    super("styleSheet");
  }

  private static final StyleSheetBean _INSTANCE = new StyleSheetBean();
}
