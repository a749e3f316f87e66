/*
 * Turns a document's SAX events into a value by keeping a stack of NodeParsers: the root element's
 * parser comes from the context's ParserManager for the root type, and each child's parser comes
 * from its parent's startChildElement. When an element ends, its parser's value goes to the
 * parent's addCompletedChild, or becomes the result if it is the root. A namespace context is
 * pushed on the ParseContext for every element and popped at its end, so parsers can resolve
 * prefixes through the context.
 */
package oracle.cabo.share.xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Drives NodeParsers over the SAX events of a document.
 */
public final class TreeBuilder
{
  /**
   * Parses the document into a value of the root type, through the parsers the context's manager
   * gives; null, after logging, when no parser takes the root element.
   */
  public static Object parse(
    XMLProvider  provider,
    InputSource  source,
    ParseContext context,
    Class        rootType
    ) throws IOException, SAXException
  {
    Handler handler = new Handler(context, rootType);
    provider.parse(source, handler);
    return handler._root;
  }

  private TreeBuilder()
  {
  }

  private static final class Handler extends DefaultHandler
  {
    Handler(ParseContext context, Class rootType)
    {
      _context = context;
      _rootType = rootType;
    }

    @Override
    public void setDocumentLocator(Locator locator)
    {
      _context.__setLocator(locator);
    }

    @Override
    public void startPrefixMapping(String prefix, String uri)
    {
      // Prefix mappings arrive before their element's startElement, so the first one opens the
      // element's namespace context and later ones declare into that same context.
      if (!_contextPushed)
      {
        _context.__getNamespaces().pushContext();
        _contextPushed = true;
      }

      _context.__getNamespaces().declarePrefix(prefix, uri);
    }

    @Override
    public void startElement(String ns, String lname, String qname, Attributes attrs)
    {
      // Push only if no prefix mapping already did, so each element gets exactly one context;
      // clearing the flag readies the next element.
      if (!_contextPushed)
        _context.__getNamespaces().pushContext();
      _contextPushed = false;

      // Inside a skipped element only the depth is counted: skipping <a><b/></a> goes 1, 2, 1, 0.
      // The namespace context was still pushed, which matches the unconditional pop in endElement.
      if (_skipDepth > 0)
      {
        _skipDepth++;
        return;
      }

      NodeParser parser;
      NodeParser parent = _parsers.isEmpty() ? null : _parsers.get(_parsers.size() - 1);
      if (parent == null)
      {
        parser = _context.getParserManager().getParser(_context, _rootType, ns, lname);
        if (parser == null)
          ParseErrorUtils.log(_context, "No parser for root element <" + lname + "> of " + ns,
                              null, 0);
      }
      else
      {
        parser = parent.startChildElement(_context, ns, lname, attrs);
      }

      if (parser == null)
      {
        _skipDepth = 1;
        return;
      }

      // A parent that returns itself keeps handling the events; the entry still goes on the stack
      // so that text and the element's end reach the right parser.
      boolean handledByParent = (parser == parent);
      _parsers.add(parser);
      _handledByParent.add(handledByParent);
      if (!handledByParent)
        parser.startElement(_context, ns, lname, attrs);
    }

    @Override
    public void endElement(String ns, String lname, String qname)
    {
      // the element's prefixes stay in scope for its parser's endElement
      try
      {
        _endElement(ns, lname);
      }
      finally
      {
        _context.__getNamespaces().popContext();
      }
    }

    private void _endElement(String ns, String lname)
    {
      if (_skipDepth > 0)
      {
        _skipDepth--;
        return;
      }

      int last = _parsers.size() - 1;
      NodeParser parser = _parsers.remove(last);
      if (_handledByParent.remove(last))
      {
        parser.endChildElement(_context, ns, lname);
        return;
      }

      Object value = parser.endElement(_context, ns, lname);
      // Index 0 is the root element, whose value is the parse result.
      if (last == 0)
        _root = value;
      else
        _parsers.get(last - 1).addCompletedChild(_context, ns, lname, value);
    }

    @Override
    public void characters(char[] text, int start, int length)
    {
      if ((_skipDepth == 0) && !_parsers.isEmpty())
        _parsers.get(_parsers.size() - 1).addText(_context, text, start, length);
    }

    private final ParseContext _context;
    private final Class _rootType;
    private final List<NodeParser> _parsers = new ArrayList<NodeParser>();
    private final List<Boolean> _handledByParent = new ArrayList<Boolean>();
    private boolean _contextPushed;
    private int _skipDepth;
    private Object _root;
  }
}
