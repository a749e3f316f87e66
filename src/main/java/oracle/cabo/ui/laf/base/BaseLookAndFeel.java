package oracle.cabo.ui.laf.base;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.io.HTMLOutputMethod;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * Base of the look and feels: a default renderer factory per class, facets, output methods and
 * icons.
 * <p>
 * Each look and feel class declares public static createDefaultFactory() (its superclass's
 * factory plus its own renderers) and may declare public static applyFacet(RendererFactoryImpl,
 * String); a renderer manager for a facet uses a factory made by the two.
 */
public abstract class BaseLookAndFeel extends LookAndFeel
{
  /**
   * Returns a new factory holding the base renderers (none).
   */
  public static RendererFactoryImpl createDefaultFactory()
  {
    return new RendererFactoryImpl();
  }

  /**
   * Registers the renderers of the facet in the factory. The base look and feel has no
   * facet-specific renderers.
   */
  public static void applyFacet(RendererFactoryImpl factory, String facet)
  {
  }

  /**
   * Returns, for each name, the renderer class to load on first use: prefix + the name with
   * its first letter upper-cased + "Renderer".
   */
  public static Map<String, String> createInstantiators(String prefix, String[] names)
  {
    Map<String, String> instantiators = new HashMap<String, String>();
    for (String name : names)
    {
      instantiators.put(name, prefix + Character.toUpperCase(name.charAt(0)) +
                              name.substring(1) + "Renderer");
    }

    return instantiators;
  }

  /**
   * Registers, for each name, a renderer that renders nothing.
   */
  public static void registerNullRenderers(RendererFactoryImpl factory, String[] names)
  {
    _register(factory, names, NullRenderer.getInstance());
  }

  /**
   * Registers, for each name, a renderer that renders only the node's indexed children.
   */
  public static void registerSimpleRenderers(RendererFactoryImpl factory, String[] names)
  {
    _register(factory, names, _SIMPLE_RENDERER);
  }

  /**
   * Registers, for each name, a renderer that renders nothing and logs a warning.
   */
  public static void registerUnsupportedRenderers(RendererFactoryImpl factory, String[] names)
  {
    _register(factory, names, _UNSUPPORTED_RENDERER);
  }

  /**
   * Returns the facet the manager was created for, or null.
   */
  static String getFacet(RendererManager manager)
  {
    return (manager instanceof FacetRendererManager) ?
             ((FacetRendererManager)manager)._facet : null;
  }

  /**
   * Creates a renderer manager holding, for the ui namespace, the default factory, or for a
   * facet the class's default factory with the facet applied.
   */
  public RendererManager createRendererManager(String facet)
  {
    RendererManager manager = new FacetRendererManager(facet);
    manager.registerFactory(UIConstants.MARLIN_NAMESPACE,
                            (facet == null) ? getDefaultFactory() : _getFacetFactory(facet));
    return manager;
  }

  /**
   * Returns an HTML output method for "text/html" (or no content type).
   * @throws IllegalArgumentException for other content types
   */
  public OutputMethod getOutputMethod(
    PrintWriter  writer,
    OutputStream stream,
    String       contentType,
    String       encoding,
    ErrorLog     errorLog) throws IOException
  {
    if ((contentType != null) && !"text/html".equals(contentType))
      throw new IllegalArgumentException("No output method for " + contentType);

    if (stream != null)
      writer = createPrintWriter(stream, encoding);

    return new HTMLOutputMethod(writer, encoding);
  }

  /**
   * Returns the image of the icon of the key, or null when the look and feel has none.
   */
  public ImageProviderResponse getColorizedIcon(RenderingContext context, IconKey iconKey)
  {
    LafIconProvider provider = getLafIconProvider();
    return (provider == null) ? null : provider.getColorizedIcon(context, iconKey);
  }

  /**
   * Returns a writer of the stream in the encoding (UTF-8 when null).
   */
  protected PrintWriter createPrintWriter(OutputStream stream, String encoding)
    throws IOException
  {
    return new PrintWriter(new BufferedWriter(
             new OutputStreamWriter(stream, (encoding == null) ? "UTF-8" : encoding)));
  }

  /**
   * Returns the shared factory of the look and feel's default renderers.
   */
  protected abstract RendererFactory getDefaultFactory();

  /**
   * Returns the provider of the look and feel's icons, or null.
   */
  protected LafIconProvider getLafIconProvider()
  {
    return null;
  }

  private RendererFactory _getFacetFactory(String facet)
  {
    synchronized (_facetFactories)
    {
      RendererFactory factory = _facetFactories.get(facet);
      if (factory == null)
      {
        Class<?> lafClass = getClass();
        try
        {
          RendererFactoryImpl impl =
            (RendererFactoryImpl)lafClass.getMethod("createDefaultFactory").invoke(null);
          lafClass.getMethod("applyFacet", RendererFactoryImpl.class, String.class)
                  .invoke(null, impl, facet);
          factory = impl;
        }
        catch (ReflectiveOperationException e)
        {
          throw new IllegalStateException("Cannot apply facet " + facet + " to " +
                                          lafClass.getName(), e);
        }

        _facetFactories.put(facet, factory);
      }

      return factory;
    }
  }

  private static void _register(RendererFactoryImpl factory, String[] names, Renderer renderer)
  {
    for (String name : names)
      factory.registerRenderer(name, renderer);
  }

  /**
   * A renderer manager that remembers its facet.
   */
  private static class FacetRendererManager extends RendererManager
  {
    FacetRendererManager(String facet)
    {
      _facet = facet;
    }

    private final String _facet;
  }

  private final Map<String, RendererFactory> _facetFactories =
    new HashMap<String, RendererFactory>();

  private static final Renderer _SIMPLE_RENDERER = new BaseRenderer();
  private static final Renderer _UNSUPPORTED_RENDERER = new UnsupportedRenderer();
}
