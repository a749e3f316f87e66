package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;
import java.util.StringTokenizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.xhtml.jsLibs.LibraryScriptlet;
import oracle.cabo.ui.laf.xhtml.jsLibs.Scriptlet;

/**
 * Renderer of importScript: writes each named script library (a String[], or names separated
 * by spaces or commas) once per page, after MarlinCore. A name no scriptlet is registered for is
 * taken as a library file of that name in the script directory.
 */
public class ImportScriptRenderer extends XhtmlLafRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    Object names = node.getAttributeValue(context, NAMES_ATTR);
    if (names instanceof Object[])
    {
      for (Object name : (Object[]) names)
        _importLibrary(context, name);
    }
    else if (names != null)
    {
      StringTokenizer tokens = new StringTokenizer(names.toString(), " ,");
      while (tokens.hasMoreTokens())
        _importLibrary(context, tokens.nextToken());
    }
  }

  private static void _importLibrary(RenderingContext context, Object name) throws IOException
  {
    if (name == null)
      return;
    Scriptlet scriptlet = Scriptlet.getScriptlet(name);
    if (scriptlet == null)
      scriptlet = new LibraryScriptlet(name.toString(), null, null);
    scriptlet.outputScriptlet(context);
  }
}
