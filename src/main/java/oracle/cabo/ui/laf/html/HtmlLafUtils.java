package oracle.cabo.ui.laf.html;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;

/**
 * Utility methods for the HTML look and feel.
 */
public class HtmlLafUtils extends XhtmlLafUtils
{

  public static boolean supportsPartialRendering(RenderingContext arc)
  {
    return XhtmlLafRenderer.supportsPartialRendering(arc);
  }


  protected HtmlLafUtils()
  {}

  public static final String  __VERBOSE_NAME = "verbose";


  public static final String __VERBOSE_NOTE_NAME = "verboseNote";

}
