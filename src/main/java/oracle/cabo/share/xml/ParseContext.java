package oracle.cabo.share.xml;

import oracle.cabo.share.error.ErrorLog;

import org.xml.sax.Locator;
import org.xml.sax.helpers.NamespaceSupport;

/**
 * The state of one document's parse: where errors go, which parsers to use, the namespace prefixes
 * in scope and the position in the document.
 */
public class ParseContext
{
  public ParseContext(ErrorLog errorLog, ParserManager parserManager)
  {
    _errorLog = (errorLog == null) ? new ErrorLog() : errorLog;
    _parserManager = parserManager;
  }

  public ErrorLog getErrorLog()
  {
    return _errorLog;
  }

  public ParserManager getParserManager()
  {
    return _parserManager;
  }

  /**
   * Returns the namespace the prefix is bound to where the parse is ("" for the default
   * namespace), or null if it is not bound.
   */
  public String getNamespaceURI(String prefix)
  {
    return _namespaces.getURI(prefix);
  }

  /**
   * Returns the position of the parse, or null if the XML parser gives none.
   */
  public Locator getLocator()
  {
    return _locator;
  }

  void __setLocator(Locator locator)
  {
    _locator = locator;
  }

  NamespaceSupport __getNamespaces()
  {
    return _namespaces;
  }

  private final ErrorLog _errorLog;
  private final ParserManager _parserManager;
  private final NamespaceSupport _namespaces = new NamespaceSupport();
  private Locator _locator;
}
