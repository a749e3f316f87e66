package oracle.cabo.image;

import oracle.bali.share.collection.StringKey;

/**
 * Keys of the image request and response dictionaries. A request key's string is the property's
 * name in the request XML (see ImageProviderRequestUtils).
 */
public interface ImageConstants
{
  /**
   * Namespace of the image types and of the image provider rendering-context property.
   */
  public static final String IMAGE_NAMESPACE = "http://xmlns.oracle.com/uix/image";

  /**
   * Rendering-context property (in IMAGE_NAMESPACE) holding the ImageProvider.
   */
  public static final String IMAGE_PROVIDER_PROPERTY = "imageProvider";

  /**
   * Local name of the global button image type.
   */
  public static final String GLOBAL_BUTTON_NAME = "globalButton";

  /**
   * Local name of the colorized icon image type.
   */
  public static final String COLORIZED_ICON_NAME = "colorizedIcon";

  /**
   * MIME type of the encoded image (String); image/gif when absent.
   */
  public static final StringKey ENCODING_TYPE_KEY = new StringKey("encoding");

  /**
   * InputStreamProvider of the source icon.
   */
  public static final StringKey SOURCE_INPUT_STREAM_PROVIDER_KEY =
    new StringKey("source");

  /**
   * Text drawn in the image (String).
   */
  public static final StringKey TEXT_KEY = new StringKey("text");

  /**
   * Foreground colour (Color): a global button's text and selection border, a colorized icon's
   * colour.
   */
  public static final StringKey FOREGROUND_KEY = new StringKey("foreground");

  /**
   * Background colour of a global button (Color).
   */
  public static final StringKey BACKGROUND_KEY = new StringKey("background");

  /**
   * Colour around a global button (Color); transparent when absent.
   */
  public static final StringKey SURROUNDING_COLOR_KEY =
    new StringKey("surroundingColor");

  /**
   * Whether a global button is disabled (Boolean).
   */
  public static final StringKey DISABLED_KEY = new StringKey("disabled");

  /**
   * Whether a global button is selected (Boolean).
   */
  public static final StringKey SELECTED_KEY = new StringKey("selected");

  /**
   * Response key: width of the rendered image (Integer).
   */
  public static final StringKey WIDTH_RESPONSE_KEY = new StringKey("width");

  /**
   * Response key: height of the rendered image (Integer).
   */
  public static final StringKey HEIGHT_RESPONSE_KEY = new StringKey("height");

  /**
   * Response key: the image map areas (MapArea[]).
   */
  public static final StringKey IMAGE_MAP_AREAS_RESPONSE_KEY =
    new StringKey("imageMapAreas");
}
