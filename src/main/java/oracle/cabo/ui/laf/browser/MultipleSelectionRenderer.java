/*
 * Renders the checkbox column of a table, with behaviour chosen by the current stage in the
 * table's rendering context. The above-context stage (10) stores the node's selection list in the
 * table context and then falls through to the header stage (15), which draws the control bar.
 * Every other stage renders one shared checkbox node whose value and checked state are computed
 * for the table's current row. The control bar is drawn by a nested renderer that emits nothing
 * when the node has no visible children and places a curved edge at the start for the upper bar
 * and at the end for the lower bar.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 *  MultipleSelectionRenderer draws the checkbox selection column in tables
 */
public final class MultipleSelectionRenderer
    extends BlafRenderer
{
    public void render(
      RenderingContext context,
      UINode           node
    ) throws IOException
    {
        TableRenderingContext tContext = _getTableRenderingContext(context);

        // The stage is read from the table rendering context, which must exist while this renderer
        // runs.
        switch (tContext.getRenderStage().getStage())
        {
        // For header and abovecontext, do something different
        // (stage 10: above context)
        case 10:
           // The selection list is only recorded at stage 10, so the per-row checked binding reads
           // whatever that stage stored.
           DataObjectList selection =
              BaseLafRenderer.getDataObjectListAttributeValue(context, node,
                                                              UIConstants.SELECTION_ATTR);

           tContext.setSelectionData(selection);
           tContext.setSelectionType(false);

           // fall through
        // (stage 15: header)
        case 15:
          // Through the fall-through, stage 10 both records the selection and draws the upper bar,
          // while stage 15 only draws the bar.
          renderTableControlBar(context, node);
          break;
        default:
          // All other stages share the single _CHECK_BOX node; node is passed as the composite
          // context that the root-attribute bindings in _createCheckBox read.
          UINodeRenderer.renderInCompositeContext(context, node, _CHECK_BOX);
          break;
        }
    }

    /**
     * Delegates to the shared SelectorChildrenRenderer instance.
     */
    public static void renderTableControlBar(
      RenderingContext context, 
      UINode           node)
      throws IOException
    {
       // Renders nothing if there aren't any visible children.
       _SELECTION_RENDERER.render(context, node);
    }

    /**
     * Builds the one checkbox node used for every row. Its name is fixed, and selected, disabled
     * and shortDesc are bound to the rendered node's attributes. Value and checked are bound
     * values evaluated anew for each row.
     */
    private static final UINode _createCheckBox()
    {
        CheckBoxBean checkBox = new CheckBoxBean();

        // NOTE: the name of the checkbox is static.
        checkBox.setAttributeValue(UIConstants.NAME_ATTR, "selected");
        checkBox.setAttributeValue(UIConstants.SELECTED_ATTR,
            RootAttributeBoundValue.getBoundValue(UIConstants.SELECTED_ATTR))	;
        checkBox.setAttributeValue(UIConstants.DISABLED_ATTR,
            RootAttributeBoundValue.getBoundValue(UIConstants.DISABLED_ATTR))	;
        checkBox.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
            RootAttributeBoundValue.getBoundValue(UIConstants.SHORT_DESC_ATTR)) ;

        // Set up the value attribute.
        BoundValue value = new BoundValue() {
            public Object getValue(RenderingContext context) {
                TableRenderingContext tContext = _getTableRenderingContext(context);
                int current = tContext.getCurrentRow();
                // The value is the current row index as a string, e.g. row 4 yields "4".
                return IntegerUtils.getString(current);
            }
        };
        checkBox.setAttributeValue(UIConstants.VALUE_ATTR, value);

        // Now set up the checked attribute.  This is a little trickier.  You
        // have to:
        //  1) Get the current set of selected objects from the datasource.
        //  2) Find the object in the selected set that corresponds to the current
        //     row. 
        //  3) Determine if the object is checked.
        //
        // Step 3 implies that you will have to bind the context's currentDataObject
        // so that boundvalue's evaluated as a result of this expression get the correct
        // data. 
        BoundValue checked = new BoundValue() {
            // When the selection list has an entry at the current row, that entry becomes the
            // current data object while the selected binding is evaluated. For example, row 2 with
            // five entries uses item 2, while row 5 with five entries falls back to the existing
            // data object.
            public Object getValue(RenderingContext context) {
                TableRenderingContext tContext = _getTableRenderingContext(context);
                int current = tContext.getCurrentRow();
                DataObjectList selection = tContext.getSelectionData();
                boolean result = false;
                if (selection != null && current < selection.getLength()) {
                    // Save the currentDataObject.  
                    DataObject pushed = context.setCurrentDataObject(selection.getItem(current));
                    result = isChecked(context);
                    // Restoring the previous data object keeps later bindings in the same row
                    // evaluating against the row's own data.
                    context.setCurrentDataObject(pushed);         
                }
                else {
                    // No selection entry for this row; evaluate against
                    // the current data object.
                    result = isChecked(context);
                }
                return result ? Boolean.TRUE : Boolean.FALSE;
            }	

            private boolean isChecked(RenderingContext context) {
                // Only Boolean.TRUE counts as checked; null or any other value gives false.
                return Boolean.TRUE.equals(checkBox.getAttributeValue(context,
                                                                      UIConstants.SELECTED_ATTR));

            }
        };

        // Finally, set up the checked value. 
        checkBox.setAttributeValue(UIConstants.CHECKED_ATTR, checked);
        return checkBox;
    }

    private static TableRenderingContext _getTableRenderingContext(
       RenderingContext context
       )
    {
        return TableRenderingContext.getTableRenderingContext(context);
    }

    /**
     * prerender opens a row, a cell and an inner table, writes the leading curve or spacer cell
     * and the text cell, and leaves the first child cell open. renderBetweenIndexedChildren closes
     * one child cell and opens the next. postrender closes the last child cell, writes the
     * trailing cell and closes everything that prerender opened, so the three must run in that
     * order.
     */
    private static final class SelectorChildrenRenderer
      extends BlafRenderer
    {
        public void render(
          RenderingContext context, 
          UINode           node
        ) throws IOException
         {
            // Only render out the container if we have some children.
            int count = getVisibleIndexedChildCount(context, node);
            // With no visible children, neither prerender nor postrender runs, so the control bar
            // leaves no markup at all.
            if (count > 0) {
                super.render(context, node);
            }
        }


        protected void prerender(
          RenderingContext context, 
          UINode           node
        ) throws IOException 
        {
           TableRenderingContext tContext = _getTableRenderingContext(context);
           OutputMethod method = context.getOutputMethod();

           method.startElement("tr");
           method.startElement("td");

           // The node's id is written only when the editable facet is set.
           if (BaseLafUtils.isEditableFacetSet(context))
              renderID(context, node);

           method.startElement("table");
           method.writeAttribute("style", "padding-top:1px;padding-bottom:1px");
           XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");

           String file = null;
           method.startElement("tr");
           // At stage 10 the bar is the upper one: it records in the context that the upper bar
           // was drawn and puts the top curve at the start, while postrender puts the plain spacer
           // at the end. At other stages the plain spacer comes first and the bottom curve last.
           if (_isUpper(tContext))
           {
              tContext.setUpperControlBarRendered(true);

              method.startElement("td");
              file = XhtmlLafRenderer.getColorizedIconURI(context,
                                          XhtmlLafConstants.TABLE_CURVE_TOP_ICON_KEY);
              method.writeAttribute("style", "background-image:url("+file+")");
              // The spacer matches the 14-pixel curve icon, which is shown as the cell's
              // background image.
              renderSpacer(context, _CURVE_ICON_WIDTH, "14");
              method.endElement("td");
           }
           else
           {
              method.startElement("td");
              XhtmlLafRenderer.renderStyleClassAttribute(context, "OraTableControlBarText");
              renderSpacer(context, _CURVE_ICON_WIDTH, null);
              method.endElement("td");
           }

           Object text = node.getAttributeValue(context, UIConstants.TEXT_ATTR);
           // Without a text attribute, a non-breaking space keeps the text cell from collapsing.
           if (text == null)
              text = BaseLafConstants.NBSP_STRING;

           method.startElement("td");
           XhtmlLafRenderer.renderStyleClassAttribute(context, "OraTableControlBarText");
           method.writeAttribute("width", "100%");
           method.writeText(text);
           method.endElement("td");
           // The pushed text style stays in force while the children render and is popped in
           // postrender; both calls must stay paired.
           BaseLafUtils.pushStyleAttrs(context, "OraTableControlBarText", null);

           method.startElement("td");
           // This cell is left open so the first child is written inside it.
           _renderChildCellAttributes(context);
       }

         protected void postrender(
          RenderingContext context, 
          UINode           node
         ) throws IOException
        {
           TableRenderingContext tContext = _getTableRenderingContext(context);
           OutputMethod method = context.getOutputMethod();

           // Closes the cell of the last child, which is still open.
           method.endElement("td");
           BaseLafUtils.popStyleAttrs(context);
           String file = null;

           if (_isUpper(tContext))
           {
              method.startElement("td");
              XhtmlLafRenderer.renderStyleClassAttribute(context, "OraTableControlBarText");
              renderSpacer(context, _CURVE_ICON_WIDTH, null);
              method.endElement("td");
           }
           else
           {
              method.startElement("td");
              file = XhtmlLafRenderer.getColorizedIconURI(context,
                                          XhtmlLafConstants.TABLE_CURVE_BOTTOM_ICON_KEY);
              method.writeAttribute("style", "background-position:bottom;background-image:url("+file+")");
              renderSpacer(context, _CURVE_ICON_WIDTH, "14");
              method.endElement("td");
           }

           method.endElement("tr");
           method.endElement("table");
           method.endElement("td");
           method.endElement("tr");

       }

       protected void renderBetweenIndexedChildren(
         RenderingContext context, 
         UINode node) throws IOException
       {
          OutputMethod method = context.getOutputMethod();
          // Each child after the first gets its own cell, with the same attributes as the first.
          method.endElement("td");
          method.startElement("td");
          _renderChildCellAttributes(context);
       }

       // stage 10 is the above-context stage
       private boolean _isUpper(TableRenderingContext tContext)
       {
          return (tContext.getRenderStage().getStage() == 10);
       }

       private void _renderChildCellAttributes(RenderingContext context)
         throws IOException
       {
          XhtmlLafRenderer.renderStyleClassAttribute(context, "OraTableControlBarText");
          OutputMethod method = context.getOutputMethod();
          method.writeAttribute("valign", "middle");
          method.writeAttribute("nowrap", Boolean.TRUE);
       }
    }

    /**
     * The checkbox is built once when the class is loaded; its bound values reach the table
     * context only when they are evaluated during rendering.
     */
    private static final UINode _CHECK_BOX = _createCheckBox();
    private static final BlafRenderer _SELECTION_RENDERER =
      new SelectorChildrenRenderer();


    /**
     * Width of the curve icon cells, used for both the top and bottom curve spacers.
     */
    private static final String _CURVE_ICON_WIDTH = "14";
}
