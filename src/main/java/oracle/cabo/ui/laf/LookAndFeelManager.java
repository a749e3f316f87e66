package oracle.cabo.ui.laf;

import java.util.ArrayList;
import java.util.List;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.browser.BlafUtils;
import oracle.cabo.ui.laf.pdaHtml.PdaHtmlLafUtils;

/**
 * Chooses a look and feel for a rendering by scoring the configured look-and-feel name and the
 * agent against each registered look and feel.
 */
public class LookAndFeelManager
{
  /**
   * Returns the shared manager, holding the browser look and feel ("blaf", desktop agents; the
   * fallback, registered first) and the PDA one (PDA agents).
   */
  public static LookAndFeelManager getDefaultLookAndFeelManager()
  {
    return _sDefaultManager;
  }

  /**
   * Registers the look and feel, chosen for the requests the scorer accepts.
   */
  public synchronized void registerLookAndFeel(
    NameAndAgentScorer scorer,
    LookAndFeel        laf)
  {
    if ((scorer == null) || (laf == null))
      throw new IllegalArgumentException();

    _scorers.add(scorer);
    _lafs.add(laf);
  }

  /**
   * Returns the look and feel for the context's configured look-and-feel name and agent.
   */
  public LookAndFeel getLookAndFeel(RenderingContext context)
  {
    Configuration config = context.getConfiguration();
    Object name = (config == null) ? null : config.getProperty(Configuration.LOOK_AND_FEEL);

    return getLookAndFeel((name == null) ? null : name.toString(), context.getAgent());
  }

  /**
   * Returns the best-scoring look and feel for the name and agent; on a tie the later
   * registration wins. When none accepts the request, the first one registered is the default.
   * @throws IllegalStateException when no look and feel is registered
   */
  public synchronized LookAndFeel getLookAndFeel(String name, Agent agent)
  {
    if (_lafs.isEmpty())
      throw new IllegalStateException("No look and feel is registered");

    LookAndFeel best = _lafs.get(0);
    int bestScore = NameAndAgentScorer.NO_MATCH;

    for (int i = 0; i < _lafs.size(); i++)
    {
      int score = _scorers.get(i).score(name, agent);
      if ((score != NameAndAgentScorer.NO_MATCH) && (score >= bestScore))
      {
        best = _lafs.get(i);
        bestScore = score;
      }
    }

    return best;
  }

  private final List<NameAndAgentScorer> _scorers = new ArrayList<NameAndAgentScorer>();
  private final List<LookAndFeel>        _lafs    = new ArrayList<LookAndFeel>();

  private static final LookAndFeelManager _sDefaultManager = new LookAndFeelManager();

  static
  {
    BlafUtils.registerLookAndFeel(_sDefaultManager);
    PdaHtmlLafUtils.registerLookAndFeel(_sDefaultManager);
  }
}
