/*
 * Shared constants live as fields of an interface, so each is implicitly public, static and final
 * and is built once, when the interface is first initialized; the beans refer to them as
 * UIConstants.X. Every attribute key comes from AttributeKey.getAttributeKey with the attribute's
 * name as a string, and the bean setters store values under these keys through setAttributeValue.
 * The NodeRole constants are values of the type that UINode.getNodeRole returns. The keys stand in
 * the order of their constant names, so a new key belongs at its place in that order.
 */
package oracle.cabo.ui;

/**
 * The attribute keys and node roles shared by the nodes and their renderers.
 */
public interface UIConstants
{
  /**
   * The namespace of the framework's own nodes.
   */
  public static final String MARLIN_NAMESPACE = "http://xmlns.oracle.com/uix/ui";

  //
  // Roles
  //

  /**
   * A node that only arranges other nodes.
   */
  public static final NodeRole STRUCTURAL_ROLE = new NodeRole("structural");

  /**
   * A node that is built from other nodes.
   */
  public static final NodeRole COMPOSITE_ROLE = new NodeRole("composite");

  /**
   * A node that renders nothing a user sees.
   */
  public static final NodeRole USER_INVISIBLE_ROLE = new NodeRole("userInvisible");

  /**
   * The role of a node that says nothing more of itself.
   */
  public static final NodeRole UNKNOWN_ROLE = new NodeRole("unknown");

  //
  // Attributes
  //

  public static final AttributeKey ACCESS_KEY_ATTR =
    AttributeKey.getAttributeKey("accessKey");

  public static final AttributeKey ALL_DETAILS_ENABLED_ATTR =
    AttributeKey.getAttributeKey("allDetailsEnabled");

  public static final AttributeKey ALTERNATE_TEXT_ATTR =
    AttributeKey.getAttributeKey("alternateText");

  public static final AttributeKey ANCESTOR_PATH_ATTR =
    AttributeKey.getAttributeKey("ancestorPath");

  public static final AttributeKey ANCHOR_ATTR =
    AttributeKey.getAttributeKey("anchor");

  public static final AttributeKey AUTOFLIP_ATTR =
    AttributeKey.getAttributeKey("autoflip");

  public static final AttributeKey AUTOMATIC_ATTR =
    AttributeKey.getAttributeKey("automatic");

  public static final AttributeKey BACKGROUND_ATTR =
    AttributeKey.getAttributeKey("background");

  public static final AttributeKey BORDER_WIDTH_ATTR =
    AttributeKey.getAttributeKey("borderWidth");

  public static final AttributeKey CATEGORY_TITLE_ATTR =
    AttributeKey.getAttributeKey("categoryTitle");

  public static final AttributeKey CHECKED_ATTR =
    AttributeKey.getAttributeKey("checked");

  /**
   * Its name "columnFormats" differs from the "columnFormat" of COLUMN_FORMAT_ATTR only by the
   * final s; the two are separate constants and must not be swapped.
   */
  public static final AttributeKey COLUMN_FORMATS_ATTR =
    AttributeKey.getAttributeKey("columnFormats");

  public static final AttributeKey COLUMN_FORMAT_ATTR =
    AttributeKey.getAttributeKey("columnFormat");

  public static final AttributeKey COLUMN_HEADER_DATA_ATTR =
    AttributeKey.getAttributeKey("columnHeaderData");

  /**
   * Likewise "columnHeaderFormats" here and "columnHeaderFormat" in COLUMN_HEADER_FORMAT_ATTR are
   * separate names that differ only by the final s.
   */
  public static final AttributeKey COLUMN_HEADER_FORMATS_ATTR =
    AttributeKey.getAttributeKey("columnHeaderFormats");

  public static final AttributeKey COLUMN_HEADER_FORMAT_ATTR =
    AttributeKey.getAttributeKey("columnHeaderFormat");

  /**
   * CellFormatBean.setColumnSpan stores an Integer under this key, boxed from its int with no
   * range check, so a span of 0 or a negative span is kept as given.
   */
  public static final AttributeKey COLUMN_SPAN_ATTR =
    AttributeKey.getAttributeKey("columnSpan");

  public static final AttributeKey CONTENT_STYLE_CLASS_ATTR =
    AttributeKey.getAttributeKey("contentStyleClass");

  public static final AttributeKey CURRENT_DATA_ATTR =
    AttributeKey.getAttributeKey("currentData");

  public static final AttributeKey DATA_NAMESPACE_ATTR =
    AttributeKey.getAttributeKey("dataNamespace");

  public static final AttributeKey DATA_NAME_ATTR =
    AttributeKey.getAttributeKey("dataName");

  public static final AttributeKey DEFAULT_CONTENTS_ATTR =
    AttributeKey.getAttributeKey("defaultContents");

