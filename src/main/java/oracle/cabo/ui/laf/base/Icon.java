package oracle.cabo.ui.laf.base;

import java.awt.Color;
import java.io.IOException;
import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageProvider;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.ui.RenderingContext;

/**
 * An icon of a look and feel: a GIF named name + ".gif" found through a name resolver, copied
 * (or recoloured) into the generated-image cache by the colorized-icon image type.
 */
public class Icon
{
  /**
   * @param name the icon's file name without ".gif"
   * @param lafClass the look-and-feel class the icon belongs to (part of the icon's identity)
   * @param resolver resolves the file name
   * @param colorized true to draw the icon in the look and feel's icon colour
   * @param symmetric false when the icon points a way (a right-to-left page would need it
   *   mirrored, which the image type does not do yet)
   * @param transparent true when the icon's background is transparent (the image type keeps
   *   the source's transparency either way)
   */
  public Icon(
    String       name,
    Class        lafClass,
    NameResolver resolver,
    boolean      colorized,
    boolean      symmetric,
    boolean      transparent)
  {
    _name = name;
    _lafClass = lafClass;
    _resolver = resolver;
    _colorized = colorized;
  }

  /**
   * Returns the icon's image in the cache, or null when the rendering has no image provider or
   * the image cannot be made.
   */
  public ImageProviderResponse getImage(RenderingContext context)
  {
    ImageProvider provider = (ImageProvider)context.getProperty(
                               ImageConstants.IMAGE_NAMESPACE,
                               ImageConstants.IMAGE_PROVIDER_PROPERTY);
    if (provider == null)
      return null;

    return provider.getImage(context.getImageContext(), new Request());
  }

  /**
   * The image request of this icon; equal for equal icons.
   */
  private class Request implements ImageProviderRequest
  {
    public String getNamespaceURI()
    {
      return ImageConstants.IMAGE_NAMESPACE;
    }

    public String getLocalName()
    {
      return ImageConstants.COLORIZED_ICON_NAME;
    }

    public Dictionary getRenderProperties(ImageContext context)
    {
      Hashtable<Object, Object> properties = new Hashtable<Object, Object>();
      try
      {
        properties.put(ImageConstants.SOURCE_INPUT_STREAM_PROVIDER_KEY,
                       _resolver.getProvider(_name + ".gif"));
      }
      catch (IOException e)
      {
        context.getErrorLog().log("Icon " + _name + ".gif not found", e, ErrorLog.ERROR);
      }

      if (_colorized)
        properties.put(ImageConstants.FOREGROUND_KEY, _ICON_COLOR);

      return properties;
    }

    private Icon _getIcon()
    {
      return Icon.this;
    }

    @Override
    public boolean equals(Object o)
    {
      if (!(o instanceof Request))
        return false;

      Icon icon = ((Request)o)._getIcon();
      return (icon._lafClass == _lafClass) && icon._name.equals(_name) &&
             (icon._colorized == _colorized);
    }

    @Override
    public int hashCode()
    {
      return _name.hashCode();
    }

    @Override
    public String toString()
    {
      return ((_lafClass == null) ? "" : _lafClass.getName() + ":") + _name +
             (_colorized ? ":colorized" : "");
    }
  }

  // The colour colorized icons are drawn in (the look and feels' dark blue).
  private static final Color _ICON_COLOR = new Color(0x33, 0x66, 0x99);

  private final String       _name;
  private final Class        _lafClass;
  private final NameResolver _resolver;
  private final boolean      _colorized;
}
