package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;

/**
 * Composite renderer for UINodes that manage single
 * selection state in a table.
 */
public class SingleSelectionRenderer extends UINodeRenderer
{

  /**
   * Needs a table rendering context. Stage 10 marks the table as single selection and falls
   * through to render the control bar as stage 15 does. Any other stage renders the radio button
   * with row numbers turned off, then turns them back on.
   */
  public void render(
    RenderingContext context, 
    UINode node)
    throws IOException
  {
        
    TableRenderingContext tableContext = 
      TableRenderingContext.getTableRenderingContext(context);
    switch (tableContext.getRenderStage().getStage())
    {
      case 10:
        tableContext.setSelectionType(true);
        // falls through
      case 15:
        MultipleSelectionRenderer.renderTableControlBar(context, node);
        break;
      default:
        tableContext.setRowNumberRendered(false);
        super.render(context, node);
        tableContext.setRowNumberRendered(true);
        break;
    }
  }
  @Override
  protected UINode getRenderingUINode(
    RenderingContext context, 
    UINode node)
  {
    // Every node gets the same shared radio button; per-row values come from its bindings at
    // render time.
    return _INSTANCE;
  }
 
  /**
   * All radios share the name "selected", so the browser treats them as one group. Each radio's
   * value is its 0-based row as a string, and it is checked when that row equals the root's
   * selectedIndex. For row 3 with selectedIndex 3, the value is "3" and the radio is checked.
   * Disabled and shortDesc are read from the root node.
   */
  private static UINode _createCompositeUINode()
  {
    BoundValue selectedBinding = new SelectedTableRowBoundValue(
      RootAttributeBoundValue.getBoundValue(UIConstants.SELECTED_INDEX_ATTR));

    BoundValue nameBinding = new FixedBoundValue("selected");
    BoundValue valueBinding = new CurrentTableRowBoundValue();

    RadioButtonBean radioButton = new RadioButtonBean();

    radioButton.setNameBinding(nameBinding);
    radioButton.setSelectedBinding(selectedBinding);
    radioButton.setValueBinding(valueBinding);
    radioButton.setAttributeValue(
      UIConstants.DISABLED_ATTR,
      RootAttributeBoundValue.getBoundValue(UIConstants.DISABLED_ATTR));

    radioButton.setAttributeValue(
      UIConstants.SHORT_DESC_ATTR,
      RootAttributeBoundValue.getBoundValue(UIConstants.SHORT_DESC_ATTR));

    return radioButton;
  }
  /*
   * A bound value to retrieve the current 0-based row index as a String.
   * If there is no TableRenderingContext, then the value returned is null.
   */
  private static class CurrentTableRowBoundValue implements BoundValue
  {
    public Object getValue(RenderingContext context)
    {
      TableRenderingContext trc = 
        TableRenderingContext.getTableRenderingContext(context);
      return (trc != null) 
              ? IntegerUtils.getString(trc.getCurrentRow())
              : null;
    }
  }
  /*
   * A bound value to retrieve a boolean indicating whether the current row is 
   * the same as the selected row.
   * The current row index is determined by the TableRenderingContext; the
   * selected row index is determined by the selectedIndexBinding, which
   * should be an Integer.
   * If there is no TableRenderingContext or the selected index is null,
   * then the current row is not selected.
   */
  private static class SelectedTableRowBoundValue implements BoundValue
  {
    private BoundValue _selectedIndexBinding;
    public SelectedTableRowBoundValue(BoundValue selectedIndexBinding)
    {
      _selectedIndexBinding = selectedIndexBinding;
    }
   
    public Object getValue(RenderingContext context)
    {
      boolean selected = false;
      TableRenderingContext trc = 
        TableRenderingContext.getTableRenderingContext(context);
      // A selectedIndex that is not an Integer throws ClassCastException here.
      Integer selectedIndex = (Integer)_selectedIndexBinding.getValue(context);
      if ((trc != null) && (selectedIndex != null))
        selected = (trc.getCurrentRow() == selectedIndex.intValue());
      return BooleanUtils.getBoolean(selected);
    }
  }
  
  /**
   * Built once when the class loads and shared by all renders.
   */
  private static final UINode _INSTANCE = _createCompositeUINode();
}
