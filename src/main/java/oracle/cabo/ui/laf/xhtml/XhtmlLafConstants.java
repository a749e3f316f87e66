/*
 * Declares the constants of the XHTML look and feel: node roles that mark how a node takes part in
 * tables and inline messages, one context property name, and a long run of icon keys, each an
 * IconKey built from its own string name. Because it is an interface extending BaseLafConstants,
 * any class that implements it reaches these constants and the inherited ones without
 * qualification. Every field here is implicitly public, static and final, so each role and key is
 * built once, when the interface is initialized, and then shared by all users.
 */
package oracle.cabo.ui.laf.xhtml;

import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.IconKey;

/**
 * Constants of the XHTML look and feel: node roles, property keys and the keys of its icons.
 */
public interface XhtmlLafConstants extends BaseLafConstants
{
  //
  // Roles
  //

  /** A column or column group of a table. */
  public static final NodeRole TABLE_COLUMN_ROLE = new NodeRole("tableColumn");

  /** A column group of a table. */
  public static final NodeRole TABLE_COLUMN_GROUP_ROLE =
    new NodeRole("tableColumnGroup");

  /** A header cell of a table that writes its own cell element. */
  public static final NodeRole TABLE_HEADER_ROLE = new NodeRole("tableHeader");

  /** A footer row of a table that writes its own row element. */
  public static final NodeRole TABLE_FOOTER_ROLE = new NodeRole("tableFooter");

  /** A node that lays out a prompt, its content and a message. */
  public static final NodeRole INLINE_MESSAGE_ROLE = new NodeRole("inlineMessage");

  //
  // Properties
  //

  /** Context property (ui namespace) holding the encoded partial targets of the links of a container. */
  public static final String LINK_CONTAINER_PARTIAL_TARGETS_PROPERTY = "linkContainerPartialTargets";

  //
  // Icon keys
  //

