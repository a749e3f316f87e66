/*
 * Makes a "cellFormat" node and stores alignment, style class, spans and wrapping as attributes:
 * Strings as given, spans as Integer, wrapping as Boolean.
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Formats a table cell of a tableLayout/rowLayout.
 */
public class CellFormatBean extends MarlinBean
{
  public CellFormatBean()
  {
    super("cellFormat");
  }

  public final void setHAlign(String value)
  {
    setAttributeValue(UIConstants.H_ALIGN_ATTR, value);
  }

  public final void setVAlign(String value)
  {
    setAttributeValue(UIConstants.V_ALIGN_ATTR, value);
  }

  public final void setStyleClass(String value)
  {
    setAttributeValue(UIConstants.STYLE_CLASS_ATTR, value);
  }

  /**
   * No range check is made: setRowSpan(0) stores Integer 0, and a negative span is kept as given.
   */
  public final void setRowSpan(int span)
  {
    setAttributeValue(UIConstants.ROW_SPAN_ATTR, Integer.valueOf(span));
  }

  public final void setColumnSpan(int span)
  {
    setAttributeValue(UIConstants.COLUMN_SPAN_ATTR, Integer.valueOf(span));
  }

  public final void setWrappingDisabled(boolean disabled)
  {
    setAttributeValue(UIConstants.WRAPPING_DISABLED_ATTR, Boolean.valueOf(disabled));
  }
}
