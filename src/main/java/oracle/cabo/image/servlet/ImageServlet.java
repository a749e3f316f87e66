package oracle.cabo.image.servlet;

import java.awt.Image;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Dictionary;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.bali.share.collection.ArrayMap;
import oracle.bali.share.collection.StringKey;
import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageContextImpl;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.image.ImageRenderer;
import oracle.cabo.image.ImageType;
import oracle.cabo.image.ImageTypeManager;
import oracle.cabo.image.encode.ImageEncoder;
import oracle.cabo.image.encode.ImageEncoderManager;
import oracle.cabo.image.util.MapArea;
import oracle.cabo.image.xml.ImageProviderRequestUtils;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.error.ServletErrorLog;
import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.cabo.share.xml.XMLProvider;
import oracle.cabo.share.xml.XMLUtils;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * HttpServlet serving as the endpoint for retrieving generated images. This
 * Servlet accepts an XML image request and outputs an image stream.
 *
 */
public class ImageServlet extends HttpServlet
{
  /**
   * GET never renders an image. It only returns a fixed HTML status page, which shows whether the
   * servlet is reachable.
   */
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
                             throws ServletException, IOException
  {
    response.setContentType("text/html");

    PrintWriter out = response.getWriter();
    out.println(_STATUS_MESSAGE);
    out.flush();
  }



  protected void doPost(
    HttpServletRequest request,
    HttpServletResponse response
    ) throws ServletException
  {
    // Declared outside the try so the finally block can flush the image even when encoding or
    // writing the response fails.
    Image rendered = null;

    // The renderer fills this map. The width, height and image map areas read from it later set
    // the response headers and decide whether the response is multipart.
    ArrayMap returnedProperties = new ArrayMap(_RESPONSE_PROPERTIES_SIZE);
    ErrorLog errorLog = 
       ServletErrorLog.createErrorLog(getServletContext());

    // Built anew for each request with only an error log. No configuration is set, so
    // _getXMLProvider passes a null configuration to XMLUtils.
    ImageContextImpl context = new ImageContextImpl(
           null, // context provider
           null, // configuration
           errorLog,
           null  // collation strength
           );
    
    // Each step needs the result of the one before it. Only TecateServletException is turned into
    // an HTML error body; runtime exceptions pass to the container.
    try
    {
      // decode request
      ImageProviderRequest providerRequest = _readRequest(context, request );
      ImageType imageType = _getImageType(context, providerRequest);
      Dictionary renderProperties = 
         providerRequest.getRenderProperties( context );

      rendered = _renderImage(
         context, imageType, renderProperties, returnedProperties);

      _sendResponse(
         context, response, renderProperties, returnedProperties, rendered);
    }
    catch (TecateServletException e)
    {
      // handle all errors
      _sendError(context, response, e);
    }
    finally
    {
      // Stays null when any step up to and including rendering failed. _renderImage throws rather
      // than returning null.
      if (rendered != null )
      {
        // flush images
        rendered.flush();
      }
    }    
  }


  /**
   * Gets the image type that maps to the ImageProviderRequest.
   * @param context the context of current image generation
   * @param providerRequest the request to generate the image
   * @return the image type that is mapped to the request
   * @throws TecateServletException if there is no mapping for the request
   */
  private ImageType _getImageType(
    ImageContext context,
    ImageProviderRequest providerRequest
    ) throws TecateServletException
  {
    // find the image type
    ImageTypeManager manager = ImageTypeManager.getDefaultImageTypeManager();
    String namespace = providerRequest.getNamespaceURI();
    String localName = providerRequest.getLocalName();
    // Looked up by the request's namespace URI and local name. Both appear in the error message
    // when there is no match.
    ImageType imageType = manager.getImageType( namespace, localName);
    if (imageType == null)
      _error(_TYPE_ERROR + namespace + "," + localName);

    return imageType;    
  }