  /**
   * ImageBean.setDestination and ButtonBean.setDestination store a String here, while the
   * setDestinationBinding setters of HideShowBean and LinkBean store a BoundValue under the same
   * key, so code reading this attribute outside rendering may get either type;
   * BaseWebBean.getAttributeValue(key) hands a BoundValue back as is.
   */
  public static final AttributeKey DESTINATION_ATTR =
    AttributeKey.getAttributeKey("destination");

  public static final AttributeKey DISABLED_ATTR =
    AttributeKey.getAttributeKey("disabled");

  /**
   * HideShowBean.setDisclosed stores a Boolean here from Boolean.valueOf, so the value is
   * Boolean.TRUE or Boolean.FALSE; DISCLOSED_TEXT_ATTR is a separate name.
   */
  public static final AttributeKey DISCLOSED_ATTR =
    AttributeKey.getAttributeKey("disclosed");

  public static final AttributeKey DISCLOSED_TEXT_ATTR =
    AttributeKey.getAttributeKey("disclosedText");

  public static final AttributeKey FORM_NAME_ATTR =
    AttributeKey.getAttributeKey("formName");

  public static final AttributeKey FORM_SUBMITTED_ATTR =
    AttributeKey.getAttributeKey("formSubmitted");

  public static final AttributeKey HEADERS_ATTR =
    AttributeKey.getAttributeKey("headers");

  /**
   * FrameBean.setHeight and SpacerBean.setHeight store a String here; SpacerBean(int, int) first
   * turns its int into decimal text, so a height of 5 is stored as "5".
   */
  public static final AttributeKey HEIGHT_ATTR =
    AttributeKey.getAttributeKey("height");

  /**
   * ImageBean.setHAlign and CellFormatBean.setHAlign both store their String under this one key.
   */
  public static final AttributeKey H_ALIGN_ATTR =
    AttributeKey.getAttributeKey("hAlign");

  public static final AttributeKey ICON_ATTR =
    AttributeKey.getAttributeKey("icon");

  public static final AttributeKey ID_ATTR =
    AttributeKey.getAttributeKey("id");

  public static final AttributeKey IMAGE_MAP_TYPE_ATTR =
    AttributeKey.getAttributeKey("imageMapType");

  public static final AttributeKey INLINE_STYLE_ATTR =
    AttributeKey.getAttributeKey("inlineStyle");

  public static final AttributeKey ITEM_TITLE_ATTR =
    AttributeKey.getAttributeKey("itemTitle");

  public static final AttributeKey LABELED_NODE_ID_ATTR =
    AttributeKey.getAttributeKey("labeledNodeID");

  public static final AttributeKey LIST_STYLE_ATTR =
    AttributeKey.getAttributeKey("listStyle");

  /**
   * LONG_DESC_URL_ATTR below passes "longDescURL", a separate name from "longDesc", so the two
   * values are kept apart.
   */
  public static final AttributeKey LONG_DESC_ATTR =
    AttributeKey.getAttributeKey("longDesc");

  public static final AttributeKey LONG_DESC_URL_ATTR =
    AttributeKey.getAttributeKey("longDescURL");

  public static final AttributeKey MAX_VALUE_ATTR =
    AttributeKey.getAttributeKey("maxValue");

  public static final AttributeKey MESSAGE_ATTR =
    AttributeKey.getAttributeKey("message");

  public static final AttributeKey MESSAGE_TYPE_ATTR =
    AttributeKey.getAttributeKey("messageType");

  public static final AttributeKey METHOD_ATTR =
    AttributeKey.getAttributeKey("method");

  public static final AttributeKey MINIMUM_WIDTH_ATTR =
    AttributeKey.getAttributeKey("minimumWidth");

  public static final AttributeKey MIN_VALUE_ATTR =
    AttributeKey.getAttributeKey("minValue");

  /**
   * ImportScriptBean.setNames stores a String array here; its name "names" is apart from the
   * "name" of NAME_ATTR, which the beans set to one String or a BoundValue.
   */
  public static final AttributeKey NAMES_ATTR =
    AttributeKey.getAttributeKey("names");

  /**
   * FormBean(String), FormValueBean(String, Object) and RadioButtonBean.setName store a String
   * here, and RadioButtonBean.setNameBinding stores a BoundValue under the same key, so a reader
   * of this key must allow for either type.
   */
  public static final AttributeKey NAME_ATTR =
    AttributeKey.getAttributeKey("name");

  public static final AttributeKey NAME_TRANSFORMED_ATTR =
    AttributeKey.getAttributeKey("nameTransformed");

  public static final AttributeKey NAME_VALUES_ATTR =
    AttributeKey.getAttributeKey("nameValues");

