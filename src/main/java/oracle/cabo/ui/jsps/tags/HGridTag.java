/*
 * Lets a JSP page build an HGridBean node by setting tag attributes. createUINode supplies the
 * node, and each public setter writes one UIConstants attribute key on it through the inherited
 * attribute methods. The setters come in two forms. A plain setter stores the literal attribute
 * text, or converts flag-like attributes with parseBoolean first. A Binding setter hands the
 * expression text to parseBoundValue and stores the result with setBoundAttributeValue. The tag
 * keeps no state of its own, so all values live in whatever the base class keeps for the node.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.table.HGridBean;

public class HGridTag
  extends BaseUINodeTag
{
  /**
   * Factory hook for the base tag, which returns a fresh HGridBean on every call, so attribute
   * values set through this tag land on a new node rather than a shared one.
   */
  protected MutableUINode createUINode()
  {
    return new HGridBean();
  }

  /**
   * The grid's structural inputs (table format, column formats, column header formats, proxy, tree
   * data and column header data) are declared here only in Binding form, so a page can supply them
   * only as parsed expressions and not as literal strings.
   */
  public void setTableFormatBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.TABLE_FORMAT_ATTR,
         parseBoundValue(pExpr));
  }

  public void setColumnFormatsBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.COLUMN_FORMATS_ATTR,
         parseBoundValue(pExpr));
  }

  public void setColumnHeaderFormatsBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.COLUMN_HEADER_FORMATS_ATTR,
         parseBoundValue(pExpr));
  }

  public void setProxyBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.PROXY_ATTR,
         parseBoundValue(pExpr));
  }

  /**
   * Tree data goes through the same parseBoundValue path as every other Binding setter, so the
   * expression syntax rules are the base class's and not this tag's.
   */
  public void setTreeDataBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.TREE_DATA_ATTR,
         parseBoundValue(pExpr));
  }

  public void setColumnHeaderDataBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.COLUMN_HEADER_DATA_ATTR,
         parseBoundValue(pExpr));
  }

  /**
   * Width is stored as the raw attribute string with no parsing, so a value such as "100%" reaches
   * the node exactly as written on the page.
   */
  public void setWidth(String tstring)
  {
    this.setAttributeValue(UIConstants.WIDTH_ATTR, tstring);
  }

  /**
   * Shares WIDTH_ATTR with setWidth, so the literal and bound forms both target the same key on
   * the node.
   */
  public void setWidthBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.WIDTH_ATTR,
         parseBoundValue(pExpr));
  }

  public void setAlternateText(String tstring)
  {
    this.setAttributeValue(UIConstants.ALTERNATE_TEXT_ATTR, tstring);
  }

  public void setAlternateTextBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.ALTERNATE_TEXT_ATTR,
         parseBoundValue(pExpr));
  }

  public void setSummary(String tstring)
  {
    this.setAttributeValue(UIConstants.SUMMARY_ATTR, tstring);
  }

  public void setSummaryBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.SUMMARY_ATTR,
         parseBoundValue(pExpr));
  }

  public void setDestination(String tstring)
  {
    this.setAttributeValue(UIConstants.DESTINATION_ATTR, tstring);
  }

  public void setDestinationBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.DESTINATION_ATTR,
         parseBoundValue(pExpr));
  }

  /**
   * Unlike the text attributes, form-submitted goes through parseBoolean before storage, so the
   * node receives that method's converted value rather than the page's raw string; unvalidated,
   * proxied, name-transformed and rendered follow the same rule.
   */
  public void setFormSubmitted(String tstring)
  {
    this.setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR, parseBoolean(tstring));
  }

  public void setFormSubmittedBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.FORM_SUBMITTED_ATTR,
         parseBoundValue(pExpr));
  }

  public void setUnvalidated(String tstring)
  {
    this.setAttributeValue(UIConstants.UNVALIDATED_ATTR, parseBoolean(tstring));
  }

  public void setUnvalidatedBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.UNVALIDATED_ATTR,
         parseBoundValue(pExpr));
  }

  public void setProxied(String tstring)
  {
    this.setAttributeValue(UIConstants.PROXIED_ATTR, parseBoolean(tstring));
  }

  public void setProxiedBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.PROXIED_ATTR,
         parseBoundValue(pExpr));
  }

  public void setNameTransformed(String tstring)
  {
    this.setAttributeValue(UIConstants.NAME_TRANSFORMED_ATTR, parseBoolean(tstring));
  }

  public void setNameTransformedBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.NAME_TRANSFORMED_ATTR,
         parseBoundValue(pExpr));
  }

  /**
   * For inline style this class declares only the bound setter; style class below has both a
   * literal and a bound form.
   */
  public void setInlineStyleBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.INLINE_STYLE_ATTR,
         parseBoundValue(pExpr));
  }

  public void setStyleClass(String tstring)
  {
    this.setAttributeValue(UIConstants.STYLE_CLASS_ATTR, tstring);
  }

  public void setStyleClassBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.STYLE_CLASS_ATTR,
         parseBoundValue(pExpr));
  }

  public void setShortDesc(String tstring)
  {
    this.setAttributeValue(UIConstants.SHORT_DESC_ATTR, tstring);
  }

  public void setShortDescBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.SHORT_DESC_ATTR,
         parseBoundValue(pExpr));
  }

  /**
   * Each event-handler attribute, from click through key-up, is stored as the literal script text
   * with no conversion, and each has a matching Binding setter on the same key.
   */
  public void setOnClick(String tstring)
  {
    this.setAttributeValue(UIConstants.ON_CLICK_ATTR, tstring);
  }

  public void setOnClickBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.ON_CLICK_ATTR,
         parseBoundValue(pExpr));
  }

  public void setOnDoubleClick(String tstring)
  {
    this.setAttributeValue(UIConstants.ON_DOUBLE_CLICK_ATTR, tstring);
  }

  public void setOnDoubleClickBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.ON_DOUBLE_CLICK_ATTR,
         parseBoundValue(pExpr));
  }

  public void setOnMouseDown(String tstring)
  {
    this.setAttributeValue(UIConstants.ON_MOUSE_DOWN_ATTR, tstring);
  }

  public void setOnMouseDownBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.ON_MOUSE_DOWN_ATTR,
         parseBoundValue(pExpr));
  }

  public void setOnMouseUp(String tstring)
  {
    this.setAttributeValue(UIConstants.ON_MOUSE_UP_ATTR, tstring);
  }

  public void setOnMouseUpBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.ON_MOUSE_UP_ATTR,
         parseBoundValue(pExpr));
  }

  public void setOnMouseOver(String tstring)
  {
    this.setAttributeValue(UIConstants.ON_MOUSE_OVER_ATTR, tstring);
  }

  public void setOnMouseOverBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.ON_MOUSE_OVER_ATTR,
         parseBoundValue(pExpr));
  }

  public void setOnMouseMove(String tstring)
  {
    this.setAttributeValue(UIConstants.ON_MOUSE_MOVE_ATTR, tstring);
  }

  public void setOnMouseMoveBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.ON_MOUSE_MOVE_ATTR,
         parseBoundValue(pExpr));
  }

  public void setOnMouseOut(String tstring)
  {
    this.setAttributeValue(UIConstants.ON_MOUSE_OUT_ATTR, tstring);
  }

  public void setOnMouseOutBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.ON_MOUSE_OUT_ATTR,
         parseBoundValue(pExpr));
  }

  public void setOnKeyPress(String tstring)
  {
    this.setAttributeValue(UIConstants.ON_KEY_PRESS_ATTR, tstring);
  }

  public void setOnKeyPressBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.ON_KEY_PRESS_ATTR,
         parseBoundValue(pExpr));
  }

  public void setOnKeyDown(String tstring)
  {
    this.setAttributeValue(UIConstants.ON_KEY_DOWN_ATTR, tstring);
  }

  public void setOnKeyDownBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.ON_KEY_DOWN_ATTR,
         parseBoundValue(pExpr));
  }

  public void setOnKeyUp(String tstring)
  {
    this.setAttributeValue(UIConstants.ON_KEY_UP_ATTR, tstring);
  }

  public void setOnKeyUpBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.ON_KEY_UP_ATTR,
         parseBoundValue(pExpr));
  }

  /**
   * Rendered is parsed with parseBoolean, like the other flag attributes, while its Binding form
   * passes the expression through parseBoundValue unchanged.
   */
  public void setRendered(String tstring)
  {
    this.setAttributeValue(UIConstants.RENDERED_ATTR, parseBoolean(tstring));
  }

  public void setRenderedBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.RENDERED_ATTR,
         parseBoundValue(pExpr));
  }

}
