/*
 * Builds one ARGB image per request from an optional source icon and optional text, at least one
 * of which must be present. The text colour defaults to black; for a disabled button the icon is
 * greyed in place and the text colour moved halfway toward the background. The size comes from the
 * icon and text metrics plus padding, and the drawn size goes into the response properties.
 */
package oracle.cabo.image.render;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.Dictionary;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageRenderer;

/**
 * Renders the global button type: a rounded button in the background colour on the surrounding
 * colour, the source icon on top and the text below it in the foreground colour. A disabled
 * button has a grey icon and faded text; a selected one a border in the foreground colour.
 */
public class GlobalButtonImageRenderer implements ImageRenderer
{
  public Image renderImage(
    ImageContext context,
    Dictionary   requestProperties,
    Dictionary   responseProperties
    )
  {
    String text = (String)requestProperties.get(ImageConstants.TEXT_KEY);
    BufferedImage icon = null;

    // A text-only button skips the icon, but an icon that is given and fails to read stops the
    // render rather than falling back to text.
    if (requestProperties.get(ImageConstants.SOURCE_INPUT_STREAM_PROVIDER_KEY) != null)
    {
      icon = RenderUtils.readSourceIcon(context, requestProperties);
      if (icon == null)
        return null;
    }
    else if (text == null)
    {
      RenderUtils.log(context, "A global button needs a source icon or text", null);
      return null;
    }

    Color foreground = (Color)requestProperties.get(ImageConstants.FOREGROUND_KEY);
    Color background = (Color)requestProperties.get(ImageConstants.BACKGROUND_KEY);
    Color surrounding =
      (Color)requestProperties.get(ImageConstants.SURROUNDING_COLOR_KEY);
    boolean disabled =
      Boolean.TRUE.equals(requestProperties.get(ImageConstants.DISABLED_KEY));
    boolean selected =
      Boolean.TRUE.equals(requestProperties.get(ImageConstants.SELECTED_KEY));

    if (foreground == null)
      foreground = Color.black;

    if (disabled)
    {
      if (icon != null)
        _disable(icon);

      // Halfway blend: black text on a white or absent background becomes (0 + 255) / 2 = 127 in
      // each channel.
      Color under = (background != null) ? background : Color.white;
      foreground = new Color((foreground.getRed() + under.getRed()) / 2,
                             (foreground.getGreen() + under.getGreen()) / 2,
                             (foreground.getBlue() + under.getBlue()) / 2);
    }

    FontMetrics metrics = _getFontMetrics();
    int iconWidth = (icon == null) ? 0 : icon.getWidth();
    int iconHeight = (icon == null) ? 0 : icon.getHeight();
    int textWidth = (text == null) ? 0 : metrics.stringWidth(text);
    int textHeight = (text == null) ? 0 : metrics.getHeight();
    int gap = ((icon != null) && (text != null)) ? _GAP : 0;

    // A 16x16 icon with text 40 wide and 14 high gives width 40 + 6 = 46 and height 16 + 2 + 14 +
    // 6 = 38; text alone drops the gap.
    int width = Math.max(iconWidth, textWidth) + 2 * _PADDING;
    int height = iconHeight + gap + textHeight + 2 * _PADDING;

    BufferedImage image = new BufferedImage(width, height,
                                            BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                       RenderingHints.VALUE_ANTIALIAS_ON);
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                       RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

    // Filled first so it shows in the corners the rounded background leaves; without it those
    // corners keep the transparent zeros a new ARGB image starts with.
    if (surrounding != null)
    {
      g.setColor(surrounding);
      g.fillRect(0, 0, width, height);
    }

    if (background != null)
    {
      g.setColor(background);
      g.fillRoundRect(0, 0, width, height, _ARC, _ARC);
    }

    if (selected)
    {
      g.setColor(foreground);
      // Drawn one pixel inside the width and height so the right and bottom edges of the border
      // stay within the image.
      g.drawRoundRect(0, 0, width - 1, height - 1, _ARC, _ARC);
    }

    if (icon != null)
      g.drawImage(icon, (width - iconWidth) / 2, _PADDING, null);

    if (text != null)
    {
      g.setFont(_FONT);
      g.setColor(foreground);
      // The y passed is the baseline, so the ascent is added to put the top of the text just below
      // the icon and gap.
      g.drawString(text, (width - textWidth) / 2,
                   _PADDING + iconHeight + gap + metrics.getAscent());
    }

    g.dispose();
    RenderUtils.putSize(responseProperties, image);
    return image;
  }

  /**
   * Turns the icon into light grey, keeping its transparency.
   */
  private static void _disable(BufferedImage icon)
  {
    int width = icon.getWidth();
    int height = icon.getHeight();
    int[] pixels = icon.getRGB(0, 0, width, height, null, 0, width);

    for (int i = 0; i < pixels.length; i++)
    {
      // Maps brightness 0 to 255 onto 128 to 255, so black becomes mid grey and white stays white.
      int grey = 128 + RenderUtils.getLuminance(pixels[i]) / 2;
      pixels[i] = (pixels[i] & 0xff000000) | (grey << 16) | (grey << 8) | grey;
    }

    icon.setRGB(0, 0, width, height, pixels, 0, width);
  }

  private static FontMetrics _getFontMetrics()
  {
    // Measures on a scratch graphics with the same text antialiasing hint renderImage sets, so
    // sizes computed before the image exists fit the drawn text.
    BufferedImage scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = scratch.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                       RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    FontMetrics metrics = g.getFontMetrics(_FONT);
    g.dispose();
    return metrics;
  }

  private static final Font _FONT = new Font(Font.DIALOG, Font.PLAIN, 11);

  private static final int _PADDING = 3;
  private static final int _GAP = 2;
  private static final int _ARC = 8;
}
