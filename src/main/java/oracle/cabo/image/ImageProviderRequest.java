package oracle.cabo.image;

import java.util.Dictionary;

/**
 * A request for an image: the namespace and local name pick the ImageType, the render properties
 * (keys of ImageConstants) describe the image.
 */
public interface ImageProviderRequest
{
  public String getNamespaceURI();

  public String getLocalName();

  /**
   * A new, modifiable dictionary of the render properties, or null.
   */
  public Dictionary getRenderProperties(ImageContext context);
}
