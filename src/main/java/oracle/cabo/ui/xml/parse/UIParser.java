package oracle.cabo.ui.xml.parse;

import java.io.IOException;
import java.io.InputStream;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.TreeBuilder;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses XML documents of the ui namespace into node trees.
 */
public final class UIParser
{
  /**
   * Parses the document, logging its mistakes on the error log (null: System.err).
   */
  public static UINode parse(InputStream in, ErrorLog errorLog)
    throws IOException, SAXException
  {
    return parse(new InputSource(in), new ParseContext(errorLog, getParserManager()));
  }

  /**
   * Parses the document with the context's parsers; null, after logging, when its root element
   * is not a node.
   */
  public static UINode parse(InputSource source, ParseContext context)
    throws IOException, SAXException
  {
    return (UINode)TreeBuilder.parse(XMLUtils.getXMLProvider(null, context.getErrorLog()),
                                     source, context, UINode.class);
  }

  /**
   * Returns the manager holding the parsers of the ui namespace's nodes, bound values and
   * validaters, and of other namespaces' elements as plain nodes.
   */
  public static ParserManager getParserManager()
  {
    return _sManager;
  }

  private UIParser()
  {
  }

  private static ParserManager _createManager()
  {
    ParserManager manager = new ParserManager();
    new NodeFactory().registerSelf(manager);
    new BoundValueFactory().registerSelf(manager);
    ClientValidaterFactory.sharedInstance().registerSelf(manager);
    return manager;
  }

  private static final class NodeFactory implements ParserFactory
  {
    public void registerSelf(ParserManager manager)
    {
      manager.registerFactory(UINode.class, UIConstants.MARLIN_NAMESPACE, this);
      manager.registerFactory(UINode.class, null, this);
    }

    public NodeParser getParser(ParseContext context, String namespace, String lname)
    {
      UINodeType type;
      if (!UIConstants.MARLIN_NAMESPACE.equals(namespace))
        type = _OTHER_NAMESPACE_TYPE;
      else if ("browseMenu".equals(lname))
        type = BrowseMenuUINodeType.sharedInstance();
      else
        type = MarlinTypes.getType(lname);

      return type.getNodeParser(context, namespace, lname);
    }
  }

  /**
   * Parses dataObject (select, source, default), fixed (value) and comparison elements.
   */
  private static final class BoundValueFactory implements ParserFactory
  {
    public void registerSelf(ParserManager manager)
    {
      manager.registerFactory(BoundValue.class, UIConstants.MARLIN_NAMESPACE, this);
    }

    public NodeParser getParser(ParseContext context, String namespace, String lname)
    {
      if ("comparison".equals(lname))
        return new ComparisonBoundValueParser();

      if ("dataObject".equals(lname) || "fixed".equals(lname))
      {
        return new LeafNodeParser()
        {
          @Override
          protected Object getNodeValue(
            ParseContext context,
            String       namespace,
            String       lname,
            Attributes   attrs
            )
          {
            if ("fixed".equals(lname))
              return new FixedBoundValue(attrs.getValue("value"));

            return BoundValueUtils.createBoundValue(context, attrs);
          }
        };
      }

      return null;
    }
  }

  // the type of elements of other namespaces: every child element is an indexed child
  private static final BaseUINodeType _OTHER_NAMESPACE_TYPE =
    new BaseUINodeType(null, null, null, null)
    {
      @Override
      protected boolean isIndexedChildElement(String namespace)
      {
        return true;
      }
    };

  private static final ParserManager _sManager = _createManager();
}