  public static final AttributeKey NODES_ATTR =
    AttributeKey.getAttributeKey("nodes");

  public static final AttributeKey ON_BLUR_ATTR =
    AttributeKey.getAttributeKey("onBlur");

  public static final AttributeKey ON_CHANGE_ATTR =
    AttributeKey.getAttributeKey("onChange");

  /**
   * ButtonBean.setOnClick stores its String under this key.
   */
  public static final AttributeKey ON_CLICK_ATTR =
    AttributeKey.getAttributeKey("onClick");

  public static final AttributeKey ON_DOUBLE_CLICK_ATTR =
    AttributeKey.getAttributeKey("onDoubleClick");

  public static final AttributeKey ON_FOCUS_ATTR =
    AttributeKey.getAttributeKey("onFocus");

  public static final AttributeKey ON_KEY_DOWN_ATTR =
    AttributeKey.getAttributeKey("onKeyDown");

  public static final AttributeKey ON_KEY_PRESS_ATTR =
    AttributeKey.getAttributeKey("onKeyPress");

  public static final AttributeKey ON_KEY_UP_ATTR =
    AttributeKey.getAttributeKey("onKeyUp");

  public static final AttributeKey ON_LOAD_ATTR =
    AttributeKey.getAttributeKey("onLoad");

  public static final AttributeKey ON_LOV_INIT_ATTR =
    AttributeKey.getAttributeKey("onLovInit");

  public static final AttributeKey ON_LOV_SELECT_ATTR =
    AttributeKey.getAttributeKey("onLovSelect");

  public static final AttributeKey ON_LOV_VALIDATE_ATTR =
    AttributeKey.getAttributeKey("onLovValidate");

  public static final AttributeKey ON_MOUSE_DOWN_ATTR =
    AttributeKey.getAttributeKey("onMouseDown");

  public static final AttributeKey ON_MOUSE_MOVE_ATTR =
    AttributeKey.getAttributeKey("onMouseMove");

  public static final AttributeKey ON_MOUSE_OUT_ATTR =
    AttributeKey.getAttributeKey("onMouseOut");

  public static final AttributeKey ON_MOUSE_OVER_ATTR =
    AttributeKey.getAttributeKey("onMouseOver");

  public static final AttributeKey ON_MOUSE_UP_ATTR =
    AttributeKey.getAttributeKey("onMouseUp");

  public static final AttributeKey ON_SUBMIT_ATTR =
    AttributeKey.getAttributeKey("onSubmit");

  /**
   * The name "onSubmitValidater" is separate from the "onSubmit" of ON_SUBMIT_ATTR, and its
   * spelling is the name itself, so changing that spelling changes which attribute the key names.
   */
  public static final AttributeKey ON_SUBMIT_VALIDATER_ATTR =
    AttributeKey.getAttributeKey("onSubmitValidater");

  public static final AttributeKey ON_UNLOAD_ATTR =
    AttributeKey.getAttributeKey("onUnload");

  public static final AttributeKey ORIENTATION_ATTR =
    AttributeKey.getAttributeKey("orientation");

  public static final AttributeKey PARTIAL_RENDER_MODE_ATTR =
    AttributeKey.getAttributeKey("partialRenderMode");

  public static final AttributeKey PARTIAL_TARGETS_ATTR =
    AttributeKey.getAttributeKey("partialTargets");

  public static final AttributeKey PERCENT_COMPLETE_ATTR =
    AttributeKey.getAttributeKey("percentComplete");

  public static final AttributeKey PROMPT_ATTR =
    AttributeKey.getAttributeKey("prompt");

  public static final AttributeKey PROVIDER_ATTR =
    AttributeKey.getAttributeKey("provider");

  public static final AttributeKey PROXIED_ATTR =
    AttributeKey.getAttributeKey("proxied");

  public static final AttributeKey PROXY_ATTR =
    AttributeKey.getAttributeKey("proxy");

  public static final AttributeKey READ_ONLY_ATTR =
    AttributeKey.getAttributeKey("readOnly");

  public static final AttributeKey RENDERED_ATTR =
    AttributeKey.getAttributeKey("rendered");

  public static final AttributeKey REQUIRED_ATTR =
    AttributeKey.getAttributeKey("required");

  public static final AttributeKey ROWS_ATTR =
    AttributeKey.getAttributeKey("rows");

  /**
   * CellFormatBean.setRowSpan stores an Integer here, so setRowSpan(2) stores Integer 2; ROWS_ATTR
   * ("rows") is a different name.
   */
  public static final AttributeKey ROW_SPAN_ATTR =
    AttributeKey.getAttributeKey("rowSpan");

  public static final AttributeKey SCROLLED_VALUE_ATTR =
    AttributeKey.getAttributeKey("scrolledValue");

