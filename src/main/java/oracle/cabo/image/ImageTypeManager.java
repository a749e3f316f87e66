/*
 * Keeps one synchronized map from "{namespace}localName" strings to image types, so threads share
 * lookups and registrations. The default manager is built when the class loads and gets the global
 * button and colorized icon types, each carrying its renderer under IMAGE_RENDERER_PROPERTY.
 * Registering a type under a name already taken replaces the earlier type.
 */
package oracle.cabo.image;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.cabo.image.render.ColorizedIconImageRenderer;
import oracle.cabo.image.render.GlobalButtonImageRenderer;

/**
 * Finds image types by namespace and local name. The default manager holds the global button
 * and colorized icon types.
 */
public class ImageTypeManager
{
  public static ImageTypeManager getDefaultImageTypeManager()
  {
    return _sDefaultManager;
  }

  /**
   * The type registered under the name, or null.
   */
  public synchronized ImageType getImageType(String namespaceURI, String localName)
  {
    return (ImageType)_types.get(_getName(namespaceURI, localName));
  }

  public synchronized void registerImageType(ImageType type)
  {
    _types.put(_getName(type.getNamespaceURI(), type.getLocalName()), type);
  }

  private static String _getName(String namespaceURI, String localName)
  {
    return "{" + namespaceURI + "}" + localName;
  }

  private static ImageType _createType(String localName, ImageRenderer renderer)
  {
    return new ImageType(ImageConstants.IMAGE_NAMESPACE, localName,
                         Collections.singletonMap(
                           ImageType.IMAGE_RENDERER_PROPERTY, renderer));
  }

  private final Map _types = new HashMap();

  private static final ImageTypeManager _sDefaultManager = new ImageTypeManager();

  /**
   * Runs after _sDefaultManager is assigned because it comes later in the source; placed above
   * that field, it would find null.
   */
  static
  {
    _sDefaultManager.registerImageType(
      _createType(ImageConstants.GLOBAL_BUTTON_NAME,
                  new GlobalButtonImageRenderer()));
    _sDefaultManager.registerImageType(
      _createType(ImageConstants.COLORIZED_ICON_NAME,
                  new ColorizedIconImageRenderer()));
  }
}
