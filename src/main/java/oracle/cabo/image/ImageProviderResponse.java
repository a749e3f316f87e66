package oracle.cabo.image;

/**
 * A generated image in the image cache: its URI relative to the cache directory, and its size
 * (-1 when unknown).
 */
public class ImageProviderResponse
{
  public ImageProviderResponse(String imageURI, int width, int height)
  {
    _imageURI = imageURI;
    _width = width;
    _height = height;
  }

  public String getImageURI()
  {
    return _imageURI;
  }

  public int getWidth()
  {
    return _width;
  }

  public int getHeight()
  {
    return _height;
  }

  private final String _imageURI;
  private final int    _width;
  private final int    _height;
}
