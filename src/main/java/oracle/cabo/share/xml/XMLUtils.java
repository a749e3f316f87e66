/*
 * Chooses the XMLProvider used for parsing: a class the configuration names is made by reflection
 * through its no-argument constructor, otherwise one shared JAXP provider is returned. That
 * provider builds a namespace-aware SAX reader for each parse and hands it the handler. It also
 * installs the handler as entity resolver or error handler when the handler implements those SAX
 * interfaces.
 */
package oracle.cabo.share.xml;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;

import org.xml.sax.ContentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * XML helpers.
 */
public final class XMLUtils
{
  /**
   * Configuration property naming an XMLProvider class with a public no-argument constructor.
   */
  public static final String XML_PROVIDER_PROPERTY = "xmlProvider";

  /**
   * The XMLProvider the configuration names under XML_PROVIDER_PROPERTY, else one parsing
   * through JAXP SAX; null, after logging, when the named class cannot be made.
   */
  public static XMLProvider getXMLProvider(
    Configuration configuration,
    ErrorLog      errorLog
    )
  {
    // With no configuration the property counts as absent, which gives the JAXP provider.
    Object className = (configuration == null) ? null :
      configuration.getProperty(XML_PROVIDER_PROPERTY);

    if (className == null)
      return _JAXP_PROVIDER;

    try
    {
      // Any object's toString is taken as the class name. A missing class, a missing or
      // inaccessible constructor, a failing constructor, or a class that is not an XMLProvider all
      // land in the catch.
      return (XMLProvider)Class.forName(className.toString())
                               .getDeclaredConstructor().newInstance();
    }
    catch (Exception e)
    {
      if (errorLog != null)
        errorLog.log("Could not create XMLProvider " + className, e, ErrorLog.ERROR);

      // Callers get null, not the JAXP default, when the named class fails.
      return null;
    }
  }

  private XMLUtils()
  {
  }

  /**
   * Parses through a new namespace-aware JAXP SAX parser per document.
   */
  private static final class JaxpXMLProvider implements XMLProvider
  {
    public void parse(InputSource source, ContentHandler handler)
      throws IOException, SAXException
    {
      XMLReader reader;
      try
      {
        reader = _factory.newSAXParser().getXMLReader();
      }
      catch (ParserConfigurationException pce)
      {
        // A configuration failure is wrapped so callers see only the declared IOException and
        // SAXException.
        throw new SAXException(pce);
      }

      reader.setContentHandler(handler);
      if (handler instanceof EntityResolver)
        reader.setEntityResolver((EntityResolver)handler);
      if (handler instanceof ErrorHandler)
        reader.setErrorHandler((ErrorHandler)handler);

      reader.parse(source);
    }

    private final SAXParserFactory _factory = _createFactory();

    private static SAXParserFactory _createFactory()
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory;
    }
  }

  private static final XMLProvider _JAXP_PROVIDER = new JaxpXMLProvider();
}
