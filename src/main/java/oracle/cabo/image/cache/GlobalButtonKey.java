package oracle.cabo.image.cache;

import java.awt.Color;
import java.util.Dictionary;
import java.util.Objects;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.share.io.InputStreamProvider;

/**
 * Request for a global button image: a source icon, its colours, state and optional text.
 * Subclasses say how the icon's URI is read. Keys with equal values name the same image.
 */
public abstract class GlobalButtonKey implements ImageProviderRequest
{
  /**
   * @param context the context the key is made in (getRenderProperties receives it again)
   * @param uri URI of the source icon
   * @param foreground colour of the text and of the selection border
   * @param background colour of the button
   * @param surroundingColor colour around the button; null for transparent
   * @param text text drawn below the icon, or null
   */
  public GlobalButtonKey(
    ImageContext context,
    String       uri,
    Color        foreground,
    Color        background,
    Color        surroundingColor,
    boolean      disabled,
    boolean      selected,
    Object       text
    )
  {
    _uri = uri;
    _foreground = foreground;
    _background = background;
    _surroundingColor = surroundingColor;
    _disabled = disabled;
    _selected = selected;
    _text = (text == null) ? null : text.toString();
  }

  public String getNamespaceURI()
  {
    return ImageConstants.IMAGE_NAMESPACE;
  }

  public String getLocalName()
  {
    return ImageConstants.GLOBAL_BUTTON_NAME;
  }

  public Dictionary getRenderProperties(ImageContext context)
  {
    ArrayMap properties = new ArrayMap(8);

    InputStreamProvider source = getInputStreamProvider(_uri);
    if (source != null)
      properties.put(ImageConstants.SOURCE_INPUT_STREAM_PROVIDER_KEY, source);

    _put(properties, ImageConstants.FOREGROUND_KEY, _foreground);
    _put(properties, ImageConstants.BACKGROUND_KEY, _background);
    _put(properties, ImageConstants.SURROUNDING_COLOR_KEY, _surroundingColor);
    _put(properties, ImageConstants.TEXT_KEY, _text);
    properties.put(ImageConstants.DISABLED_KEY, Boolean.valueOf(_disabled));
    properties.put(ImageConstants.SELECTED_KEY, Boolean.valueOf(_selected));

    return properties;
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
      return true;

    if ((o == null) || (o.getClass() != getClass()))
      return false;

    GlobalButtonKey key = (GlobalButtonKey)o;
    return (Objects.equals(_uri, key._uri) &&
            Objects.equals(_foreground, key._foreground) &&
            Objects.equals(_background, key._background) &&
            Objects.equals(_surroundingColor, key._surroundingColor) &&
            (_disabled == key._disabled) &&
            (_selected == key._selected) &&
            Objects.equals(_text, key._text));
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(_uri, _foreground, _background, _surroundingColor,
                        _disabled, _selected, _text);
  }

  /**
   * Describes every value of the key; the image provider names the cached file after it.
   */
  @Override
  public String toString()
  {
    return ("globalButton[uri=" + _uri +
            ", fg=" + _rgb(_foreground) +
            ", bg=" + _rgb(_background) +
            ", surrounding=" + _rgb(_surroundingColor) +
            ", disabled=" + _disabled +
            ", selected=" + _selected +
            ", text=" + _text + "]");
  }

  /**
   * Gives the stream of the source icon at the URI, or null when it cannot be resolved.
   */
  protected abstract InputStreamProvider getInputStreamProvider(String uri);

  private static void _put(ArrayMap properties, Object key, Object value)
  {
    if (value != null)
      properties.put(key, value);
  }

  private static String _rgb(Color color)
  {
    return (color == null) ? "none" : Integer.toHexString(color.getRGB());
  }

  private final String  _uri;
  private final Color   _foreground;
  private final Color   _background;
  private final Color   _surroundingColor;
  private final boolean _disabled;
  private final boolean _selected;
  private final String  _text;
}
