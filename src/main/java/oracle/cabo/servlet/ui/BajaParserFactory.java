/*
 * Supplies parsers for the controller namespace's elements. init registers two instances, one for
 * each result type, and each returns a leaf parser only for the element names of its type. The
 * leaf parser builds a bound value from the element's attributes. An include element becomes a
 * UINode that looks up the named page's content when it renders and renders that content.
 */
package oracle.cabo.servlet.ui;

import java.io.IOException;

import org.xml.sax.Attributes;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.data.EventBoundValue;
import oracle.cabo.servlet.ui.data.PageIncludeBoundValue;
import oracle.cabo.servlet.ui.data.PageURLBoundValue;
import oracle.cabo.servlet.ui.data.SelectedPageBoundValue;
import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.BaseUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

/**
 * Parses the controller namespace's elements of an XML page. Bound values (inside
 * boundAttribute): <code>&lt;event name= [destination=]/&gt;</code> (EventBoundValue),
 * <code>&lt;pageURL [name=] [event=] [anchor=]/&gt;</code> (PageURLBoundValue),
 * <code>&lt;selectedPage name=/&gt;</code> (SelectedPageBoundValue). Node:
 * <code>&lt;include name=/&gt;</code> renders the named page's content (PageIncludeBoundValue).
 */
public class BajaParserFactory implements ParserFactory
{
  public static final String NAMESPACE = "http://xmlns.oracle.com/uix/controller";

  public BajaParserFactory()
  {
    this(null);
  }

  private BajaParserFactory(Class<?> type)
  {
    _type = type;
  }

  /**
   * Separate instances are keyed by BoundValue and by UINode, so getParser can tell from _type
   * which elements it may accept.
   */
  public void registerSelf(ParserManager manager)
  {
    manager.registerFactory(BoundValue.class, NAMESPACE, new BajaParserFactory(BoundValue.class));
    manager.registerFactory(UINode.class, NAMESPACE, new BajaParserFactory(UINode.class));
  }

  public NodeParser getParser(ParseContext context, String namespace, String lname)
  {
    boolean node = "include".equals(lname);
    // For example, "include" on the BoundValue instance gives node true but a type test of false,
    // so it returns null. "event" on the UINode instance is refused in the same way, as is any
    // name not listed.
    if ((node != (_type == UINode.class)) ||
        !(node || "event".equals(lname) || "pageURL".equals(lname) ||
          "selectedPage".equals(lname)))
      return null;

    return new LeafNodeParser()
    {
      protected Object getNodeValue(
        ParseContext context, String namespace, String lname, Attributes attrs)
      {
        // pageURL is handled first because all of its attributes are optional.
        if ("pageURL".equals(lname))
          return _createPageURL(attrs);

        String name = getRequiredAttribute(context, attrs, "name");
        // Without a name, event, selectedPage and include yield no value.
        if (name == null)
          return null;
        if ("event".equals(lname))
          return new EventBoundValue((Object)attrs.getValue("destination"), name);
        if ("selectedPage".equals(lname))
          return new SelectedPageBoundValue(name);

        // Only include gets here, because getParser filters the names.
        return _createInclude(new PageIncludeBoundValue(new Page(name)));
      }
    };
  }

  private static BoundValue _createPageURL(Attributes attrs)
  {
    PageURLBoundValue url = new PageURLBoundValue();
    url.setName(attrs.getValue("name"));
    url.setEvent(attrs.getValue("event"));
    url.setAnchor(attrs.getValue("anchor"));
    return url;
  }

  private static UINode _createInclude(final BoundValue include)
  {
    return new BaseUINode(NAMESPACE, "include")
    {
      public void render(RenderingContext context, UINode dataNode) throws IOException
      {
        // The content is looked up on every render, so it follows the current rendering context;
        // null renders nothing.
        UINode included = (UINode)include.getValue(context);
        if (included != null)
          included.render(context);
      }
    };
  }

  private final Class<?> _type;
}
