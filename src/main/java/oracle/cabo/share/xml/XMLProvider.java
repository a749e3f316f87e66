package oracle.cabo.share.xml;

import java.io.IOException;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses XML documents with namespaces.
 */
public interface XMLProvider
{
  /**
   * Parses the source, reporting to the handler. A handler that is also an EntityResolver or
   * ErrorHandler is used as such.
   */
  public void parse(InputSource source, ContentHandler handler)
    throws IOException, SAXException;
}