  /**
   * RadioButtonBean stores either a Boolean (setSelected) or a BoundValue (setSelectedBinding)
   * here; SELECTED_INDEX_ATTR, SELECTED_VALUE_ATTR and SELECTION_ATTR below are separate names.
   */
  public static final AttributeKey SELECTED_ATTR =
    AttributeKey.getAttributeKey("selected");

  public static final AttributeKey SELECTED_INDEX_ATTR =
    AttributeKey.getAttributeKey("selectedIndex");

  public static final AttributeKey SELECTED_VALUE_ATTR =
    AttributeKey.getAttributeKey("selectedValue");

  public static final AttributeKey SELECTION_ATTR =
    AttributeKey.getAttributeKey("selection");

  /**
   * FrameBean.setShortDesc and FrameBorderLayoutBean.setShortDesc store their String under this
   * key; SHORT_TEXT_ATTR is a separate name.
   */
  public static final AttributeKey SHORT_DESC_ATTR =
    AttributeKey.getAttributeKey("shortDesc");

  public static final AttributeKey SHORT_TEXT_ATTR =
    AttributeKey.getAttributeKey("shortText");

  public static final AttributeKey SHOW_WINDOW_ATTR =
    AttributeKey.getAttributeKey("showWindow");

  public static final AttributeKey SORTABLE_ATTR =
    AttributeKey.getAttributeKey("sortable");

  /**
   * ImageBean.setSource and FrameBean.setSource store a String here.
   */
  public static final AttributeKey SOURCE_ATTR =
    AttributeKey.getAttributeKey("source");

  public static final AttributeKey STEPS_COMPLETE_ATTR =
    AttributeKey.getAttributeKey("stepsComplete");

  /**
   * StyledTextBean, CellFormatBean and LinkBean each store a String here through their
   * setStyleClass; CONTENT_STYLE_CLASS_ATTR is a separate name.
   */
  public static final AttributeKey STYLE_CLASS_ATTR =
    AttributeKey.getAttributeKey("styleClass");

  public static final AttributeKey SUMMARY_ATTR =
    AttributeKey.getAttributeKey("summary");

  public static final AttributeKey TABLE_FORMAT_ATTR =
    AttributeKey.getAttributeKey("tableFormat");

  public static final AttributeKey TARGET_FRAME_ATTR =
    AttributeKey.getAttributeKey("targetFrame");

  /**
   * ScriptBean.setText and RadioButtonBean.setText store a String here, while
   * SubmitButtonBean.setTextBinding and LinkBean.setTextBinding store a BoundValue; the Object
   * overload in LinkBean first wraps the select in a new DataBoundValue, so this key may hold
   * either type.
   */
  public static final AttributeKey TEXT_ATTR =
    AttributeKey.getAttributeKey("text");

  public static final AttributeKey TIME_INTERVAL_ATTR =
    AttributeKey.getAttributeKey("timeInterval");

  public static final AttributeKey TIP_ATTR =
    AttributeKey.getAttributeKey("tip");

  public static final AttributeKey TITLE_ATTR =
    AttributeKey.getAttributeKey("title");

  public static final AttributeKey TREE_DATA_ATTR =
    AttributeKey.getAttributeKey("treeData");

  public static final AttributeKey UNDISCLOSED_TEXT_ATTR =
    AttributeKey.getAttributeKey("undisclosedText");

  public static final AttributeKey UNVALIDATED_ATTR =
    AttributeKey.getAttributeKey("unvalidated");

  public static final AttributeKey USES_UPLOAD_ATTR =
    AttributeKey.getAttributeKey("usesUpload");

  public static final AttributeKey VALIDATE_BLANKS_ATTR =
    AttributeKey.getAttributeKey("validateBlanks");

  /**
   * FormValueBean(String, Object) stores any Object here with no conversion, and
   * RadioButtonBean.setValueBinding stores a BoundValue under the same key.
   */
  public static final AttributeKey VALUE_ATTR =
    AttributeKey.getAttributeKey("value");

  /**
   * CellFormatBean.setVAlign stores its String under this key.
   */
  public static final AttributeKey V_ALIGN_ATTR =
    AttributeKey.getAttributeKey("vAlign");

  /**
   * FrameBean.setWidth and SpacerBean.setWidth store a String here; SpacerBean(10, 5) stores "10"
   * for the width, made by Integer.toString.
   */
  public static final AttributeKey WIDTH_ATTR =
    AttributeKey.getAttributeKey("width");

  /**
   * CellFormatBean.setWrappingDisabled stores Boolean.TRUE or Boolean.FALSE here, from
   * Boolean.valueOf.
   */
  public static final AttributeKey WRAPPING_DISABLED_ATTR =
    AttributeKey.getAttributeKey("wrappingDisabled");
}
