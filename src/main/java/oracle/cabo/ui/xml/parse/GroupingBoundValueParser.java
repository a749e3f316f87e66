package oracle.cabo.ui.xml.parse;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;

import org.xml.sax.Attributes;

/**
 * Parses an element whose child elements are bound values into one value made from them.
 */
public abstract class GroupingBoundValueParser extends NodeParser
{
  @Override
  public NodeParser startChildElement(
    ParseContext context,
    String       namespace,
    String       lname,
    Attributes   attrs
    )
  {
    return getChildParser(context, BoundValue.class, namespace, lname);
  }

  @Override
  public void addCompletedChild(
    ParseContext context,
    String       namespace,
    String       lname,
    Object       child
    )
  {
    if (child instanceof BoundValue)
      _boundValues.add((BoundValue)child);
  }

  @Override
  public Object endElement(
    ParseContext context,
    String       namespace,
    String       lname
    )
  {
    return createBoundValue(context, namespace, lname,
                            _boundValues.toArray(new BoundValue[_boundValues.size()]));
  }

  /**
   * Returns the value of the element from the bound values of its children, in order.
   */
  protected abstract Object createBoundValue(
    ParseContext context,
    String       namespace,
    String       lname,
    BoundValue[] boundValues);

  private final List<BoundValue> _boundValues = new ArrayList<BoundValue>();
}
