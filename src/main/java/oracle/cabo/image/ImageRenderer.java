package oracle.cabo.image;

import java.awt.Image;
import java.util.Dictionary;

/**
 * Draws the image of one image type.
 */
public interface ImageRenderer
{
  /**
   * Renders the image the request properties describe and puts WIDTH_RESPONSE_KEY and
   * HEIGHT_RESPONSE_KEY (and map areas, if any) into responseProperties. Returns null after
   * logging to the context's error log when the image cannot be drawn.
   */
  public Image renderImage(
    ImageContext context,
    Dictionary   requestProperties,
    Dictionary   responseProperties
    );
}
