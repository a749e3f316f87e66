package oracle.cabo.ui.laf.html;

import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.laf.base.BaseLookAndFeel;
import oracle.cabo.ui.laf.xhtml.XhtmlLookAndFeel;

public class HtmlLookAndFeel extends XhtmlLookAndFeel
{
  public static RendererFactoryImpl createDefaultFactory()
  {
    RendererFactoryImpl factory = XhtmlLookAndFeel.createDefaultFactory();

    // Register common uix renderers
    factory.registerRenderers(BaseLookAndFeel.createInstantiators(_PREFIX, _SUPPORTED_NAMES));

    // The following are sets of template renderers that
    // must be handled normally
    _registerTemplateRenderer(factory, "partialLink");
    _registerTemplateRenderer(factory, "partialSubmitButton");

    return factory;
  }

  public static void applyFacet(RendererFactoryImpl factory, String name)
  {
    XhtmlLookAndFeel.applyFacet(factory, name);
  }

  public String getContentType(String[] supportedContentTypes)
  {
    return "text/html";
  }


  // Protected members ==================================

  //
  // Methods that subclasses can override
  //

  protected RendererFactory getDefaultFactory()
  {
    return _FACTORY;
  }

  //
  // Private methods ====================================
  //

  private static void _registerTemplateRenderer(
    RendererFactoryImpl factory, 
    String              name
    )
  {
    factory.registerRenderer(name, HtmlLookAndFeel.class,
                             "templates/"+name +".uit");
  }



  //
  // Private variables ==================================
  //

  // The default factory for the base class.  We can share
  // a single factory instance, as long as we're reading only!
  private static final String _PREFIX = "oracle.cabo.ui.laf.html.";
  private static final String[] _SUPPORTED_NAMES =
  {
    "borderLayout",
    "cellFormat",
    "document",
    "frame",
    "frameBorderLayout",
    "messagePrompt",
    "textInput",
    "urlInclude",
    "verbose",
  };
  private static final RendererFactory _FACTORY =
    createDefaultFactory();
}
