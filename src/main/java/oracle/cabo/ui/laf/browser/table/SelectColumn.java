package oracle.cabo.ui.laf.browser.table;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;

/**
 * Column that renders the table selection.
 *
 * Table structure:
 * a DataScopeBean provides the current selection data object and
 * contains the tableSelection child.
 */

public class SelectColumn extends SpecialColumn
{
  public SelectColumn()
  {
    this("TABLE_SELECT_COLUMN");
  }

  protected SelectColumn(String headerKey)
  {
    super(headerKey);

    addIndexedChildren();
  }

  protected final Object getColumnDataFormat(RenderingContext context)
  {
    return "iconButtonFormat";
  }

  protected void addIndexedChildren()
  {
    // Make a data node for the current selection object.
    BaseMutableUINode currentData = new DataScopeBean();
    currentData.setAttributeValue(UIConstants.CURRENT_DATA_ATTR,
                                  new BoundValue(){
                                      public Object getValue(RenderingContext context)
                                      {
                                        TableRenderingContext tableContext = TableRenderingContext.getTableRenderingContext(context);
                                        DataObjectList data    = tableContext.getSelectionData();
                                        int                row = tableContext.getCurrentRow();
                                        return ((data == null) || (row >= data.getLength())) ? null :
                                          data.getItem(row);
                                      }
                                    });
    currentData.addIndexedChild(ContextPoppingUINode.getUINode("tableSelection"));

    // Now add this to the indexed childs
    addIndexedChild(currentData);

    setAttributeValue(UIConstants.ID_ATTR,
                      new BoundValue(){
                        public Object getValue(RenderingContext context)
                        {
                          if (BaseLafUtils.isEditableFacetSet(context))
                          {
                            // Try to find the id of the select node if it exists
                            return TableRenderingContext.getTableRenderingContext(context).getSelection().getAttributeValue(context, UIConstants.ID_ATTR);
                          }
                          else
                          {
                            return null;
                          }
                        }
                      });
  }

}
