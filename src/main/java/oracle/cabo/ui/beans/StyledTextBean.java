/*
 * Makes a "styledText" node whose style class is set by setStyleClass or by the one-argument
 * constructor.
 */
package oracle.cabo.ui.beans;

import oracle.cabo.ui.UIConstants;

/**
 * Text in a style class.
 */
public class StyledTextBean extends MarlinBean
{
  public StyledTextBean()
  {
    super("styledText");
  }

  public StyledTextBean(String styleClass)
  {
    this();
    setStyleClass(styleClass);
  }

  public final void setStyleClass(String value)
  {
    setAttributeValue(UIConstants.STYLE_CLASS_ATTR, value);
  }
}
