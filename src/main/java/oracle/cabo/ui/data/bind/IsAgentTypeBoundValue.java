package oracle.cabo.ui.data.bind;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Boolean.TRUE when the agent being rendered for has the given type (Agent.getAgentType():
 * 0 desktop, 1 phone, 2 PDA), else Boolean.FALSE.
 */
public class IsAgentTypeBoundValue implements BoundValue
{
  public IsAgentTypeBoundValue(int agentType)
  {
    _agentType = agentType;
  }

  public Object getValue(RenderingContext context)
  {
    Agent agent = context.getAgent();

    return Boolean.valueOf((agent != null) && (agent.getAgentType() == _agentType));
  }

  private final int _agentType;
}
