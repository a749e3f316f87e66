package oracle.cabo.image.xml;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Dictionary;

import oracle.bali.share.collection.ArrayMap;
import oracle.bali.share.collection.StringKey;
import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.image.util.MapArea;
import oracle.cabo.share.xml.XMLProvider;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads image requests from XML and writes image maps as XML.
 * <p>
 * The request document's root element names the image type by its namespace and local name;
 * the default types are globalButton and colorizedIcon in http://xmlns.oracle.com/uix/image.
 * Each property is an attribute of the root (without namespace) or a child element holding only
 * text, named after the property:
 * <ul>
 * <li>text: text drawn in the image (global button)</li>
 * <li>foreground, background, surroundingColor: colours as "#rrggbb" (anything
 *   java.awt.Color.decode reads); foreground is also the colour of a colorized icon</li>
 * <li>disabled, selected: "true" or "false" (global button)</li>
 * <li>encoding: MIME type of the response image, image/gif (the default), image/png or
 *   image/jpeg</li>
 * </ul>
 * An unknown property, a bad value or nested markup fails the parse. The source icon is not a
 * property: it comes as the "source" part of a multipart request.
 * <pre>
 * &lt;globalButton xmlns="http://xmlns.oracle.com/uix/image"
 *               foreground="#000000" background="#cccc99" selected="true"&gt;
 *   &lt;text&gt;Home&lt;/text&gt;
 * &lt;/globalButton&gt;
 * </pre>
 * An image map is written as
 * <code>&lt;imageMap xmlns="..."&gt;&lt;area shape="rect" coords="left,top,right,bottom"/&gt;...
 * &lt;/imageMap&gt;</code>, one area per MapArea in order.
 */
public final class ImageProviderRequestUtils
{
  /**
   * Parses a request document; external entities are read as empty.
   */
  public static ImageProviderRequest createImageProviderRequest(
    ImageContext context,
    XMLProvider  provider,
    InputSource  source
    ) throws IOException, SAXException
  {
    RequestHandler handler = new RequestHandler();
    provider.parse(source, handler);
    return handler.getRequest();
  }

  /**
   * Writes the areas as an image map element of the name in the namespace.
   */
  public static void encodeImageMapAreas(
    ImageContext context,
    String       namespaceURI,
    String       localName,
    MapArea[]    areas,
    PrintWriter  out
    )
  {
    out.print("<" + localName + " xmlns=\"" + _escape(namespaceURI) + "\">");

    if (areas != null)
    {
      for (int i = 0; i < areas.length; i++)
      {
        Rectangle r = areas[i].getBounds();
        out.println();
        out.print("  <area shape=\"rect\" coords=\"" + r.x + "," + r.y + "," +
                  (r.x + r.width) + "," + (r.y + r.height) + "\"/>");
      }

      out.println();
    }

    out.println("</" + localName + ">");
  }

  private ImageProviderRequestUtils()
  {
  }

  private static String _escape(String text)
  {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }

  /**
   * The property's value from its XML text.
   */
  private static Object _getValue(int index, String text) throws SAXException
  {
    String name = _PROPERTIES[index].getString();

    if (_TYPES[index] == Color.class)
    {
      try
      {
        return Color.decode(text);
      }
      catch (NumberFormatException nfe)
      {
        throw new SAXException("Invalid colour for " + name + ": " + text);
      }
    }

    if (_TYPES[index] == Boolean.class)
    {
      if (!"true".equals(text) && !"false".equals(text))
        throw new SAXException("Invalid boolean for " + name + ": " + text);

      return Boolean.valueOf(text);
    }

    return text;
  }

  private static int _getIndex(String name) throws SAXException
  {
    for (int i = 0; i < _PROPERTIES.length; i++)
    {
      if (_PROPERTIES[i].getString().equals(name))
        return i;
    }

    throw new SAXException("Unknown image property: " + name);
  }

  /**
   * Collects the root's name and the properties.
   */
  private static final class RequestHandler extends DefaultHandler
  {
    public ImageProviderRequest getRequest()
    {
      return new ParsedRequest(_namespaceURI, _localName, _properties);
    }

    @Override
    public InputSource resolveEntity(String publicId, String systemId)
    {
      return new InputSource(new StringReader(""));
    }

    @Override
    public void startElement(
      String     namespaceURI,
      String     localName,
      String     qName,
      Attributes attrs
      ) throws SAXException
    {
      _depth++;

      if (_depth == 1)
      {
        _namespaceURI = namespaceURI;
        _localName = localName;

        for (int i = 0; i < attrs.getLength(); i++)
        {
          if ("".equals(attrs.getURI(i)))
            _put(attrs.getLocalName(i), attrs.getValue(i));
        }
      }
      else if (_depth == 2)
      {
        _propertyName = localName;
        _text.setLength(0);
      }
      else
      {
        throw new SAXException("Image property " + _propertyName +
                               " must hold only text");
      }
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName)
      throws SAXException
    {
      if (_depth == 2)
        _put(_propertyName, _text.toString());

      _depth--;
    }

    @Override
    public void characters(char[] ch, int start, int length)
    {
      if (_depth == 2)
        _text.append(ch, start, length);
    }

    private void _put(String name, String text) throws SAXException
    {
      int index = _getIndex(name);
      _properties.put(_PROPERTIES[index], _getValue(index, text.trim()));
    }

    private String   _namespaceURI;
    private String   _localName;
    private String   _propertyName;
    private int      _depth;
    private final StringBuilder _text = new StringBuilder();
    private final ArrayMap _properties = new ArrayMap(8);
  }

  /**
   * A parsed request; each call of getRenderProperties gives a new copy of the properties.
   */
  private static final class ParsedRequest implements ImageProviderRequest
  {
    public ParsedRequest(String namespaceURI, String localName, ArrayMap properties)
    {
      _namespaceURI = namespaceURI;
      _localName = localName;
      _properties = properties;
    }

    public String getNamespaceURI()
    {
      return _namespaceURI;
    }

    public String getLocalName()
    {
      return _localName;
    }

    public Dictionary getRenderProperties(ImageContext context)
    {
      ArrayMap properties = new ArrayMap(_properties.size() + 1);
      properties.putAll(_properties);
      return properties;
    }

    private final String   _namespaceURI;
    private final String   _localName;
    private final ArrayMap _properties;
  }

  private static final StringKey[] _PROPERTIES =
  {
    ImageConstants.TEXT_KEY,
    ImageConstants.FOREGROUND_KEY,
    ImageConstants.BACKGROUND_KEY,
    ImageConstants.SURROUNDING_COLOR_KEY,
    ImageConstants.DISABLED_KEY,
    ImageConstants.SELECTED_KEY,
    ImageConstants.ENCODING_TYPE_KEY,
  };

  private static final Class[] _TYPES =
  {
    String.class,
    Color.class,
    Color.class,
    Color.class,
    Boolean.class,
    Boolean.class,
    String.class,
  };
}
