package oracle.cabo.ui;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.xml.parse.UIParser;

import org.xml.sax.SAXException;

/**
 * A RendererFactory holding renderers by local name. A name may be registered with a renderer
 * or with the name of a renderer class (public, no-argument constructor), which is loaded and
 * instantiated the first time the name is asked for. A later registration of a name replaces
 * the earlier one.
 */
public class RendererFactoryImpl implements RendererFactory
{
  public RendererFactoryImpl()
  {
  }

  /**
   * Returns the renderer for the name; null when none is registered or its class cannot be
   * instantiated.
   */
  public Renderer getRenderer(String name)
  {
    if (name == null)
      return null;

    Object entry = _renderers.get(name);
    if (entry instanceof String)
    {
      Renderer renderer = _instantiate((String)entry);
      if (renderer == null)
        _renderers.remove(name, entry);
      else
        _renderers.replace(name, entry, renderer);

      return renderer;
    }

    return (Renderer)entry;
  }

  /**
   * Registers a renderer for the name; null removes the name.
   */
  public void registerRenderer(String name, Renderer renderer)
  {
    if (renderer == null)
      _renderers.remove(name);
    else
      _renderers.put(name, renderer);
  }

  /**
   * Registers the renderer class to load on first use for the name.
   */
  public void registerRenderer(String name, String className)
  {
    if (className == null)
      _renderers.remove(name);
    else
      _renderers.put(name, className);
  }

  /**
   * Registers a renderer rendering the template, a ui-namespace XML document found as a
   * resource of the class, parsed on first use. The template reads the node's attributes as
   * the data object "rootAttr" of the ui namespace (data:text="text@ui:rootAttr").
   */
  public void registerRenderer(String name, Class base, String template)
  {
    registerRenderer(name, new TemplateRenderer(base, template));
  }

  /**
   * Registers each entry (local name to renderer class name) as registerRenderer(name,
   * className) does; BaseLookAndFeel.createInstantiators builds such a map.
   */
  public void registerRenderers(Map<String, String> instantiators)
  {
    for (Map.Entry<String, String> entry : instantiators.entrySet())
      registerRenderer(entry.getKey(), entry.getValue());
  }

  private static Renderer _instantiate(String className)
  {
    try
    {
      return (Renderer)Class.forName(className).getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException | ClassCastException | LinkageError e)
    {
      return null;
    }
  }

  private static final class TemplateRenderer extends UINodeRenderer
  {
    TemplateRenderer(Class base, String template)
    {
      _base = base;
      _template = template;
    }

    @Override
    protected void renderWithNode(
      RenderingContext context,
      UINode           node,
      UINode           tree) throws IOException
    {
      super.renderWithNode(new RootAttrContext(context), node, tree);
    }

    @Override
    protected synchronized UINode getRenderingUINode(RenderingContext context, UINode node)
    {
      if (_loaded)
        return _tree;

      _loaded = true;
      URL url = _base.getResource(_template);
      try
      {
        if (url == null)
          throw new IOException("Template " + _template + " not found beside " + _base.getName());

        InputStream in = url.openStream();
        try
        {
          _tree = UIParser.parse(in, context.getErrorLog());
        }
        finally
        {
          in.close();
        }
      }
      catch (IOException | SAXException e)
      {
        context.getErrorLog().log("Cannot load template " + _template, e, ErrorLog.ERROR);
      }

      return _tree;
    }

    private final Class  _base;
    private final String _template;
    private boolean      _loaded;
    private UINode       _tree;
  }

  // The caller's context, answering the ui namespace's "rootAttr" data object: the attributes of
  // the composite root the asking context renders in.
  private static final class RootAttrContext extends RenderingContextProxy
  {
    RootAttrContext(RenderingContext context)
    {
      _context = context;
    }

    // the caller itself, so walks up the parent contexts (a table's context) still meet it
    @Override
    public RenderingContext getParentContext()
    {
      return _context;
    }

    @Override
    public DataObject getDataObject(String namespaceURI, String name)
    {
      if (UIConstants.MARLIN_NAMESPACE.equals(namespaceURI) && "rootAttr".equals(name))
        return _ROOT_ATTR;

      return super.getDataObject(namespaceURI, name);
    }

    @Override
    protected RenderingContext getRenderingContext()
    {
      return _context;
    }

    private final RenderingContext _context;
  }

  private static final DataObject _ROOT_ATTR = (context, select) ->
    (select instanceof AttributeKey)
      ? RootAttributeBoundValue.getBoundValue((AttributeKey)select).getValue(context)
      : null;

  private final ConcurrentHashMap<String, Object> _renderers =
    new ConcurrentHashMap<String, Object>();
}
