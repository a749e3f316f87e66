package oracle.cabo.ui.beans;

import oracle.cabo.ui.UIConstants;

/**
 * A bean of the framework's own namespace (http://xmlns.oracle.com/uix/ui).
 */
public class MarlinBean extends BaseWebBean
{
  public MarlinBean(String localName)
  {
    super(UIConstants.MARLIN_NAMESPACE, localName);
  }
}
