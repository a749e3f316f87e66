/*
 * Holds optional decimal limits, set one at a time, and writes them into a client script
 * constructor call together with five translated messages. Unset limits keep their initial
 * markers: -1 for the digit counts and NaN for the bounds.
 */
package oracle.cabo.ui.validate;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Checks that a value is a decimal number ("-12.5"), with at most maxPrecision digits of which
 * at most maxScale after the point, between minValue and maxValue (each limit when set).
 */
public class DecimalValidater implements ClientValidater, ServerValidater
{
  public void setMaxPrecision(int maxPrecision)
  {
    _maxPrecision = maxPrecision;
  }

  public void setMaxScale(int maxScale)
  {
    _maxScale = maxScale;
  }

  public void setMaxValue(double maxValue)
  {
    _maxValue = maxValue;
  }

  public void setMinValue(double minValue)
  {
    _minValue = minValue;
  }

  public String getClientValidation(RenderingContext context, UINode node)
  {
    return "new _DecimalValidater(" + _maxPrecision + "," + _maxScale + "," +
           _js(_maxValue) + "," + _js(_minValue) + ",[" +
           ValidaterUtils.getMessage(context, "DECIMAL_VALIDATION_FORMAT") + "," +
           ValidaterUtils.getMessage(context, "DECIMAL_VALIDATION_FORMAT_LESS_INT_DIGITS") + "," +
           ValidaterUtils.getMessage(context, "DECIMAL_VALIDATION_FORMAT_LESS_FRACT_DIGITS") + "," +
           ValidaterUtils.getMessage(context, "DECIMAL_VALIDATION_FORMAT_LESS_VALUE") + "," +
           ValidaterUtils.getMessage(context, "DECIMAL_VALIDATION_FORMAT_MORE_VALUE") + "])";
  }

  /**
   * NaN marks an unset bound and is written as script null. Other values use Java's double text,
   * so setMaxValue(100) writes 100.0.
   */
  private static String _js(double value)
  {
    return Double.isNaN(value) ? "null" : String.valueOf(value);
  }

  /**
   * -1 means no limit and is passed to the client constructor as it is.
   */
  private int    _maxPrecision = -1;
  private int    _maxScale = -1;
  private double _maxValue = Double.NaN;
  private double _minValue = Double.NaN;
}
