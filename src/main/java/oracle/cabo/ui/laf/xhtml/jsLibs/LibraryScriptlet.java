package oracle.cabo.ui.laf.xhtml.jsLibs;

import java.io.IOException;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;

/**
 * A script library: the file &lt;script directory&gt;&lt;name&gt;.js, written once per page after
 * MarlinCore and the libraries it depends on. It registers under its name and under the names of
 * the functions it holds (such as "TableProxy()").
 */
public class LibraryScriptlet extends Scriptlet
{
  /**
   * @param libraryName  the library, without ".js"
   * @param functions    keys of the functions the library holds, or null
   * @param dependencies keys of the scriptlets the library needs, or null
   */
  public LibraryScriptlet(
    String   libraryName,
    String[] functions,
    Object[] dependencies)
  {
    _libraryName = libraryName;
    _functions = functions;
    _dependencies = dependencies;
  }

  public Object getScriptletKey()
  {
    return _libraryName;
  }

  public void registerSelf()
  {
    super.registerSelf();
    if (_functions != null)
    {
      for (int i = 0; i < _functions.length; i++)
        registerUnderKey(_functions[i]);
    }
  }

  /**
   * Writes an empty script element whose source is the library file.
   */
  public void outputScriptlet(RenderingContext context) throws IOException
  {
    if (!markOutput(context))
      return;

    outputDependencies(context);

    OutputMethod out = context.getOutputMethod();
    out.startElement("script");
    out.writeURIAttribute("src", getLibraryURL(context, _libraryName));
    out.writeAttribute("type", "text/javascript");
    out.endElement("script");
  }

  /**
   * Returns the URL of the library file.
   */
  public static String getLibraryURL(RenderingContext context, String libraryName)
  {
    String base = BaseLafUtils.getSharedConfiguredURL(context,
                                                      Configuration.JAVASCRIPT_DIRECTORY);
    return ((base == null) ? "" : base) + libraryName + ".js";
  }

  /**
   * Writes MarlinCore (unless this is MarlinCore), then the dependencies.
   */
  protected void outputDependencies(RenderingContext context) throws IOException
  {
    if (!MARLIN_CORE.equals(_libraryName))
      XhtmlLafUtils.addLib(context, MARLIN_CORE);

    if (_dependencies != null)
    {
      for (int i = 0; i < _dependencies.length; i++)
        XhtmlLafUtils.addLib(context, _dependencies[i]);
    }
  }

  /**
   * Library holds nothing to embed: the page loads the file instead.
   */
  protected void outputScriptletContent(RenderingContext context)
  {
  }

  /**
   * The name of the core library every other library needs.
   */
  public static final String MARLIN_CORE = "MarlinCore";

  private final String   _libraryName;
  private final String[] _functions;
  private final Object[] _dependencies;
}
