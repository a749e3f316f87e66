package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.DataScopeBean;

/**
 * A data scope: its children see the data providers (bundle tags) put on it.
 */
public class DataScopeTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new DataScopeBean();
  }
}
