package oracle.cabo.ui.laf;

import oracle.cabo.share.agent.Agent;

/**
 * Scores a look-and-feel request by its name and agent. Each criterion given (not null) must
 * match, or the request is refused; each one that matches adds one to the score.
 */
public class NameAndAgentScorer
{
  /**
   * Score of a request that does not match.
   */
  public static final int NO_MATCH = -1;

  /**
   * @param name the look-and-feel name
   * @param agentType Agent.getAgentType()
   * @param agentApplication Agent.getAgentApplication()
   * @param agentVersion a prefix of Agent.getAgentVersion()
   * @param agentOS Agent.getAgentOS()
   */
  public NameAndAgentScorer(
    String  name,
    Integer agentType,
    Integer agentApplication,
    String  agentVersion,
    Integer agentOS)
  {
    _name = name;
    _agentType = agentType;
    _agentApplication = agentApplication;
    _agentVersion = agentVersion;
    _agentOS = agentOS;
  }

  /**
   * Returns the number of criteria matched, or NO_MATCH.
   */
  public int score(String name, Agent agent)
  {
    int score = 0;

    if (_name != null)
    {
      if (!_name.equals(name))
        return NO_MATCH;
      score++;
    }

    if ((_agentType != null) || (_agentApplication != null) ||
        (_agentVersion != null) || (_agentOS != null))
    {
      if (agent == null)
        return NO_MATCH;

      if (_agentType != null)
      {
        if (_agentType.intValue() != agent.getAgentType())
          return NO_MATCH;
        score++;
      }

      if (_agentApplication != null)
      {
        if (_agentApplication.intValue() != agent.getAgentApplication())
          return NO_MATCH;
        score++;
      }

      if (_agentVersion != null)
      {
        String version = agent.getAgentVersion();
        if ((version == null) || !version.startsWith(_agentVersion))
          return NO_MATCH;
        score++;
      }

      if (_agentOS != null)
      {
        if (_agentOS.intValue() != agent.getAgentOS())
          return NO_MATCH;
        score++;
      }
    }

    return score;
  }

  private final String  _name;
  private final Integer _agentType;
  private final Integer _agentApplication;
  private final String  _agentVersion;
  private final Integer _agentOS;
}
