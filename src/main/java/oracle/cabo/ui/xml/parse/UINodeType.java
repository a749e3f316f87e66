package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;

/**
 * What the parser knows about an element that becomes a UINode.
 */
public interface UINodeType
{
  /**
   * Returns the parser of an element of this type.
   */
  public NodeParser getNodeParser(ParseContext context, String namespace, String lname);

  /**
   * Returns the type the attribute's values are converted to, or null to keep Strings.
   */
  public Class getAttributeType(String name);

  /**
   * Returns the attribute the element's text sets, or null if text becomes text nodes.
   */
  public String getTextAttribute();
}
