package oracle.cabo.image;

import java.awt.Image;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.image.encode.ImageEncoder;
import oracle.cabo.image.encode.ImageEncoderManager;
import oracle.cabo.share.error.ErrorLog;

/**
 * Renders requested images into the generated-image cache directory, each key once, and answers
 * their URIs relative to that directory. A key's equals and hashCode say which requests share an
 * image; its toString names the file, so it must describe every value of the key.
 */
public class ImageProvider
{
  /**
   * @param cacheDirectory the directory served at the configured image cache URI
   */
  public ImageProvider(File cacheDirectory)
  {
    _cacheDirectory = cacheDirectory;
  }

  /**
   * The cached image of the key, rendered on the first request; null, after logging, when it
   * cannot be rendered or written.
   */
  public synchronized ImageProviderResponse getImage(
    ImageContext         context,
    ImageProviderRequest key
    )
  {
    ImageProviderResponse response = (ImageProviderResponse)_responses.get(key);

    if (response == null)
    {
      response = _createImage(context, key);

      if (response != null)
        _responses.put(key, response);
    }

    return response;
  }

  private ImageProviderResponse _createImage(
    ImageContext         context,
    ImageProviderRequest key
    )
  {
    ImageType type = ImageTypeManager.getDefaultImageTypeManager().getImageType(
                       key.getNamespaceURI(), key.getLocalName());
    ImageRenderer renderer = (type == null) ? null :
      (ImageRenderer)type.getProperty(ImageType.IMAGE_RENDERER_PROPERTY);

    if (renderer == null)
    {
      _log(context, "No image renderer for {" + key.getNamespaceURI() + "}" +
                    key.getLocalName(), null);
      return null;
    }

    Dictionary properties = key.getRenderProperties(context);
    if (properties == null)
      properties = new ArrayMap(1);

    String encoding = (String)properties.get(ImageConstants.ENCODING_TYPE_KEY);
    if (encoding == null)
      encoding = _GIF_TYPE;

    ImageEncoder encoder =
      ImageEncoderManager.getDefaultImageEncoderManager().getImageEncoder(encoding);
    if (encoder == null)
    {
      _log(context, "No image encoder for " + encoding, null);
      return null;
    }

    ArrayMap returned = new ArrayMap(4);
    Image image = renderer.renderImage(context, properties, returned);
    if (image == null)
      return null;

    String name = key.getLocalName() + "-" + _digest(key.toString()) + "." +
                  encoding.substring(encoding.indexOf('/') + 1);
    try
    {
      _cacheDirectory.mkdirs();
      OutputStream out = new FileOutputStream(new File(_cacheDirectory, name));
      try
      {
        encoder.encodeImage(image, out);
      }
      finally
      {
        out.close();
      }
    }
    catch (IOException ioe)
    {
      _log(context, "Could not write cached image " + name, ioe);
      return null;
    }
    finally
    {
      image.flush();
    }

    return new ImageProviderResponse(name,
                                     _getSize(returned, ImageConstants.WIDTH_RESPONSE_KEY),
                                     _getSize(returned, ImageConstants.HEIGHT_RESPONSE_KEY));
  }

  private static int _getSize(Dictionary returned, Object key)
  {
    Integer size = (Integer)returned.get(key);
    return (size == null) ? -1 : size.intValue();
  }

  /**
   * The first 16 hex digits of the SHA-1 of the text.
   */
  private static String _digest(String text)
  {
    try
    {
      byte[] digest = MessageDigest.getInstance("SHA-1").digest(
                        text.getBytes(StandardCharsets.UTF_8));
      StringBuilder buffer = new StringBuilder(16);

      for (int i = 0; i < 8; i++)
        buffer.append(String.format("%02x", Integer.valueOf(digest[i] & 0xff)));

      return buffer.toString();
    }
    catch (NoSuchAlgorithmException e)
    {
      // every Java platform has SHA-1
      throw new IllegalStateException(e);
    }
  }

  private static void _log(ImageContext context, String message, Throwable t)
  {
    if (context.getErrorLog() != null)
      context.getErrorLog().log(message, t, ErrorLog.ERROR);
  }

  private static final String _GIF_TYPE = "image/gif";

  private final File _cacheDirectory;
  private final Map  _responses = new HashMap();
}
