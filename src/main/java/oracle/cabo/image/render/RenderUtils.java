/*
 * Static helpers the two renderers share: readSourceIcon gives each render its own ARGB copy of
 * the source icon, getLuminance grades pixels for recolouring, putSize fills the width and height
 * ImageProvider reads back, and log drops messages when the context has no error log.
 */
package oracle.cabo.image.render;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Dictionary;

import javax.imageio.ImageIO;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.io.InputStreamProvider;

/**
 * What the image renderers share: reading the source icon, logging, the response size.
 */
final class RenderUtils
{
  /**
   * Reads the icon under SOURCE_INPUT_STREAM_PROVIDER_KEY as an ARGB image; null, after logging,
   * when it is missing or unreadable.
   */
  public static BufferedImage readSourceIcon(
    ImageContext context,
    Dictionary   requestProperties
    )
  {
    InputStreamProvider provider = (InputStreamProvider)
      requestProperties.get(ImageConstants.SOURCE_INPUT_STREAM_PROVIDER_KEY);

    if (provider == null)
    {
      log(context, "No source icon in the image request", null);
      return null;
    }

    BufferedImage icon = null;
    try
    {
      InputStream in = provider.openInputStream();
      try
      {
        // ImageIO.read returns null rather than throwing when no reader knows the format; that
        // case is handled below.
        icon = ImageIO.read(in);
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException ioe)
    {
      log(context, "Could not read source icon " + provider.getDisplayName(), ioe);
      return null;
    }

    if (icon == null)
    {
      log(context, "Source icon " + provider.getDisplayName() +
                   " is not in a readable image format", null);
      return null;
    }

    // Redrawing into a new TYPE_INT_ARGB buffer gives callers one pixel layout for getRGB and
    // setRGB, and a copy they may change in place.
    BufferedImage argb = new BufferedImage(icon.getWidth(), icon.getHeight(),
                                           BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = argb.createGraphics();
    g.drawImage(icon, 0, 0, null);
    g.dispose();
    return argb;
  }

  /**
   * Brightness of an RGB value, 0 to 255.
   */
  public static int getLuminance(int rgb)
  {
    // The weights sum to 100, so white gives 25500 / 100 = 255 and pure red 255 * 30 / 100 = 76;
    // the alpha byte is masked off.
    return ((((rgb >> 16) & 0xff) * 30) +
            (((rgb >> 8) & 0xff) * 59) +
            ((rgb & 0xff) * 11)) / 100;
  }

  public static void putSize(Dictionary responseProperties, Image image)
  {
    responseProperties.put(ImageConstants.WIDTH_RESPONSE_KEY,
                           Integer.valueOf(image.getWidth(null)));
    responseProperties.put(ImageConstants.HEIGHT_RESPONSE_KEY,
                           Integer.valueOf(image.getHeight(null)));
  }

  public static void log(ImageContext context, String message, Throwable t)
  {
    ErrorLog errorLog = context.getErrorLog();

    if (errorLog != null)
      errorLog.log(message, t, ErrorLog.ERROR);
  }

  private RenderUtils()
  {
  }
}
