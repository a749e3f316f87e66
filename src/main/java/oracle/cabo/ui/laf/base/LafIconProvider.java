package oracle.cabo.ui.laf.base;

import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;

/**
 * Gives a look and feel's icons by key.
 */
public abstract class LafIconProvider
{
  /**
   * Returns the URI of the generated-image cache directory, ending with "/"; an image's URI
   * (ImageProviderResponse.getImageURI()) is relative to it.
   */
  public static String getCacheImageURI(RenderingContext context)
  {
    return BaseLafUtils.getSharedConfiguredURL(context, Configuration.IMAGES_CACHE_DIRECTORY);
  }

  /**
   * Returns the image of the key's icon, or null when there is no icon for the key or no image.
   */
  public ImageProviderResponse getColorizedIcon(RenderingContext context, IconKey key)
  {
    Icon icon = getIcon(key);
    return (icon == null) ? null : icon.getImage(context);
  }

  /**
   * Returns the icon of the key, or null.
   */
  protected abstract Icon getIcon(IconKey key);
}
