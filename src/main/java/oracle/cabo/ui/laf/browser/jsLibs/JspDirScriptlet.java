/*
 * sharedInstance returns the single instance, keyed "_jspDir". Its content is one JavaScript
 * statement that declares the JSP directory URL as a quoted string.
 */
package oracle.cabo.ui.laf.browser.jsLibs;

import java.io.IOException;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.jsLibs.Scriptlet;
import oracle.cabo.ui.validate.ValidaterUtils;

/**
 * Declares _jspDir, the URL of the JSP directory (a.jsp and the dialogs it serves).
 */
public class JspDirScriptlet extends Scriptlet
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
    // The URL is resolved from the JSPS_DIRECTORY configuration entry, either locally or as
    // shared.
    String jspDir = BaseLafUtils.getLocalOrSharedConfiguredURL(context,
                                                               Configuration.JSPS_DIRECTORY);
    context.getOutputMethod().writeText("var _jspDir=" + ValidaterUtils.quote(jspDir) + ";");
  }

  private static final Object _KEY = "_jspDir";
  private static final Scriptlet _sInstance = new JspDirScriptlet();
}