  public static final IconKey ERROR_ICON_KEY = new IconKey("error");
  /**
   * Error, warning and info each come as a pair: a plain key and one whose name adds "Anchor",
   * giving six keys for the three levels.
   */
  public static final IconKey ERROR_ANCHOR_ICON_KEY = new IconKey("errorAnchor");
  /**
   * Warning keeps the same pairing as error, a plain key followed by its Anchor form.
   */
  public static final IconKey WARNING_ICON_KEY = new IconKey("warning");
  public static final IconKey WARNING_ANCHOR_ICON_KEY = new IconKey("warningAnchor");
  /**
   * Info closes the three paired levels; nothing past this pair has an Anchor form.
   */
  public static final IconKey INFO_ICON_KEY = new IconKey("info");
  public static final IconKey INFO_ANCHOR_ICON_KEY = new IconKey("infoAnchor");
  /**
   * Confirmation has only a plain key, with no Anchor form, unlike the three levels above it.
   */
  public static final IconKey CONFIRMATION_ICON_KEY = new IconKey("confirmation");
  public static final IconKey REQUIRED_ICON_KEY = new IconKey("required");
  /**
   * The navigation bar keys form a two-by-two set: previous and next, each with a Disabled
   * variant, four keys in all.
   */
  public static final IconKey NAVIGATION_BAR_PREV_ICON_KEY = new IconKey("navigationBarPrev");
  public static final IconKey NAVIGATION_BAR_PREV_DISABLED_ICON_KEY = new IconKey("navigationBarPrevDisabled");
  public static final IconKey NAVIGATION_BAR_NEXT_ICON_KEY = new IconKey("navigationBarNext");
  public static final IconKey NAVIGATION_BAR_NEXT_DISABLED_ICON_KEY = new IconKey("navigationBarNextDisabled");
  public static final IconKey DATE_PICKER_ICON_KEY = new IconKey("datePicker");
  public static final IconKey LOV_ICON_KEY = new IconKey("lov");
  /**
   * The hide-show keys name the control's two states, hide and show, as separate keys rather than
   * one key with a flag.
   */
  public static final IconKey HIDE_SHOW_HIDE_ICON_KEY = new IconKey("hideShowHide");
  public static final IconKey HIDE_SHOW_SHOW_ICON_KEY = new IconKey("hideShowShow");
  public static final IconKey SEPARATOR_ICON_KEY = new IconKey("separator");
  public static final IconKey QUICK_LINKS_DOWN_ICON_KEY = new IconKey("quickLinksDown");
  public static final IconKey SKI_END_ICON_KEY = new IconKey("skiEnd");
  public static final IconKey PROCESS_CHECK_ICON_KEY = new IconKey("processCheck");
  /**
   * The message box is built from three pieces: two top corners, start and end, and a single
   * bottom key with no start or end split.
   */
  public static final IconKey MESSAGE_BOX_TOP_START_ICON_KEY = new IconKey("messageBoxTopStart");
  public static final IconKey MESSAGE_BOX_TOP_END_ICON_KEY = new IconKey("messageBoxTopEnd");
  public static final IconKey MESSAGE_BOX_BOTTOM_ICON_KEY = new IconKey("messageBoxBottom");
  /**
   * The table curve has just a top and a bottom key.
   */
  public static final IconKey TABLE_CURVE_TOP_ICON_KEY = new IconKey("tableCurveTop");
  public static final IconKey TABLE_CURVE_BOTTOM_ICON_KEY = new IconKey("tableCurveBottom");
  /**
   * The four sub tab keys cover each combination of left or right with upper or lower, 2 × 2 = 4.
   */
  public static final IconKey SUB_TAB_LEFT_UPPER_ICON_KEY = new IconKey("subTabLeftUpper");
  public static final IconKey SUB_TAB_LEFT_LOWER_ICON_KEY = new IconKey("subTabLeftLower");
  public static final IconKey SUB_TAB_RIGHT_UPPER_ICON_KEY = new IconKey("subTabRightUpper");
  public static final IconKey SUB_TAB_RIGHT_LOWER_ICON_KEY = new IconKey("subTabRightLower");
  /**
   * Side navigation keys name pieces by position, top, middle and bottom with start and end edges,
   * and some positions carry an added variant suffix. Not every combination is declared: there is
   * no plain middle start key and no plain bottom start key, only their suffixed forms.
   */
  public static final IconKey SIDE_NAV_TOP_START_ICON_KEY = new IconKey("sideNavTopStart");
  public static final IconKey SIDE_NAV_TOP_START_NETSCAPE_ICON_KEY = new IconKey("sideNavTopStartNetscape");
  public static final IconKey SIDE_NAV_TOP_END_ICON_KEY = new IconKey("sideNavTopEnd");
  public static final IconKey SIDE_NAV_MIDDLE_START_NETSCAPE_ICON_KEY = new IconKey("sideNavMiddleStartNetscape");
  public static final IconKey SIDE_NAV_BOTTOM_ICON_KEY = new IconKey("sideNavBottom");
  public static final IconKey SIDE_NAV_BOTTOM_START_DEV_ICON_KEY = new IconKey("sideNavBottomStartDev");
  public static final IconKey SIDE_NAV_BOTTOM_END_ICON_KEY = new IconKey("sideNavBottomEnd");
  /**
   * Global header keys name the header's pieces by row, top, bottom and center, with start and end
   * edges, followed by end, separator and curve pieces.
   */
  public static final IconKey GLOBAL_HEADER_TOP_ICON_KEY = new IconKey("globalHeaderTop");
  public static final IconKey GLOBAL_HEADER_TOP_START_ICON_KEY = new IconKey("globalHeaderTopStart");
  public static final IconKey GLOBAL_HEADER_TOP_END_ICON_KEY = new IconKey("globalHeaderTopEnd");
  public static final IconKey GLOBAL_HEADER_BOTTOM_ICON_KEY = new IconKey("globalHeaderBottom");
  public static final IconKey GLOBAL_HEADER_BOTTOM_START_ICON_KEY = new IconKey("globalHeaderBottomStart");
  public static final IconKey GLOBAL_HEADER_BOTTOM_END_ICON_KEY = new IconKey("globalHeaderBottomEnd");
  public static final IconKey GLOBAL_HEADER_CENTER_ICON_KEY = new IconKey("globalHeaderCenter");
  public static final IconKey GLOBAL_HEADER_END_ICON_KEY = new IconKey("globalHeaderEnd");
  public static final IconKey GLOBAL_HEADER_SEPARATOR_ICON_KEY = new IconKey("globalHeaderSeparator");
  /**
   * The curve keys split into top and bottom, each with a plain form; only the top one also has a
   * suffixed variant.
   */
  public static final IconKey GLOBAL_HEADER_CURVE_TOP_ICON_KEY = new IconKey("globalHeaderCurveTop");
  public static final IconKey GLOBAL_HEADER_CURVE_TOP_NETSCAPE_ICON_KEY = new IconKey("globalHeaderCurveTopNetscape");
  public static final IconKey GLOBAL_HEADER_CURVE_BOTTOM_ICON_KEY = new IconKey("globalHeaderCurveBottom");
  /**
   * The globalHeaderStart group repeats a start, center and end split inside the start area, and
   * only its start piece has an added variant key.
   */
  public static final IconKey GLOBAL_HEADER_START_START_ICON_KEY = new IconKey("globalHeaderStartStart");
  public static final IconKey GLOBAL_HEADER_START_START_NETSCAPE_ICON_KEY = new IconKey("globalHeaderStartStartNetscape");
  public static final IconKey GLOBAL_HEADER_START_CENTER_ICON_KEY = new IconKey("globalHeaderStartCenter");
  public static final IconKey GLOBAL_HEADER_START_END_ICON_KEY = new IconKey("globalHeaderStartEnd");
  /**
   * Content container keys come in three shades, dark, medium and light, each with the same eight
   * pieces: top start, middle and end, center start and end, and bottom start, middle and end. No
   * center middle key exists, so the shades give 3 × 8 = 24 keys.
   */
  public static final IconKey CONTENT_CONTAINER_DARK_TOP_START_ICON_KEY = new IconKey("contentContainerDarkTopStart");
  public static final IconKey CONTENT_CONTAINER_DARK_TOP_MIDDLE_ICON_KEY = new IconKey("contentContainerDarkTopMiddle");
  public static final IconKey CONTENT_CONTAINER_DARK_TOP_END_ICON_KEY = new IconKey("contentContainerDarkTopEnd");
  public static final IconKey CONTENT_CONTAINER_DARK_CENTER_START_ICON_KEY = new IconKey("contentContainerDarkCenterStart");
  public static final IconKey CONTENT_CONTAINER_DARK_CENTER_END_ICON_KEY = new IconKey("contentContainerDarkCenterEnd");
  public static final IconKey CONTENT_CONTAINER_DARK_BOTTOM_START_ICON_KEY = new IconKey("contentContainerDarkBottomStart");
  public static final IconKey CONTENT_CONTAINER_DARK_BOTTOM_MIDDLE_ICON_KEY = new IconKey("contentContainerDarkBottomMiddle");
  public static final IconKey CONTENT_CONTAINER_DARK_BOTTOM_END_ICON_KEY = new IconKey("contentContainerDarkBottomEnd");
  /**
   * The medium block repeats the dark block's eight positions in the same order.
   */
  public static final IconKey CONTENT_CONTAINER_MEDIUM_TOP_START_ICON_KEY = new IconKey("contentContainerMediumTopStart");
  public static final IconKey CONTENT_CONTAINER_MEDIUM_TOP_MIDDLE_ICON_KEY = new IconKey("contentContainerMediumTopMiddle");
  public static final IconKey CONTENT_CONTAINER_MEDIUM_TOP_END_ICON_KEY = new IconKey("contentContainerMediumTopEnd");
  public static final IconKey CONTENT_CONTAINER_MEDIUM_CENTER_START_ICON_KEY = new IconKey("contentContainerMediumCenterStart");
  public static final IconKey CONTENT_CONTAINER_MEDIUM_CENTER_END_ICON_KEY = new IconKey("contentContainerMediumCenterEnd");
  public static final IconKey CONTENT_CONTAINER_MEDIUM_BOTTOM_START_ICON_KEY = new IconKey("contentContainerMediumBottomStart");
  public static final IconKey CONTENT_CONTAINER_MEDIUM_BOTTOM_MIDDLE_ICON_KEY = new IconKey("contentContainerMediumBottomMiddle");
  public static final IconKey CONTENT_CONTAINER_MEDIUM_BOTTOM_END_ICON_KEY = new IconKey("contentContainerMediumBottomEnd");
  /**
   * The light block completes the three shades with the same eight positions.
   */
  public static final IconKey CONTENT_CONTAINER_LIGHT_TOP_START_ICON_KEY = new IconKey("contentContainerLightTopStart");
  public static final IconKey CONTENT_CONTAINER_LIGHT_TOP_MIDDLE_ICON_KEY = new IconKey("contentContainerLightTopMiddle");
  public static final IconKey CONTENT_CONTAINER_LIGHT_TOP_END_ICON_KEY = new IconKey("contentContainerLightTopEnd");
  public static final IconKey CONTENT_CONTAINER_LIGHT_CENTER_START_ICON_KEY = new IconKey("contentContainerLightCenterStart");
  public static final IconKey CONTENT_CONTAINER_LIGHT_CENTER_END_ICON_KEY = new IconKey("contentContainerLightCenterEnd");
  public static final IconKey CONTENT_CONTAINER_LIGHT_BOTTOM_START_ICON_KEY = new IconKey("contentContainerLightBottomStart");
  public static final IconKey CONTENT_CONTAINER_LIGHT_BOTTOM_MIDDLE_ICON_KEY = new IconKey("contentContainerLightBottomMiddle");
  public static final IconKey CONTENT_CONTAINER_LIGHT_BOTTOM_END_ICON_KEY = new IconKey("contentContainerLightBottomEnd");
  /**
   * Processing keys step by five from zero to one hundred, one key per step, so there are (100 /
   * 5) + 1 = 21 of them; the step shows only in the spelled-out name, since no number is passed to
   * IconKey.
   */
  public static final IconKey PROCESSING_ZERO_ICON_KEY = new IconKey("processingZero");
  public static final IconKey PROCESSING_FIVE_ICON_KEY = new IconKey("processingFive");
  public static final IconKey PROCESSING_TEN_ICON_KEY = new IconKey("processingTen");
  public static final IconKey PROCESSING_FIFTEEN_ICON_KEY = new IconKey("processingFifteen");
  public static final IconKey PROCESSING_TWENTY_ICON_KEY = new IconKey("processingTwenty");
  public static final IconKey PROCESSING_TWENTY_FIVE_ICON_KEY = new IconKey("processingTwentyFive");
  public static final IconKey PROCESSING_THIRTY_ICON_KEY = new IconKey("processingThirty");
  public static final IconKey PROCESSING_THIRTY_FIVE_ICON_KEY = new IconKey("processingThirtyFive");
  public static final IconKey PROCESSING_FORTY_ICON_KEY = new IconKey("processingForty");
  public static final IconKey PROCESSING_FORTY_FIVE_ICON_KEY = new IconKey("processingFortyFive");
  public static final IconKey PROCESSING_FIFTY_ICON_KEY = new IconKey("processingFifty");
  public static final IconKey PROCESSING_FIFTY_FIVE_ICON_KEY = new IconKey("processingFiftyFive");
  public static final IconKey PROCESSING_SIXTY_ICON_KEY = new IconKey("processingSixty");
  public static final IconKey PROCESSING_SIXTY_FIVE_ICON_KEY = new IconKey("processingSixtyFive");
  public static final IconKey PROCESSING_SEVENTY_ICON_KEY = new IconKey("processingSeventy");
  public static final IconKey PROCESSING_SEVENTY_FIVE_ICON_KEY = new IconKey("processingSeventyFive");
  public static final IconKey PROCESSING_EIGHTY_ICON_KEY = new IconKey("processingEighty");
  public static final IconKey PROCESSING_EIGHTY_FIVE_ICON_KEY = new IconKey("processingEightyFive");
  public static final IconKey PROCESSING_NINETY_ICON_KEY = new IconKey("processingNinety");
  public static final IconKey PROCESSING_NINETY_FIVE_ICON_KEY = new IconKey("processingNinetyFive");
  /**
   * One hundred is the last processing key and the last constant of the interface.
   */
  public static final IconKey PROCESSING_ONE_HUNDRED_ICON_KEY = new IconKey("processingOneHundred");
}
