package oracle.cabo.image.render;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Dictionary;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageRenderer;

/**
 * Renders the colorized icon type: the source icon with its dark parts in the foreground colour,
 * its light parts left light, and its transparency kept; with no foreground colour, the icon as it
 * is.
 */
public class ColorizedIconImageRenderer implements ImageRenderer
{
  public Image renderImage(
    ImageContext context,
    Dictionary   requestProperties,
    Dictionary   responseProperties
    )
  {
    BufferedImage icon = RenderUtils.readSourceIcon(context, requestProperties);
    if (icon == null)
      return null;

    // an icon asked for without a colour is served as it is
    Color color = (Color)requestProperties.get(ImageConstants.FOREGROUND_KEY);
    if (color == null)
    {
      RenderUtils.putSize(responseProperties, icon);
      return icon;
    }

    int width = icon.getWidth();
    int height = icon.getHeight();
    int[] pixels = icon.getRGB(0, 0, width, height, null, 0, width);

    for (int i = 0; i < pixels.length; i++)
    {
      int light = RenderUtils.getLuminance(pixels[i]);
      pixels[i] = ((pixels[i] & 0xff000000) |
                   (_blend(color.getRed(), light) << 16) |
                   (_blend(color.getGreen(), light) << 8) |
                   _blend(color.getBlue(), light));
    }

    icon.setRGB(0, 0, width, height, pixels, 0, width);
    RenderUtils.putSize(responseProperties, icon);
    return icon;
  }

  /**
   * Mixes a colour channel with white by the pixel's brightness.
   */
  private static int _blend(int channel, int light)
  {
    return (channel * (255 - light) + 255 * light) / 255;
  }
}
