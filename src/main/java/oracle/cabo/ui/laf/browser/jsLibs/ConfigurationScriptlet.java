/*
 * The single shared instance registers itself once, when the class loads, under the key
 * "_configuration". outputScriptletContent writes one line of JavaScript declaring three
 * variables, each value quoted with ValidaterUtils.quote.
 */
package oracle.cabo.ui.laf.browser.jsLibs;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.jsLibs.Scriptlet;
import oracle.cabo.ui.validate.ValidaterUtils;

/**
 * Declares the page's configuration name (_configName), output encoding (_enc) and context URI
 * (_contextURI), which the dialogs the page opens are given.
 */
public class ConfigurationScriptlet extends Scriptlet
{
  public static Scriptlet sharedInstance()
  {
    return _sInstance;
  }

  public Object getScriptletKey()
  {
    return _KEY;
  }

  protected void outputScriptletContent(RenderingContext context) throws IOException
  {
    // Cast to String below, so a context URI property of any other type throws ClassCastException.
    Object contextURI = context.getProperty(UIConstants.MARLIN_NAMESPACE,
                                            RenderingContext.CONTEXT_URI_PROPERTY);
    context.getOutputMethod().writeText(
      "var _configName=" + ValidaterUtils.quote(context.getConfiguration().getName()) +
      ";var _enc=" + ValidaterUtils.quote(BaseLafUtils.getOutputEncoding(context)) +
      ";var _contextURI=" + ValidaterUtils.quote((String)contextURI) + ";");
  }

  private static final Object _KEY = "_configuration";
  private static final Scriptlet _sInstance = new ConfigurationScriptlet();

  /**
   * Runs after _sInstance is assigned, because static initialisers run in textual order; moved
   * above that field, it would call registerSelf on null.
   */
  static
  {
    _sInstance.registerSelf();
  }
}
