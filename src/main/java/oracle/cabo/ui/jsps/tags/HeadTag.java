/*
 * Lets a JSP page configure a HeadBean node through tag attributes. createUINode creates the node,
 * and each setter writes one UIConstants key by delegating to the inherited attribute methods.
 * Plain setters store the literal text, while rendered is converted through parseBoolean. Each
 * Binding setter instead passes its expression through parseBoundValue and stores the result with
 * setBoundAttributeValue. No fields are held here, so the tag's whole effect is the attribute
 * calls it makes.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.HeadBean;

public class HeadTag
  extends BaseUINodeTag
{
  /**
   * Called by the base tag to obtain the node to configure; each call builds a new HeadBean, so no
   * node is shared between tag uses.
   */
  protected MutableUINode createUINode()
  {
    return new HeadBean();
  }

  /**
   * The title is stored as the literal string, and setTitleBinding writes the same TITLE_ATTR key
   * from a parsed expression instead.
   */
  public void setTitle(String tstring)
  {
    this.setAttributeValue(UIConstants.TITLE_ATTR, tstring);
  }

  public void setTitleBinding(String pExpr)
  {
   this.setBoundAttributeValue(UIConstants.TITLE_ATTR,
         parseBoundValue(pExpr));
  }

  /**
   * Only the bound form of inline style is declared in this class, unlike style class and short
   * description, which have literal setters too.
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
   * The event-handler setters store the script text unchanged, and each Binding twin targets the
   * same key through parseBoundValue.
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
   * The rendered flag is the one attribute here that passes through parseBoolean, so the node gets
   * the converted value rather than the raw string.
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
