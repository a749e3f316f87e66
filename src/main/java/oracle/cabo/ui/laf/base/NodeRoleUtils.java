package oracle.cabo.ui.laf.base;

import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.UIConstants;

/**
 * Tests on node roles.
 */
public class NodeRoleUtils
{
  /**
   * Returns true when the role is structural and not composite.
   */
  public static boolean isStructuralButNotComposite(NodeRole role)
  {
    return (role != null) &&
           role.satisfiesRole(UIConstants.STRUCTURAL_ROLE) &&
           !role.satisfiesRole(UIConstants.COMPOSITE_ROLE);
  }

  private NodeRoleUtils()
  {
  }
}
