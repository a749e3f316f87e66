package oracle.cabo.share.config;

/**
 * The accessibility mode a configuration asks for, under the ACCESSIBILITY_MODE property.
 */
public final class AccessibilityMode
{
  /** Configuration key of the mode. */
  public static final String ACCESSIBILITY_MODE = "accessibilityMode";
  /** Mode: output tuned for screen readers. */
  public static final String SCREEN_READER_MODE = "screenReader";
  /** Mode: no accessibility features. */
  public static final String INACCESSIBLE_MODE = "inaccessible";

  /**
   * True when the configuration (may be null) asks for screen reader output.
   */
  public static boolean isScreenReaderMode(Configuration config)
  {
    return _isMode(config, SCREEN_READER_MODE);
  }

  /**
   * True when the configuration (may be null) turns accessibility features off.
   */
  public static boolean isInaccessibleMode(Configuration config)
  {
    return _isMode(config, INACCESSIBLE_MODE);
  }

  private static boolean _isMode(Configuration config, String mode)
  {
    return (config != null) && mode.equals(config.getProperty(ACCESSIBILITY_MODE));
  }

  private AccessibilityMode()
  {
  }
}
