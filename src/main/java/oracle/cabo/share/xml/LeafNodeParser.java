package oracle.cabo.share.xml;

import org.xml.sax.Attributes;

/**
 * Parses an element whose value comes from its attributes alone; child elements are logged and
 * skipped.
 */
public abstract class LeafNodeParser extends NodeParser
{
  @Override
  public void startElement(
    ParseContext context,
    String       namespace,
    String       lname,
    Attributes   attrs
    )
  {
    _value = getNodeValue(context, namespace, lname, attrs);
  }

  @Override
  public Object endElement(
    ParseContext context,
    String       namespace,
    String       lname
    )
  {
    return _value;
  }

  /**
   * Returns the value of the element.
   */
  protected abstract Object getNodeValue(
    ParseContext context,
    String       namespace,
    String       lname,
    Attributes   attrs);

  private Object _value;
}