  /**
   * Reads a user request from the HttpServletRequest. This may be from a
   * multipart message or direct xml request.
   *
   * @param request request to parse
   * @return ImageProviderRequest representing the request
   * @throws TecateServletException if there is an error
   */
  private ImageProviderRequest _readRequest(
    ImageContext context,
    HttpServletRequest request
    ) throws TecateServletException
  {
    ImageProviderRequest providerRequest;
    String contentType = request.getContentType();

    // The content type must equal "text/xml" exactly. "text/xml; charset=UTF-8" fails this test
    // and is rejected unless it is a multipart request.
    if ( _TEXT_XML_TYPE.equals(contentType))
    {
      providerRequest = _readSimpleRequest(context, request);
    }
    else if ( MultipartFormHandler.isMultipartRequest( request ) )
    {
      providerRequest = _readMultipartRequest(context, request);
    }
    else
    {
      throw new TecateServletException(_CONTENT_TYPE_ERROR + contentType);
    }

    return providerRequest;    
  }


  /**
   * Reads a multi-part request. This includes an XML image request in
   * addition to an icon stream.
   *
   * @param context image context describing the current instance
   * @param request HttpServletRequest to read
   * @return ImageProviderRequest describing the user's request
   * @throws TecateServletException if there is a read error
   */
  private ImageProviderRequest _readMultipartRequest(
    ImageContext context,
    HttpServletRequest request
    ) throws TecateServletException
  {
    ImageProviderRequest imgProviderRequest;

    InputStream inputStream = null;

    try
    {
      // Parts must arrive in a fixed order, "properties" first and then "source". Names are
      // compared ignoring case, and any other order is rejected.
      MultipartFormHandler multiPartHandler =
                              new MultipartFormHandler( request );
      MultipartFormItem multiPartItem = null;

      // gets image properties
      multiPartItem = multiPartHandler.getNextPart();
      if (multiPartItem == null ||
          !_PROPERTIES_NAME.equalsIgnoreCase(multiPartItem.getName()))
      {
        // _error always throws, so a null item never reaches the next line.
        _error(_PROPERTIES_ERROR);
      }

      // This stream belongs to the first part. It is closed in the finally block, after the source
      // part has been read.
      inputStream = multiPartItem.getInputStream();
      imgProviderRequest = _readImageProperties( context, inputStream );
  
      // gets the source icon
      multiPartItem = multiPartHandler.getNextPart();
      if (multiPartItem == null ||
          !_SOURCE_NAME.equalsIgnoreCase(multiPartItem.getName()))
      {
        _error(_SOURCE_ERROR);
      }

      // The icon is copied fully into memory so it can be reopened any number of times after the
      // request stream is finished.
      InputStreamProvider inputStreamProvider =
                                  _readSourceIcon(context, multiPartItem);

      // build a proxy request
      imgProviderRequest = new ProxyRequest(imgProviderRequest,
                                            inputStreamProvider);
    }
    catch (IOException ioe)
    {
      _error(ioe);

      // _error always throws; this only satisfies the compiler
      throw new TecateServletException(_INTERNAL_ERROR);
    }
    finally
    {
      // Null when the first part was missing, in which case nothing is closed.
      _closeInputStream(context, inputStream);
    }

    return imgProviderRequest;    
  }




  /**
   * Reads a simple image provider request (one XML stream only)
   *
   * @param context image context describing the current instance
   * @param request HttpServletRequest to read
   * @return ImageProviderRequest describing the user's request
   * @throws TecateServletException if there is a read error
  */
 private ImageProviderRequest _readSimpleRequest(
   ImageContext context,
   HttpServletRequest request
   ) throws TecateServletException
 {
   ServletInputStream inputStream = null;
   ImageProviderRequest providerRequest = null;

   try
   {
     // For text/xml the whole request body is the properties XML document.
     inputStream = request.getInputStream() ;
     providerRequest = _readImageProperties(context, inputStream);
   }

   catch (IOException ioe)
   {
     _error(ioe);
   }
   finally
   {
     _closeInputStream( context, inputStream );
   }

   return providerRequest;
 }


