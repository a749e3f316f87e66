/*
 * Turns one element into a mutable node and sends each child element either to a child parser or
 * back to itself as a wrapper. _wrapperKind is the shared state. startChildElement sets it when a
 * wrapper opens, addCompletedChild reads it to place each finished child, and endChildElement
 * resets it. Text is buffered and flushed whenever a child element starts or ends, so text keeps
 * its place among the children.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

import org.xml.sax.Attributes;

/**
 * Parses an element into a BaseMutableUINode of the element's name: attributes (plain, typed by
 * the node type, or data bound) become attribute values; child elements become indexed children
 * (inside "contents", or of a namespace the type takes as indexed), named children (an element
 * of the type's namespace wrapping a node), attribute values ("boundAttribute" wrapping a bound
 * value, or an element named after an attribute of a typed value wrapping that value).
 */
public class UINodeParser extends NodeParser
{
  public UINodeParser(BaseUINodeType type)
  {
    _type = type;
  }

  @Override
  public void startElement(
    ParseContext context,
    String       namespace,
    String       lname,
    Attributes   attrs
    )
  {
    _node = new BaseMutableUINode(namespace, lname);
    for (int i = 0; i < attrs.getLength(); i++)
    {
      String name = attrs.getLocalName(i);
      Object value;
      if ("".equals(attrs.getURI(i)))
      {
        // a plain attribute with a data bound one of the same name is the latter's default
        if (BoundValueUtils.getDataBoundAttribute(attrs, name) != null)
          continue;

        value = _convert(context, name, attrs.getValue(i));
      }
      else if (BoundValueUtils.isDataBoundAttribute(attrs.getURI(i)))
      {
        // The value is converted only when the type declares a class for the attribute; otherwise
        // the bound value is stored as it was returned.
        value = _convertBound(name, BoundValueUtils.getAttributeWithDataBindings(context, attrs,
                                                                                 name));
      }
      else
      {
        // Attributes of any other namespace are dropped.
        continue;
      }

      _node.setAttributeValue(AttributeKey.getAttributeKey(name), value);
    }
  }

  @Override
  public NodeParser startChildElement(
    ParseContext context,
    String       namespace,
    String       lname,
    Attributes   attrs
    )
  {
    _flushText();
    // Inside a wrapper, every element is a value, so its parser is chosen by the wrapper's
    // expected class. For example, an onSubmitValidater wrapper asks for a ClientValidater parser.
    if (_wrapperKind != _NONE)
    {
      Class expectedType = (_wrapperKind == _BOUND) ? BoundValue.class :
                           (_wrapperKind == _ATTRIBUTE) ? _type.getAttributeType(_wrapperName) :
                           UINode.class;
      return getChildParser(context, expectedType, namespace, lname);
    }

    if (_type.isIndexedChildElement(namespace))
      return getChildParser(context, UINode.class, namespace, lname);

    if ("contents".equals(lname))
    {
      _wrapperKind = _CONTENTS;
    }
    else if ("boundAttribute".equals(lname))
    {
      _wrapperName = getRequiredAttribute(context, attrs, "name");
      // Without a name, the state stays _NONE and no parser is returned for the element.
      if (_wrapperName == null)
        return null;

      _wrapperKind = _BOUND;
    }
    else
    {
      _wrapperName = lname;
      // A name that the type gives a class, such as rows, wraps an attribute value; any other name
      // wraps a named child.
      _wrapperKind = (_type.getAttributeType(lname) == null) ? _NAMED : _ATTRIBUTE;
    }

    // Returning this makes the wrapper's own child elements come back here with the wrapper state
    // set.
    return this;
  }

  @Override
  public void addCompletedChild(
    ParseContext context,
    String       namespace,
    String       lname,
    Object       child
    )
  {
    if (child == null)
      return;

    if ((_wrapperKind == _NONE) || (_wrapperKind == _CONTENTS))
      _node.addIndexedChild((UINode)child);
    else if (_wrapperKind == _NAMED)
      _node.setNamedChild(_wrapperName, (UINode)child);
    else if (_wrapperKind == _BOUND)
      _node.setAttributeValue(_wrapperName, _convertBound(_wrapperName, child));
    else
      _node.setAttributeValue(_wrapperName, child);
  }

  @Override
  public void endChildElement(
    ParseContext context,
    String       namespace,
    String       lname
    )
  {
    _flushText();
    _wrapperKind = _NONE;
  }

  @Override
  public void addText(
    ParseContext context,
    char[]       text,
    int          start,
    int          length
    )
  {
    // Text inside named, bound or attribute wrappers is ignored.
    if ((_wrapperKind == _NONE) || (_wrapperKind == _CONTENTS))
      _text.append(text, start, length);
  }

  @Override
  public Object endElement(
    ParseContext context,
    String       namespace,
    String       lname
    )
  {
    String textAttribute = _type.getTextAttribute();
    // With a text attribute, _text is never cleared, so all the non-blank text of the element,
    // even runs split by children, becomes one attribute value. Blank text is then discarded.
    if ((textAttribute != null) && (_text.toString().trim().length() > 0))
      _node.setAttributeValue(textAttribute, _text.toString());
    else
      _flushText();

    return _node;
  }

  // non-blank text read so far becomes a text node, unless the type has a text attribute
  private void _flushText()
  {
    // Leaving the buffer uncleared here lets endElement collect the whole text for the text
    // attribute.
    if (_type.getTextAttribute() != null)
      return;

    if (_text.toString().trim().length() > 0)
      _node.addIndexedChild(new TextNode(_text.toString()));

    _text.setLength(0);
  }

  private Object _convertBound(String name, Object value)
  {
    Class type = _type.getAttributeType(name);
    if ((type == null) || !(value instanceof BoundValue))
      return value;

    return BoundValueUtils.convertBoundValue((BoundValue)value, type);
  }

  private Object _convert(ParseContext context, String name, String value)
  {
    Class type = _type.getAttributeType(name);
    if (type == null)
      return value;

    // Boolean.valueOf yields true only for "true", in any case. Any other text, such as "yes",
    // gives false rather than a warning.
    if (type == Boolean.class)
      return Boolean.valueOf(value.trim());

    // An empty value falls through to the warning. A longer one keeps only its first character, so
    // "ab" gives 'a'.
    if ((type == Character.class) && (value.length() > 0))
      return Character.valueOf(value.charAt(0));

    if (type == Integer.class)
    {
      try
      {
        return Integer.valueOf(value.trim());
      }
      catch (NumberFormatException nfe)
      {
        ;
      }
    }

    // Reached for an empty Character value, an unparsable Integer such as "3x", or any other
    // declared class; the attribute is then set to null.
    logWarning(context, "Attribute \"" + name + "\" cannot take the value \"" + value + "\".");
    return null;
  }

  /**
   * These are the wrapper states: outside any wrapper, then inside contents, a named-child
   * wrapper, boundAttribute, or a typed attribute wrapper.
   */
  private static final int _NONE      = 0;
  private static final int _CONTENTS  = 1;
  private static final int _NAMED     = 2;
  private static final int _BOUND     = 3;
  private static final int _ATTRIBUTE = 4;

  private final BaseUINodeType _type;
  private final StringBuilder _text = new StringBuilder();
  private MutableUINode _node;
  private int _wrapperKind = _NONE;
  private String _wrapperName;
}
