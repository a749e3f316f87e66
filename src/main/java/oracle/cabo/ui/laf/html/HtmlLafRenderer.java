package oracle.cabo.ui.laf.html;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * Base renderer of the HTML look and feel: XHTML rendering plus browser tests.
 */
public class HtmlLafRenderer extends XhtmlLafRenderer
{
  /**
   * True when the agent is Netscape.
   */
  public static boolean isNetscape(RenderingContext context)
  {
    return _getApplication(context) == Agent.APPLICATION_NETSCAPE;
  }

  /**
   * True when the agent is Internet Explorer.
   */
  public static boolean isIE(RenderingContext context)
  {
    return _getApplication(context) == Agent.APPLICATION_IEXPLORER;
  }

  /**
   * True when the agent is Mozilla.
   */
  public static boolean isMozilla(RenderingContext context)
  {
    return _getApplication(context) == Agent.APPLICATION_MOZILLA;
  }

  private static int _getApplication(RenderingContext context)
  {
    Agent agent = context.getAgent();
    return (agent == null) ? Agent.APPLICATION_UNKNOWN : agent.getAgentApplication();
  }
}
