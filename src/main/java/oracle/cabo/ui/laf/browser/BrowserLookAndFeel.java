package oracle.cabo.ui.laf.browser;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import oracle.cabo.share.io.ClassResourceNameResolver;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.laf.base.Icon;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.LafIconProvider;
import oracle.cabo.ui.laf.html.HtmlLookAndFeel;

/**
 * The browser look and feel ("blaf"): the HTML renderers plus the browser's own, its colorized
 * icons, and the printable page layout under the "printable" facet.
 */
public class BrowserLookAndFeel extends HtmlLookAndFeel implements BlafConstants
{
  public static RendererFactoryImpl createDefaultFactory()
  {
    RendererFactoryImpl factory = HtmlLookAndFeel.createDefaultFactory();
    factory.registerRenderers(createInstantiators(_PREFIX, _SUPPORTED_NAMES));
    return factory;
  }

  /**
   * The "printable" facet renders pageLayout as the printable page.
   */
  public static void applyFacet(RendererFactoryImpl factory, String facet)
  {
    HtmlLookAndFeel.applyFacet(factory, facet);
    if (PRINTABLE_FACET.equals(facet))
      factory.registerRenderer("pageLayout", _PREFIX + "PrintablePageLayoutRenderer");
  }

  protected RendererFactory getDefaultFactory()
  {
    return _FACTORY;
  }

  protected LafIconProvider getLafIconProvider()
  {
    return _ICON_PROVIDER;
  }

  /**
   * Gives, for each IconKey constant of BlafConstants, the icon named after the key (a GIF in
   * "icons/" beside this class), drawn in the icon colour.
   */
  private static class Icons extends LafIconProvider
  {
    Icons()
    {
      NameResolver resolver = new ClassResourceNameResolver(BrowserLookAndFeel.class);
      for (Field field : BlafConstants.class.getFields())
      {
        if (field.getType() != IconKey.class)
          continue;
        try
        {
          IconKey key = (IconKey)field.get(null);
          _icons.put(key, new Icon("icons/" + key, BrowserLookAndFeel.class, resolver,
                                   true, true, true));
        }
        catch (IllegalAccessException e)
        {
          throw new IllegalStateException(e);
        }
      }
    }

    protected Icon getIcon(IconKey key)
    {
      return _icons.get(key);
    }

    private final Map<IconKey, Icon> _icons = new HashMap<IconKey, Icon>();
  }

  /** The facet whose pageLayout is the printable page. */
  public static final String PRINTABLE_FACET = "printable";

  private static final String _PREFIX = "oracle.cabo.ui.laf.browser.";

  private static final String[] _SUPPORTED_NAMES =
  {
    "breadCrumbs",
    "browseMenu",
    "button",
    "checkBox",
    "contentContainer",
    "contentFooter",
    "dateButton",
    "dateField",
    "footer",
    "globalButton",
    "globalHeader",
    "hGrid",
    "header",
    "hideShow",
    "lovField",
    "lovInput",
    "messageBox",
    "multipleSelection",
    "navigationBar",
    "pageHeaderLayout",
    "processSteps",
    "processing",
    "quickLinks",
    "radioOption",
    "resetButton",
    "separator",
    "sideBar",
    "sideNav",
    "singleSelection",
    "sortableHeader",
    "styledItem",
    "styledList",
    "subTabBar",
    "subTabLayout",
    "submitButton",
    "table",
    "totalRow",
    "tree",
  };

  // Below the name arrays: static fields initialize in textual order.
  private static final RendererFactory _FACTORY = createDefaultFactory();
  private static final LafIconProvider _ICON_PROVIDER = new Icons();
}
