/*
 * Registers the PDA HTML look and feel with a LookAndFeelManager, using a scorer built from the
 * PDA agent type, with null passed for its other criteria.
 */
package oracle.cabo.ui.laf.pdaHtml;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.NameAndAgentScorer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;

public class PdaHtmlLafUtils extends XhtmlLafUtils
{
  protected PdaHtmlLafUtils()
  {
  }

  public static void registerLookAndFeel(
    LookAndFeelManager mgr
    )
  {
    mgr.registerLookAndFeel(_SCORER, new PdaHtmlLookAndFeel());
  }
  
  private static final NameAndAgentScorer _SCORER =
    new NameAndAgentScorer(null, IntegerUtils.getInteger(Agent.TYPE_PDA), null, null, null);
}
