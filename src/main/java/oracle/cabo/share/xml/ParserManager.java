package oracle.cabo.share.xml;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the parser of an element by the type of value wanted and the element's namespace.
 */
public class ParserManager
{
  /**
   * Registers the factory for elements of a namespace (null: any namespace without its own
   * factory) parsed into values of the type. Later registration replaces earlier.
   */
  public void registerFactory(Class expectedType, String namespace, ParserFactory factory)
  {
    _factories.put(_getKey(expectedType, namespace), factory);
  }

  /**
   * Returns the parser of the element for a value of the expected type, or null if none.
   */
  public NodeParser getParser(
    ParseContext context,
    Class        expectedType,
    String       namespace,
    String       lname
    )
  {
    ParserFactory factory = _factories.get(_getKey(expectedType, namespace));
    if (factory == null)
      factory = _factories.get(_getKey(expectedType, null));

    return (factory == null) ? null : factory.getParser(context, namespace, lname);
  }

  private static String _getKey(Class expectedType, String namespace)
  {
    return expectedType.getName() + " " + namespace;
  }

  private final Map<String, ParserFactory> _factories =
    new ConcurrentHashMap<String, ParserFactory>();
}
