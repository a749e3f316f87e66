/*
 * Maps import-script tag attributes onto an ImportScriptBean: the names list is split with
 * parseStringArray and rendered is converted with parseBoolean, while the Binding setters store
 * parseBoundValue results under the same keys.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.ImportScriptBean;

/**
 * Tag handler for the beans model version of the import script tag.
 */
public class ImportScriptTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new ImportScriptBean();
  }
  
  /**
   * One attribute string yields an array of names through parseStringArray.
   */
  public void setNames(String names)
  {
    setAttributeValue(UIConstants.NAMES_ATTR, parseStringArray(names));
  }
  
  public void setNamesBinding(String namesBinding)
  {
    setBoundAttributeValue(UIConstants.NAMES_ATTR, parseBoundValue(namesBinding));
  }
  
  public void setRendered(String rendered)
  {
    setAttributeValue(UIConstants.RENDERED_ATTR, parseBoolean(rendered));
  }
  
  public void setRenderedBinding(String renderedBinding)
  {
    setBoundAttributeValue(UIConstants.RENDERED_ATTR, parseBoundValue(renderedBinding));
  }
  
}
