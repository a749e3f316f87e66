package oracle.cabo.ui.laf.html;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;

/**
 * Namespace for HTML specific constants
 */
public interface HtmlLafConstants extends XhtmlLafConstants
{
  public static final AttributeKey __VERBOSE_SHOW_POSITION_ATTR = 
  AttributeKey.getAttributeKey("showPosition");

  public static final AttributeKey __VERBOSE_DESCRIBE_ID_ATTR = 
  AttributeKey.getAttributeKey("describeID");

}
