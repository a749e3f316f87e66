/*
 * Each use of the tag builds a new FormattedTextBean, with text and style class taken from the
 * tag's attributes.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.FormattedTextBean;

/**
 * Text holding a few markup elements (FormattedTextBean).
 */
public class FormattedTextTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new FormattedTextBean();
  }

  public void setText(String value)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, value);
  }

  public void setTextBinding(String value)
  {
    // text and textBinding write the same key, so the setter called last wins.
    setBoundAttributeValue(UIConstants.TEXT_ATTR, parseBoundValue(value));
  }

  public void setStyleClass(String value)
  {
    setAttributeValue(UIConstants.STYLE_CLASS_ATTR, value);
  }
}
