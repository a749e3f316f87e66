package oracle.cabo.image;

import java.util.HashMap;
import java.util.Map;

/**
 * A kind of generated image, named by namespace and local name, with properties such as its
 * renderer.
 */
public class ImageType
{
  /**
   * Property holding the type's ImageRenderer.
   */
  public static final String IMAGE_RENDERER_PROPERTY = "imageRenderer";

  public ImageType(String namespaceURI, String localName, Map properties)
  {
    _namespaceURI = namespaceURI;
    _localName = localName;
    _properties = new HashMap(properties);
  }

  public String getNamespaceURI()
  {
    return _namespaceURI;
  }

  public String getLocalName()
  {
    return _localName;
  }

  public Object getProperty(Object key)
  {
    return _properties.get(key);
  }

  @Override
  public String toString()
  {
    return "{" + _namespaceURI + "}" + _localName;
  }

  private final String _namespaceURI;
  private final String _localName;
  private final Map    _properties;
}
