/*
 * Maps MIME types to encoders; the default manager registers one ImageIOEncoder per format name
 * when the class loads. Encoding first copies the image into an ARGB buffer, then gives each
 * writer what it takes: an indexed palette image for GIF, an opaque RGB image for JPEG, and the
 * ARGB image itself for PNG. The GIF palette holds the pixels' distinct colours, or a fixed colour
 * cube when there are too many, with index 0 kept for transparency.
 */
package oracle.cabo.image.encode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Finds image encoders by MIME type. The default manager encodes image/gif, image/png and
 * image/jpeg through javax.imageio.
 */
public class ImageEncoderManager
{
  public static ImageEncoderManager getDefaultImageEncoderManager()
  {
    return _sDefaultManager;
  }

  /**
   * The encoder registered for the MIME type, or null.
   */
  public synchronized ImageEncoder getImageEncoder(String mimeType)
  {
    return (ImageEncoder)_encoders.get(mimeType);
  }

  public synchronized void registerImageEncoder(String mimeType, ImageEncoder encoder)
  {
    _encoders.put(mimeType, encoder);
  }

  /**
   * Encodes through the javax.imageio writer of a format name.
   */
  private static final class ImageIOEncoder implements ImageEncoder
  {
    public ImageIOEncoder(String formatName)
    {
      _formatName = formatName;
    }

    public void encodeImage(Image image, OutputStream out) throws IOException
    {
      // Normalising to ARGB first lets each conversion read pixels with getRGB in one known
      // layout.
      BufferedImage argb = _toARGB(image);
      BufferedImage written;

      if ("gif".equals(_formatName))
        written = _toIndexed(argb);
      else if ("jpeg".equals(_formatName))
        written = _toRGB(argb);
      else
        written = argb;

      // ImageIO.write returns false rather than throwing when no writer takes the image, so that
      // case becomes an IOException, which ImageProvider logs.
      if (!ImageIO.write(written, _formatName, out))
        throw new IOException("No javax.imageio writer for " + _formatName);

      out.flush();
    }

    private final String _formatName;
  }

