/*
 * Holds an immutable pair of a namespace and a name, both set once by the constructor and returned
 * unchanged.
 */
package oracle.cabo.share.xml;

/**
 * A name qualified by a namespace.
 */
public class NamespaceURI
{
  public NamespaceURI(String namespace, String name)
  {
    _namespace = namespace;
    _name = name;
  }

  public String getNamespace()
  {
    return _namespace;
  }

  public String getName()
  {
    return _name;
  }

  private final String _namespace;
  private final String _name;
}
