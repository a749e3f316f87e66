/*
 * Builds the node types of the ui-namespace elements once, at class load. One base type maps
 * attribute names to value classes. A text type inherits that map but sends the element's text to
 * the "text" attribute. A lookup by local name falls back to the base type.
 */
package oracle.cabo.ui.xml.parse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.validate.ClientValidater;

/**
 * The node types of the ui namespace's elements.
 */
public final class MarlinTypes
{
  /**
   * Returns the types by element local name; names not in it have the base ui type.
   */
  public static Map<String, UINodeType> getTypeDictionary()
  {
    return _sTypes;
  }

  static UINodeType getType(String lname)
  {
    UINodeType type = _sTypes.get(lname);
    // Unknown names yield the base type, and so does browseMenu, which is mapped to it explicitly.
    return (type == null) ? _BASE_TYPE : type;
  }

  private MarlinTypes()
  {
  }

  private static Map<String, UINodeType> _createTypes()
  {
    UINodeType text = new BaseUINodeType(UIConstants.MARLIN_NAMESPACE, null, "text", _BASE_TYPE);
    Map<String, UINodeType> types = new HashMap<String, UINodeType>();
    types.put("browseMenu", _BASE_TYPE);
    types.put("rawText", text);
    types.put("script", text);
    types.put("styledText", text);
    // The wrapper makes the dictionary read-only, so callers of getTypeDictionary cannot add or
    // replace types.
    return Collections.unmodifiableMap(types);
  }

  private static final UINodeType _BASE_TYPE = new BaseUINodeType(
    UIConstants.MARLIN_NAMESPACE,
    new Object[]
    {
      "accessKey", Character.class,
      "allDetailsEnabled", Boolean.class,
      "checked", Boolean.class,
      "disabled", Boolean.class,
      "disclosed", Boolean.class,
      "formSubmitted", Boolean.class,
      "minimumWidth", Integer.class,
      "percentComplete", Integer.class,
      "proxied", Boolean.class,
      "readOnly", Boolean.class,
      "rendered", Boolean.class,
      "rows", Integer.class,
      "selected", Boolean.class,
      "selectedIndex", Integer.class,
      "stepsComplete", Integer.class,
      "timeInterval", Integer.class,
      "unvalidated", Boolean.class,
      "usesUpload", Boolean.class,
      "validateBlanks", Boolean.class,
      "wrappingDisabled", Boolean.class,
      "onSubmitValidater", ClientValidater.class,
    },
    null,
    null);

  /**
   * This must stay below _BASE_TYPE. Static fields initialise in textual order, and _createTypes
   * reads _BASE_TYPE, which would still be null if this line came first.
   */
  private static final Map<String, UINodeType> _sTypes = _createTypes();
}
