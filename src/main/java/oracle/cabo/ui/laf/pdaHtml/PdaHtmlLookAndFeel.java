package oracle.cabo.ui.laf.pdaHtml;

import oracle.cabo.share.io.ClassResourceNameResolver;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.laf.base.BaseLookAndFeel;
import oracle.cabo.ui.laf.base.Icon;
import oracle.cabo.ui.laf.base.LafIconProvider;
import oracle.cabo.ui.laf.xhtml.IconArrayLafIconProvider;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLookAndFeel;

/**
 * HTML renderers for Pocket PC
 */
public class PdaHtmlLookAndFeel 
  extends XhtmlLookAndFeel
  implements XhtmlLafConstants
{

  // Package prefix used to locate the renderers of this LookAndFeel
  private static final String _PREFIX = "oracle.cabo.ui.laf.pdaHtml.";

  // These are elements we actually have HTML content for.
  private static final String[] _SUPPORTED_NAMES =
  {
    "borderLayout",
    "breadCrumbs",
    "bulletedList",
    "cellFormat",
    "contentFooter",
    "dateField",
    "document",
    "frameBorderLayout",
    "globalButton",
    "globalButtonBar",
    "globalHeader",
    "labeledFieldLayout",
    "lovField",
    "messageBox",
    "navigationBar",
    "pageButtonBar",
    "pageHeaderLayout",
    "pageLayout",
    "sortableHeader",
    "table",
    "textInput",
    "train"
    
  };

  // These are elements that we know won't have content in the PDA context
  private static final String[] _NULL_NAMES =
  {
    "footer",
    "quickLinks",
    "styleSheet",
    "separator",
    "detailSelector",
    "threadedLayout",
    "addTableRow",
    "multipleSelection",
    "singleSelection"
  };

  // These are any renderers that we only render their children
  private static final String[] _SIMPLE_NAMES =
  {
    "header",
    "hideShowHeader",
    "hideShow",
    "subTabLayout",
    "tip",
    "totalRow"
  };

  
  // These are the renderers that at this time we don't think make sense
  // for us to ever render.
  private static final String[] _UNSUPPORTED_NAMES =
  {
    "applicationSwitcher",
    "browseMenu",
    "contentContainer",
    "fileUpload",
    "hGrid",
    "importScript",
    "listOfValues",
    "lovInput",
    "messageFileUpload",
    "portlet",
    "shuttle",
    "sideBar",
    "sideNav",
    "styledItem",
    "styledList",
    "subTabBar",
    "tabBar",
    "tree",
    
  };

  /**
   * Starts from the Xhtml default factory, so any renderer name not listed in the arrays above
   * keeps its Xhtml renderer. It then registers the PDA renderers, the null, simple and
   * unsupported renderers on top.
   */
  static public RendererFactoryImpl createDefaultFactory()
  {
    RendererFactoryImpl factory = XhtmlLookAndFeel.createDefaultFactory();

    factory.registerRenderers(BaseLookAndFeel.
                              createInstantiators(_PREFIX, _SUPPORTED_NAMES));

    BaseLookAndFeel.registerNullRenderers(factory, _NULL_NAMES);
    BaseLookAndFeel.registerSimpleRenderers(factory, _SIMPLE_NAMES);
    BaseLookAndFeel.registerUnsupportedRenderers(factory, _UNSUPPORTED_NAMES);

    return factory;
  }


  protected RendererFactory getDefaultFactory()
  {
    return _FACTORY;
  }


  public String getStyleSheetName()
  {
    return "pocketPC.xss";
  }


  protected LafIconProvider getLafIconProvider()
  {
    return _ICON_PROVIDER;
  }


  // returns the IconArrayLafIconProvider singleton for this class.
  // subclasses can use this method to return the PdaHtml icons
  // to XhtmlLookAndFeel via getLafIconProvider()
  protected static IconArrayLafIconProvider getIconArrayLafIconProvider()
  {
    // Returns the same instance that getLafIconProvider returns.
    return _ICON_PROVIDER;
  }


  /**
   * Static fields initialize in the order they appear. This must stay below the four name arrays,
   * or createDefaultFactory would see them as null.
   */
  static private final RendererFactory _FACTORY = createDefaultFactory();


  // Define the ClassResourceNameResolver that is required if you are
  // going to provide icons for a Look and Feel. This can be used by
  // any number of Icons.
  static private final Class _lafClass = PdaHtmlLookAndFeel.class;

  /**
   * Must follow _lafClass, which it reads during static initialization. _ICONS and _ICON_PROVIDER
   * below likewise depend on this order.
   */
  static private final NameResolver _resolver =
    new ClassResourceNameResolver(_lafClass);

  // List of icon key / icon pairs.

  private static final Object[] _ICONS =
    {
      XhtmlLafConstants.ERROR_ICON_KEY,
      new Icon("err", _lafClass, _resolver,
               false, true, true),

      XhtmlLafConstants.WARNING_ICON_KEY,
      new Icon("warn", _lafClass, _resolver,
               true, true, true),

      XhtmlLafConstants.INFO_ICON_KEY,
      new Icon("info", _lafClass, _resolver,
               true, true, true),

      XhtmlLafConstants.ERROR_ANCHOR_ICON_KEY,
      new Icon("err", _lafClass, _resolver,
               false, true, true),

      XhtmlLafConstants.WARNING_ANCHOR_ICON_KEY,
      new Icon("warn", _lafClass, _resolver,
               true, true, true),

      XhtmlLafConstants.INFO_ANCHOR_ICON_KEY,
      new Icon("info", _lafClass, _resolver,
               true, true, true),

      XhtmlLafConstants.CONFIRMATION_ICON_KEY,
      new Icon("conf", _lafClass, _resolver,
               true, true, true),

      XhtmlLafConstants.REQUIRED_ICON_KEY,
      new Icon("req", _lafClass, _resolver,
               true, true, true),

      XhtmlLafConstants.NAVIGATION_BAR_PREV_ICON_KEY,
      new Icon("prev", _lafClass, _resolver,
               false, false, true),

      XhtmlLafConstants.NAVIGATION_BAR_PREV_DISABLED_ICON_KEY,
      new Icon("prev", _lafClass, _resolver,
               false, false, true),

      XhtmlLafConstants.NAVIGATION_BAR_NEXT_ICON_KEY,
      new Icon("next", _lafClass, _resolver,
               false, false, true),

      XhtmlLafConstants.NAVIGATION_BAR_NEXT_DISABLED_ICON_KEY,
      new Icon("next", _lafClass, _resolver,
               false, false, true)
    };

  /**
   * _ICONS must alternate key, icon, so its length stays even. The disabled prev/next keys reuse
   * the same images as the enabled ones.
   */
  private static final IconArrayLafIconProvider _ICON_PROVIDER =
    new IconArrayLafIconProvider(_ICONS);

}