  private static BufferedImage _toARGB(Image image)
  {
    if ((image instanceof BufferedImage) &&
        (((BufferedImage)image).getType() == BufferedImage.TYPE_INT_ARGB))
      return (BufferedImage)image;

    // getWidth(null) and getHeight(null) give -1 while an image's size is not yet known; the max
    // keeps the buffer at least 1x1.
    BufferedImage argb = new BufferedImage(Math.max(1, image.getWidth(null)),
                                           Math.max(1, image.getHeight(null)),
                                           BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = argb.createGraphics();
    g.drawImage(image, 0, 0, null);
    g.dispose();
    return argb;
  }

  /**
   * JPEG has no alpha: draws the image on white.
   */
  private static BufferedImage _toRGB(BufferedImage argb)
  {
    BufferedImage rgb = new BufferedImage(argb.getWidth(), argb.getHeight(),
                                          BufferedImage.TYPE_INT_RGB);
    Graphics2D g = rgb.createGraphics();
    g.drawImage(argb, 0, 0, Color.white, null);
    g.dispose();
    return rgb;
  }

  /**
   * GIF needs a palette: index 0 is transparent (pixels less than half opaque), the others hold
   * the image's colours, or a 6x7x6 colour cube when there are more than 255 of them.
   */
  private static BufferedImage _toIndexed(BufferedImage argb)
  {
    int width = argb.getWidth();
    int height = argb.getHeight();
    int[] pixels = argb.getRGB(0, 0, width, height, null, 0, width);

    Map colors = new HashMap();
    // Stops at 256 distinct colours, one more than the 255 palette slots, which is enough to know
    // the cube is needed. Indices start at 1 because 0 is the transparent entry.
    for (int i = 0; (i < pixels.length) && (colors.size() < 256); i++)
    {
      Integer rgb = _opaqueRGB(pixels[i]);
      if ((rgb != null) && !colors.containsKey(rgb))
        colors.put(rgb, Integer.valueOf(colors.size() + 1));
    }

    // With the cube the palette has 1 + 6 * 7 * 6 = 253 entries; otherwise one per colour plus the
    // transparent one, so 255 colours give 256, the most an 8-bit index holds.
    boolean cube = (colors.size() > 255);
    int size = cube ? (1 + _CUBE_R * _CUBE_G * _CUBE_B) : (colors.size() + 1);
    // at least two entries, so an image of one colour still gets an opaque index
    size = Math.max(size, 2);
    byte[] r = new byte[size];
    byte[] g = new byte[size];
    byte[] b = new byte[size];

    if (cube)
    {
      for (int i = 1; i < size; i++)
      {
        // Entry i holds cube cell i - 1 in the red-major order _cubeIndex uses: c = 0 is black,
        // and c = 251 gives levels 5, 6 and 5, which is white.
        int c = i - 1;
        r[i] = (byte)_level(c / (_CUBE_G * _CUBE_B), _CUBE_R);
        g[i] = (byte)_level((c / _CUBE_B) % _CUBE_G, _CUBE_G);
        b[i] = (byte)_level(c % _CUBE_B, _CUBE_B);
      }
    }
    else
    {
      for (Object o : colors.entrySet())
      {
        Map.Entry entry = (Map.Entry)o;
        int rgb = ((Integer)entry.getKey()).intValue();
        int i = ((Integer)entry.getValue()).intValue();
        r[i] = (byte)(rgb >> 16);
        g[i] = (byte)(rgb >> 8);
        b[i] = (byte)rgb;
      }
    }

    // The last argument makes index 0 the transparent colour of the indexed image.
    IndexColorModel model = new IndexColorModel(8, size, r, g, b, 0);
    BufferedImage indexed = new BufferedImage(width, height,
                                              BufferedImage.TYPE_BYTE_INDEXED,
                                              model);
    WritableRaster raster = indexed.getRaster();

    for (int y = 0; y < height; y++)
    {
      for (int x = 0; x < width; x++)
      {
        Integer rgb = _opaqueRGB(pixels[y * width + x]);
        int index;

        if (rgb == null)
          index = 0;
        else if (cube)
          index = 1 + _cubeIndex(rgb.intValue());
        else
          index = ((Integer)colors.get(rgb)).intValue();

        raster.setSample(x, y, 0, index);
      }
    }

    return indexed;
  }

  private static Integer _opaqueRGB(int argb)
  {
    // Alpha under 128 counts as transparent; any other pixel keeps its RGB and drops its alpha, so
    // half-transparent edges become fully opaque.
    return ((argb >>> 24) < 128) ? null : Integer.valueOf(argb & 0xffffff);
  }

  private static int _level(int step, int steps)
  {
    // Spreads the levels evenly over 0 to 255, e.g. step 4 of 6 gives 4 * 255 / 5 = 204.
    return (step * 255) / (steps - 1);
  }

  private static int _cubeIndex(int rgb)
  {
    int r = _step((rgb >> 16) & 0xff, _CUBE_R);
    int g = _step((rgb >> 8) & 0xff, _CUBE_G);
    int b = _step(rgb & 0xff, _CUBE_B);
    // Cell number from 0 to (5 * 7 + 6) * 6 + 5 = 251, in the order the palette loop fills.
    return (r * _CUBE_G + g) * _CUBE_B + b;
  }

  private static int _step(int value, int steps)
  {
    // Rounds a 0 to 255 channel to the nearest level: with 6 steps, 200 gives (200 * 5 + 127) /
    // 255 = 4, the level 204.
    return (value * (steps - 1) + 127) / 255;
  }

  private static final int _CUBE_R = 6;
  private static final int _CUBE_G = 7;
  private static final int _CUBE_B = 6;

  private final Map _encoders = new HashMap();

  private static final ImageEncoderManager _sDefaultManager =
    new ImageEncoderManager();

  static
  {
    _sDefaultManager.registerImageEncoder("image/gif", new ImageIOEncoder("gif"));
    _sDefaultManager.registerImageEncoder("image/png", new ImageIOEncoder("png"));
    _sDefaultManager.registerImageEncoder("image/jpeg", new ImageIOEncoder("jpeg"));
  }
}
