/*
 * Registers the browser look and feel with a scorer for the "blaf" name and desktop agents. On
 * class load it also registers the JspDir scriptlet and a LovInput library scriptlet.
 */
package oracle.cabo.ui.laf.browser;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.NameAndAgentScorer;
import oracle.cabo.ui.laf.browser.jsLibs.JspDirScriptlet;
import oracle.cabo.ui.laf.html.HtmlLafUtils;
import oracle.cabo.ui.laf.xhtml.jsLibs.LibraryScriptlet;
import oracle.cabo.ui.laf.xhtml.jsLibs.Scriptlet;

public class BlafUtils extends HtmlLafUtils
  implements BlafConstants
{
  public static final String LOV_INPUT_LIB = "LovInput";

  /**
   * Registers a BrowserLookAndFeel with the LookAndFeelManager
   * <p>
   * @param manager LookAndFeelManager to which a BrowserLookAndFeel will be
   *                registered
   */
  public static void registerLookAndFeel(LookAndFeelManager manager)
  {
    // A new BrowserLookAndFeel is created for each call, and _SCORER decides when the manager
    // picks it.
    manager.registerLookAndFeel(_SCORER, new BrowserLookAndFeel());
  }


  // Don't allow instantiation.
  private BlafUtils() {}

  static
  {
    // The shared JspDir scriptlet is registered first. Its key is then placed in the LovInput
    // library's key array.
    Scriptlet jspDirLib = JspDirScriptlet.sharedInstance();

    jspDirLib.registerSelf();

    Scriptlet lovInputLib =
                new LibraryScriptlet(
                  LOV_INPUT_LIB,
                  null,
                  new Object[]{jspDirLib.getScriptletKey()});

    lovInputLib.registerSelf();
  }

  /**
   * Matches on the "blaf" name and the desktop agent type. The three null arguments leave the
   * other criteria unset.
   */
  private static final NameAndAgentScorer _SCORER =
    new NameAndAgentScorer("blaf",
                           IntegerUtils.getInteger(Agent.TYPE_DESKTOP),
                           null,
                           null,
                           null);
}
