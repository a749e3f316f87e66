package oracle.cabo.share.xml;

/**
 * Gives the parsers of elements of the namespaces and types it registers for.
 */
public interface ParserFactory
{
  /**
   * Registers this factory with the manager for its types and namespaces.
   */
  public void registerSelf(ParserManager manager);

  /**
   * Returns the parser of an element, or null if this factory does not parse it.
   */
  public NodeParser getParser(ParseContext context, String namespace, String lname);
}
