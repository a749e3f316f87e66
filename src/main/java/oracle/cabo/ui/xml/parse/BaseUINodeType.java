package oracle.cabo.ui.xml.parse;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;

/**
 * A UINodeType with its own attribute types and text attribute, inheriting the others from a
 * base type.
 */
public class BaseUINodeType implements UINodeType
{
  /**
   * @param namespace      the namespace of the elements of this type
   * @param attributeTypes attribute name, Class pairs; null for none
   * @param textAttribute  the attribute the element's text sets; null to inherit
   * @param baseType       the type to inherit from, or null
   */
  public BaseUINodeType(
    String     namespace,
    Object[]   attributeTypes,
    String     textAttribute,
    UINodeType baseType
    )
  {
    _namespace = namespace;
    _textAttribute = textAttribute;
    _baseType = baseType;
    if (attributeTypes != null)
    {
      for (int i = 0; i < attributeTypes.length; i += 2)
        _attributeTypes.put((String)attributeTypes[i], (Class)attributeTypes[i + 1]);
    }
  }

  public NodeParser getNodeParser(ParseContext context, String namespace, String lname)
  {
    NodeParser parser = getCustomNodeParser(context, namespace, lname);
    return (parser == null) ? new UINodeParser(this) : parser;
  }

  /**
   * Returns a parser replacing the standard UINodeParser, or null (the default) for none.
   */
  public NodeParser getCustomNodeParser(ParseContext context, String namespace, String lname)
  {
    return null;
  }

  public Class getAttributeType(String name)
  {
    Class type = _attributeTypes.get(name);
    if ((type == null) && (_baseType != null))
      return _baseType.getAttributeType(name);

    return type;
  }

  public String getTextAttribute()
  {
    if ((_textAttribute == null) && (_baseType != null))
      return _baseType.getTextAttribute();

    return _textAttribute;
  }

  /**
   * Returns true if an element of the namespace directly inside an element of this type is an
   * indexed child node; false if it wraps a named child or an attribute value. By default
   * elements of other namespaces are indexed children.
   */
  protected boolean isIndexedChildElement(String namespace)
  {
    return !namespace.equals(_namespace);
  }

  private final String _namespace;
  private final String _textAttribute;
  private final UINodeType _baseType;
  private final Map<String, Class> _attributeTypes = new HashMap<String, Class>();
}