  /**
   * Reads an image properties XML stream
   *
   * @param context the context for this image generation
   * @param inputStream stream to read
   *
   * @return ImageProviderRequest representing the input Image
   * @throws TecateServletException if there is an error
   */
  private ImageProviderRequest _readImageProperties(
    ImageContext context,
    InputStream inputStream
    ) throws TecateServletException
  {
    // The body is always decoded as UTF-8. Because the parser is given a Reader, an encoding named
    // in the XML declaration does not change the decoding.
    Reader reader = _getUTF8Reader(context, inputStream);
    XMLProvider xmlProvider = _getXMLProvider(context);
    InputSource source = new InputSource(reader);

    ImageProviderRequest request = null;

    try
    {
      request = ImageProviderRequestUtils.createImageProviderRequest(
        context, xmlProvider, source );
    }
    catch (IOException ioe)
    {
      _error(_PROPERTIES_PARSING_ERROR, ioe);
    }
    catch (SAXException saxe)
    {
      _error(_PROPERTIES_PARSING_ERROR, saxe);
    }

    // The factory may return null without throwing, and that is treated as a parse failure.
    if (request == null)
      _error(_PROPERTIES_PARSING_ERROR);

    return request;
  }

  /**
   * Reads an icon stream on the servlet
   *
   * @param context current image context
   * @param item multipart item for this icon
   * @return input stream provider for this icon
   * @throws TecateServletException if there is an error
   */
  private InputStreamProvider _readSourceIcon(
    ImageContext context, MultipartFormItem item
    ) throws TecateServletException
  {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    try
    {
      // Copies the whole part into memory.
      item.writeFile(outputStream);
    }
    catch (IOException ioe)
    {
      _error(ioe);
    }

    return new ByteArrayInputStreamProvider(outputStream.toByteArray());
  }


  /**
   * Handles all errors for which we can return control to the user.
   *
   * @param context the current image context
   * @param response response stream
   * @param tecateException
   */
  private void _sendError(
     ImageContext context,
     HttpServletResponse response,
     TecateServletException tecateException
     )
  {
    // Set before the writer is obtained. Clients detect failure through this header, because the
    // HTTP status is left at its default.
    response.setContentType("text/html");
    response.setHeader(_ERROR_HEADER, _FAILURE_STATUS);

    PrintWriter out = null;
    try
    {
      out  = response.getWriter();
    }
    catch ( IOException ioe )
    {
      context.getErrorLog().log( null, ioe, ErrorLog.ERROR );
    }

    // The message may contain request-supplied text, such as the content type or image type names,
    // so it is escaped before going into HTML.
    out.println( _escapeHtml( tecateException.getMessage() ) );
    out.flush();

    // Quiet exceptions are raised after the details have already gone to the error log, so they
    // are not logged twice.
    if ( !tecateException.isQuiet() )
    {
      context.getErrorLog().log( null,
                                 tecateException,
                                 ErrorLog.ERROR );
    }
  }

