package oracle.cabo.share.agent;

/**
 * The user agent a page is rendered for: its type, application, version, operating system and
 * capabilities.
 */
public interface Agent
{
  /** Type: desktop browser. */
  public static final int TYPE_DESKTOP = 0;
  /** Type: phone. */
  public static final int TYPE_PHONE = 1;
  /** Type: PDA. */
  public static final int TYPE_PDA = 2;

  /** Application: unknown. */
  public static final int APPLICATION_UNKNOWN = 0;
  /** Application: Netscape (before Gecko). */
  public static final int APPLICATION_NETSCAPE = 1;
  /** Application: Internet Explorer. */
  public static final int APPLICATION_IEXPLORER = 2;
  /** Application: Mozilla and the Gecko-like browsers (Firefox, Chrome, Safari...). */
  public static final int APPLICATION_MOZILLA = 3;
  /** Application: another handheld browser. */
  public static final int APPLICATION_HANDHELD = 5;

  /** OS: unknown. */
  public static final int OS_UNKNOWN = 0;
  /** OS: Windows. */
  public static final int OS_WINDOWS = 1;
  /** OS: Mac. */
  public static final int OS_MAC = 2;
  /** OS: Unix or Linux. */
  public static final int OS_UNIX = 3;
  /** OS: Palm or another PDA system (Windows CE). */
  public static final int OS_PDA = 4;

  /** Capability: Boolean, whether intrinsic events (onclick...) are supported. */
  public static final Object CAP_INTRINSIC_EVENTS = "intrinsicEvents";
  /** Capability: scripting speed, one of the SCRIPTING_SPEED_CAP_* values. */
  public static final Object CAP_SCRIPTING_SPEED = "scriptingSpeed";
  /** Capability: Boolean, whether navigation (links, submission) is possible. */
  public static final Object CAP_NAVIGATION = "navigation";
  /** Capability: Boolean, whether form elements can be edited. */
  public static final Object CAP_EDITING = "editing";
  /** Capability: Boolean, whether partial page rendering is supported. */
  public static final Object CAP_PARTIAL_RENDERING = "partialRendering";
  /** Capability: style support, one of the STYLES_* values. */
  public static final Object CAP_STYLE_ATTRIBUTES = "styleAttributes";
  /** Capability: Boolean, whether new windows can be opened. */
  public static final Object CAP_MULTIPLE_WINDOWS = "multipleWindows";
  /** Capability: Boolean, whether disabled form elements are supported. */
  public static final Object CAP_DISABLED_FORM_ELEMENTS = "disabledFormElements";
  /** Capability: Boolean, whether text presentation elements (b, i, font...) are supported. */
  public static final Object CAP_TEXT_PRESENTATION = "textPresentation";

  /** Scripting speed: no scripting. */
  public static final Object SCRIPTING_SPEED_CAP_NONE = "none";
  /** Scripting speed: fast scripting. */
  public static final Object SCRIPTING_SPEED_CAP_FAST = "fast";

  /** Styles: no style support. */
  public static final Object STYLES_NONE = "none";
  /** Styles: inline style attributes only (no external style sheets). */
  public static final Object STYLES_INTERNAL = "internal";
  /** Styles: style attributes and external style sheets. */
  public static final Object STYLES_EXTERNAL = "external";

  /**
   * 0 desktop, 1 phone, 2 PDA.
   */
  public int getAgentType();

  /**
   * 0 unknown, 1 Netscape, 2 Internet Explorer, 3 Mozilla (Gecko-like), 5 other handheld browser.
   */
  public int getAgentApplication();

  /**
   * The application's version ("" when unknown); never null.
   */
  public String getAgentVersion();

  /**
   * 0 unknown, 1 Windows, 2 Mac, 3 Unix/Linux, 4 Palm/PDA OS.
   */
  public int getAgentOS();

  /**
   * The value of a capability (a CAP_* key), or null when unknown.
   */
  public Object getCapability(Object key);
}
