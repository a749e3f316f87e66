package oracle.cabo.ui;

/**
 * What a node is to the structure around it; a role satisfies itself and every role it is made
 * from, directly or through them.
 */
public class NodeRole
{
  public NodeRole(String name)
  {
    this(name, null);
  }

  public NodeRole(String name, NodeRole[] satisfiedRoles)
  {
    _name = name;
    _satisfiedRoles = (satisfiedRoles == null) ? new NodeRole[0] : satisfiedRoles;
  }

  public boolean satisfiesRole(NodeRole role)
  {
    if (role == this)
      return true;

    for (NodeRole satisfied : _satisfiedRoles)
    {
      if (satisfied.satisfiesRole(role))
        return true;
    }

    return false;
  }

  @Override
  public String toString()
  {
    return _name;
  }

  private final String _name;
  private final NodeRole[] _satisfiedRoles;
}