  /**
   * Encodes plain text for inclusion in an HTML response.
   */
  private static String _escapeHtml(String text)
  {
    // Null passes through unchanged.
    if (text == null)
      return null;

    // Replaces the five characters that are special in HTML text and attribute values. For
    // example, "a<b" becomes "a&lt;b".
    StringBuffer buffer = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '&':  buffer.append("&amp;");  break;
        case '<':  buffer.append("&lt;");   break;
        case '>':  buffer.append("&gt;");   break;
        case '"':  buffer.append("&quot;"); break;
        case '\'': buffer.append("&#39;");  break;
        default:   buffer.append(c);
      }
    }

    return buffer.toString();
  }

  /**
   * Returns the Rendered image to the response stream
   *
   * @param context the current image context
   * @param response response stream
   * @param renderProperties the properties that were used to render
   * @param returnedProperties the properties that came from the ImageProvider
   * @param image rendered image
   * @throws TecateServletException if an error occurs generating the image
   */
  private void _sendResponse(
    ImageContext context,
    HttpServletResponse response,
    Dictionary renderProperties,
    Dictionary returnedProperties,
    Image image
    ) throws TecateServletException
  {
    // Get encoding type
    String encodingType = _getEncoding(context, renderProperties);
    // Headers are set here, before any body bytes are written, because they cannot be added once
    // the response is committed.
    Integer widthInt  =
      (Integer) returnedProperties.get(ImageConstants.WIDTH_RESPONSE_KEY);
    if (widthInt != null)
      response.setHeader(_WIDTH_HEADER, widthInt.toString());
    
    Integer heightInt  =
        (Integer) returnedProperties.get(ImageConstants.HEIGHT_RESPONSE_KEY);

    if (heightInt != null)
      response.setHeader(_HEIGHT_HEADER, heightInt.toString());

    Object areas = returnedProperties.get(
        ImageConstants.IMAGE_MAP_AREAS_RESPONSE_KEY);

    // If the renderer returned map areas, the response becomes multipart and carries both the
    // image and an XML image map.
    if (areas == null)
    {
      _sendSimpleResponse(context, response, returnedProperties, image,
                          encodingType);
    }
    else
    {
      _sendMultipartResponse(context, response, returnedProperties, image,
                             encodingType);
    }
  }


 /**
 * Sends the image map as a multipart response with a nested image and
 * image map document
 */
  private void _sendMultipartResponse(
    ImageContext context,
    HttpServletResponse response,
    Dictionary returnedProperties,
    Image image,
    String encodingType
    ) throws TecateServletException
  {
    // The same fixed boundary string is used for every multipart response.
    String boundary = _BOUNDARY_VALUE;

    response.setContentType(_MULTIPART_TYPE + "; boundary=" + boundary);

    OutputStream outputStream = null;

    try
    {
      // write out the image part, the image map part and the closing boundary
      outputStream = new BufferedOutputStream(response.getOutputStream());
      // Text goes through this UTF-8 writer and image bytes go straight to outputStream. Both
      // write into the same buffered stream, so the writer must be flushed before raw bytes
      // follow, or the output order breaks.
      PrintWriter utfPrintWriter = _getUTF8Writer(outputStream);

      _writeImageDataPart(
          context, utfPrintWriter, outputStream, boundary,
          image, encodingType );
      _writeImageMapPart(context, utfPrintWriter, boundary, returnedProperties);

      _writeBoundary(utfPrintWriter, boundary);


      utfPrintWriter.flush();
      // PrintWriter does not throw IOException, so checkError is the only way to detect a failed
      // write.
      if (utfPrintWriter.checkError())
        _error(_MULTIPART_RESPONSE_WRITE_ERROR);

      // Closing the buffered stream flushes it into the servlet output stream.
      outputStream.close();
    }
    catch (IOException ioe)
    {
      _error(ioe);
    }
  }




  /**
   * Sends the image as a direct, non-multipart response stream.
   */
  private void _sendSimpleResponse(
    ImageContext context,
    HttpServletResponse response,
    Dictionary returnedProperties,
    Image image,
    String encodingType
    ) throws TecateServletException
  {
    // write directly to the outputStream (no multipart)
    ImageEncoder encoder = _getImageEncoder(context, encodingType);
    // The encoding's MIME type becomes the response content type, "image/gif" by default.
    response.setContentType(encodingType);

    OutputStream outputStream = null;
    try
    {
      outputStream = new BufferedOutputStream(response.getOutputStream());
      encoder.encodeImage(image, outputStream);    
      outputStream.close();
    }
    catch (IOException ioe)
    {
      _error(ioe);
    }
  }


  /**
   * Writes a generated image as a nested multi-part request.
   */
  private void _writeImageDataPart(
    ImageContext context, PrintWriter utfPrintWriter, OutputStream outputStream,
    String boundaryName, Image image, String encodingType
    ) throws TecateServletException, IOException
  {
    ImageEncoder encoder = _getImageEncoder(context, encodingType);

    _writeBoundary(utfPrintWriter, boundaryName);

    _writeDisposition (utfPrintWriter, _IMAGE_NAME, _IMAGE_NAME);
    utfPrintWriter.println( "Content-Type: " + encodingType );
    utfPrintWriter.println();
    // Pushes the part headers into the byte stream before the encoder writes image bytes to it
    // directly.
    utfPrintWriter.flush();

    // write out the image encoded as the encoder
    encoder.encodeImage(image, outputStream);
  }

  private void _writeImageMapPart(
    ImageContext context, PrintWriter utfPrintWriter,
    String boundaryName, Dictionary returnedProperties)
  {

    
    // Ends the binary image data so the next boundary starts on its own line.
    utfPrintWriter.println( );
    _writeBoundary(utfPrintWriter, boundaryName);

    _writeDisposition (utfPrintWriter, _MAP_NAME, _MAP_NAME);
    utfPrintWriter.println( "Content-Type: " + _TEXT_XML_TYPE );
    utfPrintWriter.println();
    // The declared encoding matches the UTF-8 writer used for this part.
    utfPrintWriter.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    
    // The renderer must store a MapArea[] under this key, or the cast fails.
    ImageProviderRequestUtils.encodeImageMapAreas(
        context,                            // image context
        "http://xmlns.oracle.com/uix/image",// namespace
        "imageMap",                         // map name
        (MapArea[])returnedProperties.get(  // areas to encode
          ImageConstants.IMAGE_MAP_AREAS_RESPONSE_KEY),
        utfPrintWriter);                    // output stream

    utfPrintWriter.flush();    
  }


  /**
   * Close the stream
   */
  private void _closeInputStream(ImageContext context, InputStream inputStream)
  {
    if (inputStream == null)
      return;

    try
    {
      inputStream.close();
    }
    catch (IOException ioe)
    {
      // A failed close is only logged and does not fail the request.
      context.getErrorLog().log(_INPUT_STREAM_CLOSE_ERROR, ioe,
                                ErrorLog.ERROR );
    }
  }



  /**
   * Our preferred way to throw errors
   */
  private void _error(String message)
    throws TecateServletException
  {
    // Always throws. Callers rely on this to stop before using a value that failed a check.
    throw new TecateServletException(message);
  }



  /**
   * Our preferred way to throw errors
   */
  private void _error(Throwable e)
    throws TecateServletException
  {
    throw new TecateServletException(e);
  }


  /**
   * Our preferred way to throw errors
   */
  private void _error(String message, Throwable e)
    throws TecateServletException
  {
    throw new TecateServletException(message, e);
  }


  /**
   * Throws an error that is not logged.
   */
  private void _errorQuiet()
    throws TecateServletException
  {
    // Has no message and no cause. The quiet flag makes _sendError skip logging.
    throw new TecateServletException( null, null, true );
  }


  /**
   * Get the MIME type to use on the response. This method makes sure that
   * an appropriate ImageEncoder is registered.
   */
  private String _getEncoding(
    ImageContext context,
    Dictionary renderProperties
    ) throws TecateServletException
  {
    String encodingType =
      (String) renderProperties.get (ImageConstants.ENCODING_TYPE_KEY);

    // Without an encoding property, the image is sent as GIF.
    if (encodingType == null)
      encodingType = _GIF_TYPE;  // default

    // make sure we can instantiate an encoder
    _getImageEncoder(context, encodingType);
    
    return encodingType;
  }


  /**
   * Gets the ImageEncoder for the encoding. If there is no encoder, an
   * exception will be thrown.
   *
   * @param encodingType the encoding to get the ImageEncoder
   * @return an encoder for the encoding type
   * @throws TecateServletException if there are no encoder for the type
   */
  private ImageEncoder _getImageEncoder(
    ImageContext context,
    String encodingType
    ) throws TecateServletException
  {
    ImageEncoderManager manager =
        ImageEncoderManager.getDefaultImageEncoderManager();
    // Encoders are keyed by MIME type string.
    ImageEncoder imageEncoder = manager.getImageEncoder( encodingType );

    if ( imageEncoder == null )
    {
      _error( _IMAGE_ENCODER_ERROR + encodingType );
    }

    return imageEncoder;
  }

 /**
  * Gets a buffer reader initialized for UTF8 text.
  */
 private Reader _getUTF8Reader(
    ImageContext context, InputStream inputStream
   ) throws TecateServletException
 {
   BufferedReader bufferedReader = null;

   try
   {
     // "UTF8" is the Java charset name for UTF-8.
     bufferedReader = new BufferedReader(new InputStreamReader(inputStream,
                                                              _UTF8));
   }
   catch ( UnsupportedEncodingException uee )
   {
     _error( uee );
   }

   return bufferedReader;
 }

  /**
   * Gets a print writer initialized for UTF8 text.
   */
  private PrintWriter _getUTF8Writer(
     OutputStream outputStream
    ) throws TecateServletException
  {
    // initialize unicode writer
    PrintWriter utfPrintWriter = null;
    try
    {
      // Autoflush is off, so callers must flush before writing raw bytes or finishing.
      utfPrintWriter =
          new PrintWriter(new OutputStreamWriter(outputStream, _UTF8), false);
    }
    catch (UnsupportedEncodingException uee)
    {
      _error(uee);
    }

    return utfPrintWriter;
  }


  /**
   * Get an XMLProvider used to parse the image request.
   *
   *
   * @param context current image context
   * @return the xml provider to use
   * @throws TecateServletException if one cannot be found
   */
  private XMLProvider _getXMLProvider(
    ImageContext context
    ) throws TecateServletException
  {
    // The configuration is null for contexts built in doPost.
    XMLProvider xmlProvider =
      XMLUtils.getXMLProvider(context.getConfiguration(),
                              context.getErrorLog());

    if (xmlProvider == null)
      _error(_XML_PROVIDER_ERROR);

    return xmlProvider;
  }

 /**
  * A wrapper method to handle rendering the image.
  * @param context current image context
  * @param imageType type of image to generate
  * @param preRenderProperties properties returned from XML provider
  * @param returnedProperties properties returned by the renderer
  * @return the generated image
  *
  * @throws TecateServletException if an exception occurs rendering the image
  */
  private Image _renderImage(
    ImageContext context,
    ImageType imageType,
    Dictionary preRenderProperties,
    Dictionary returnedProperties
    ) throws TecateServletException
  {
    // The renderer is taken from the properties registered on the image type.
    ImageRenderer renderer =
        (ImageRenderer)imageType.getProperty(ImageType.IMAGE_RENDERER_PROPERTY);

    if (renderer == null)
      _error(_IMAGE_RENDERER_ERROR + imageType );

    Image image;
    // The renderer fills returnedProperties as it renders.
    image = renderer.renderImage(
         context, preRenderProperties, returnedProperties);

    // Null is an acceptable return value to imply that an error occurred
    // in the renderer. Errors are logged to the Error Log, so the
    // exception thrown here is a quiet one
    if (image == null)
    {
      ErrorLog errorLog = context.getErrorLog();
      // The property dump is built only when the log matches the detail verbosity, so its cost is
      // skipped otherwise.
      if ( errorLog.matchesVerbosity(ErrorLog.DETAIL))
      {
        StringBuffer buffer = new StringBuffer();
        buffer.append(_IMAGE_RENDERING_ERROR);
        buffer.append("\n");
        buffer.append("Type: ");
        buffer.append(imageType);
        buffer.append("\n");


        Enumeration keys = preRenderProperties.keys();
        while( keys.hasMoreElements() )
        {
          Object key = keys.nextElement();
          Object value = preRenderProperties.get( key );
          // StringKey keys are printed by their string rather than by their own toString.
          if ( key instanceof StringKey )
          {
            key = ((StringKey)key).getString();
          }
          buffer.append( key );
          buffer.append( ": " );
          buffer.append( value.toString() );
          buffer.append( "\n" );
        }

        errorLog.log(buffer.toString(), null, ErrorLog.DETAIL);
      }


      // just return back saying the render process had a non-public mishap
      _errorQuiet();
    }

    return image;
  }

  /**
   * Generate the multi-part MIME Boundary event
   */
  private void _writeBoundary(PrintWriter utfPrintWriter, String boundary)
  {
    // Each part opens with a line of "--" followed by the boundary.
    utfPrintWriter.println("--" + boundary);
  }


  /**
   * Generate the multi-part MIME content-disposition event
   */
  private void _writeDisposition(
    PrintWriter writer, String name, String filename)
  {
    // Both parts use their part name as the filename too.
    writer.print("content-disposition: form-data; name=\"");
    writer.print(name);
    writer.print("\"; filename=\"");
    writer.print(filename);
    writer.print("\"");
    writer.println();
  }


  private final static String _GIF_TYPE = "image/gif";


  // error messages
  private final static String _CONTENT_TYPE_ERROR =
      "Invalid content type in request: ";
  
  private final static String _TYPE_ERROR = 
      "Invalid request: No such image type: ";

  private final static String _PROPERTIES_ERROR =
      "Invalid request: Missing required image properties item.";

  private final static String _PROPERTIES_PARSING_ERROR =
      "Invalid request: Unable to parse image properties.";

  private final static String _XML_PROVIDER_ERROR =
      "Could not load an XMLProvider.";

  private final static String _SOURCE_ERROR =
      "Error while reading source icon.";

  private final static String _IMAGE_RENDERER_ERROR =
      "No ImageRenderer registered for image type ";

  private final static String _IMAGE_RENDERING_ERROR =
      "The requested image could not be generated.";

  private final static String _IMAGE_ENCODER_ERROR =
      "No ImageEncoder registered for encoding ";

  private final static String _MULTIPART_RESPONSE_WRITE_ERROR =
      "Error while writing multipart image response";

  private final static String _INPUT_STREAM_CLOSE_ERROR =
      "Error while closing input stream.";

  private final static String _INTERNAL_ERROR =
      "Internal error";

  private final static String _STATUS_MESSAGE =
    "<html><body>Image Servlet is ready for image requests</body></html>";

  /**
   * Java's charset alias for UTF-8, accepted by InputStreamReader and OutputStreamWriter.
   */
  private static String _UTF8 = "UTF8";

  private final static String _CONTENT_TYPE_NAME = "content-type";
  private final static String _BOUNDARY_NAME     = "boundary";
  /**
   * These custom response headers carry the rendered size and the failure status to the client.
   */
  private final static String _WIDTH_HEADER      = "tecate-image-width";
  private final static String _HEIGHT_HEADER     = "tecate-image-height";
  private final static String _ERROR_HEADER      =  "tecate-error-status";

  private final static String _MULTIPART_TYPE    = "multipart/form-data";



  private final static String _TEXT_XML_TYPE = "text/xml";
  private final static String _FAILURE_STATUS = "failure";
  private final static String _BOUNDARY_VALUE =
                                                "aab03xtecateboundaryx30baa";
  private final static String _PROPERTIES_NAME = "properties";
  private final static String _SOURCE_NAME     = "source";
  private final static String _IMAGE_NAME      = "image" ;
  private final static String _MAP_NAME        = "map" ;

  // Sizing variables
  private final static int _RESPONSE_PROPERTIES_SIZE = 4;

  //============================================================================
  // private inner classes
  //============================================================================
  private static class ByteArrayInputStreamProvider
      implements InputStreamProvider
  {
    /**
     * The array is stored without copying. Every openInputStream call returns a fresh stream that
     * starts at byte zero.
     */
    public ByteArrayInputStreamProvider(byte[] bytes)
    {
      _bytes = bytes;
    }

    public InputStream openInputStream()
    {
      return new ByteArrayInputStream(_bytes);
    }

    public String getDisplayName()
    {
      return null;
    }

    public Object getIdentifier()
    {
      return null;
    }

    /**
     * The bytes never change, so this always reports no change.
     */
    public boolean hasSourceChanged()
    {
      return false;
    }

    public Object getCachedResult()
    {
      // Nothing is cached; setCachedResult ignores its argument.
      return null;
    }

    public void setCachedResult(Object result)
    {
      // do nothing
    }
    
    private byte[] _bytes;    

  } // end ByteArrayInputStreamProvider


  /**
   * Wraps the parsed properties request and adds the uploaded icon to its render properties.
   */
  private static final class ProxyRequest implements ImageProviderRequest
  {
    private ImageProviderRequest _request;
    private InputStreamProvider _inputStreamProvider;
    
    public ProxyRequest(
      ImageProviderRequest request,
      InputStreamProvider inputStreamProvider
      )
    {
      _request = request;
      _inputStreamProvider = inputStreamProvider;
    }

    public String getNamespaceURI()
    {
      return _request.getNamespaceURI();
    }

    public String getLocalName()
    {
      return _request.getLocalName();
    }

    public Dictionary getRenderProperties(ImageContext context)
    {
      // Puts the provider into the dictionary the wrapped request returns. When either the
      // dictionary or the provider is null, nothing is added.
      Dictionary renderProperties = _request.getRenderProperties( context );

      if ((renderProperties != null) && (_inputStreamProvider != null))
        renderProperties.put(
            ImageConstants.SOURCE_INPUT_STREAM_PROVIDER_KEY, 
            _inputStreamProvider);

      return renderProperties;
    }
  } // end ProxyRequest

}
