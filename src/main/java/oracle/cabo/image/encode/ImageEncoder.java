package oracle.cabo.image.encode;

import java.awt.Image;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an image in one encoding (a MIME type).
 */
public interface ImageEncoder
{
  public void encodeImage(Image image, OutputStream out) throws IOException;
}
