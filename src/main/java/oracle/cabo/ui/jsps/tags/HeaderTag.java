/*
 * Each use builds a new HeaderBean with only its text set. text and textBinding write the same
 * attribute key, so the later setter call replaces the earlier value.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.layout.HeaderBean;

/**
 * A section header over its children (HeaderBean).
 */
public class HeaderTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new HeaderBean();
  }

  public void setText(String value)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  public void setTextBinding(String value)
  {
    setBoundAttributeValue(UIConstants.TEXT_ATTR, parseBoundValue(value));
  }
}
