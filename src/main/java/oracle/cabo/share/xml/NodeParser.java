package oracle.cabo.share.xml;

import org.xml.sax.Attributes;

/**
 * Parses one element (and what it holds) into a value. The parse calls startElement, then for
 * each child element startChildElement and, once the child is parsed, addCompletedChild (or
 * endChildElement for a child this parser handles itself), addText for text, and endElement.
 */
public abstract class NodeParser
{
  public void startElement(
    ParseContext context,
    String       namespace,
    String       lname,
    Attributes   attrs
    )
  {
  }

  /**
   * Returns the parser of a child element: null skips the child and what it holds; this parser
   * itself means its events come here (ended by endChildElement). By default child elements are
   * logged as unexpected and skipped.
   */
  public NodeParser startChildElement(
    ParseContext context,
    String       namespace,
    String       lname,
    Attributes   attrs
    )
  {
    logUnexpectedElement(context, namespace, lname);
    return null;
  }

  /**
   * Receives the value of a child element parsed by another parser.
   */
  public void addCompletedChild(
    ParseContext context,
    String       namespace,
    String       lname,
    Object       child
    )
  {
  }

  /**
   * Ends a child element this parser handled itself.
   */
  public void endChildElement(
    ParseContext context,
    String       namespace,
    String       lname
    )
  {
  }

  /**
   * Receives text; ignored by default.
   */
  public void addText(
    ParseContext context,
    char[]       text,
    int          start,
    int          length
    )
  {
  }

  /**
   * Returns the element's value.
   */
  public Object endElement(
    ParseContext context,
    String       namespace,
    String       lname
    )
  {
    return null;
  }

  /**
   * Returns the attribute's value, logging an error when it is missing.
   */
  protected String getRequiredAttribute(
    ParseContext context,
    Attributes   attrs,
    String       name
    )
  {
    String value = attrs.getValue(name);
    if (value == null)
      logError(context, "Required attribute \"" + name + "\" is missing.");

    return value;
  }

  /**
   * Returns the manager's parser of a child element for a value of the type; null, after
   * logging the element as unexpected, when there is none.
   */
  protected NodeParser getChildParser(
    ParseContext context,
    Class        expectedType,
    String       namespace,
    String       lname
    )
  {
    NodeParser parser =
      context.getParserManager().getParser(context, expectedType, namespace, lname);
    if (parser == null)
      logUnexpectedElement(context, namespace, lname);

    return parser;
  }

  protected void logUnexpectedElement(
    ParseContext context,
    String       namespace,
    String       lname
    )
  {
    logWarning(context, "Unexpected element <" + lname + "> of namespace " + namespace +
                        "; it is ignored.");
  }

  protected void logWarning(ParseContext context, String message)
  {
    ParseErrorUtils.log(context, message, null, 1);
  }

  protected void logError(ParseContext context, String message)
  {
    ParseErrorUtils.log(context, message, null, 0);
  }
}
