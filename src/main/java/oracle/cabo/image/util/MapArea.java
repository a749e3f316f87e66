package oracle.cabo.image.util;

import java.awt.Rectangle;

/**
 * A rectangular area of an image map, in image pixels. A client matches areas to links by their
 * order in the map.
 */
public final class MapArea
{
  public MapArea(Rectangle bounds)
  {
    _bounds = new Rectangle(bounds);
  }

  public Rectangle getBounds()
  {
    return new Rectangle(_bounds);
  }

  private final Rectangle _bounds;
}
