package oracle.cabo.ui.laf.browser.table;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.BoundTextNode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.ColumnRenderer;

/**
 * Superclass for special columns such as SelectColumn.
 * Bundles the construction of the header and sets up a column format
 */
public class SpecialColumn extends ColumnBean
{
  public SpecialColumn(String headerKey)
  {
    setNamedChild("columnHeader",
                  new BoundTextNode(new LafTranslatedBoundValue(headerKey)));

    setAttributeValue(UIConstants.COLUMN_HEADER_FORMAT_ATTR,
                      TableStyle.getNoWrapFormat());
    
    // Force keep-all word breaking of the header in IE
    setAttributeValue(ColumnRenderer.HEADER_INLINE_STYLE_ATTR,
                      new BoundValue()
                      {
                        @Override
                        public Object getValue(RenderingContext arc)
                        {
                          return (HtmlLafRenderer.isIE(arc)) ? "word-break:keep-all" : null;
                        }
                      });

    setAttributeValue(UIConstants.COLUMN_FORMAT_ATTR,
                      new DataObject()
                      {
                        public Object selectValue(RenderingContext arc, Object propertyKey)
                        {
                          if ("cellNoWrapFormat" == propertyKey)
                          {
                            return getCellNoWrapFormat(arc);
                          }
                          else if ("width" == propertyKey)
                          {
                            return _getWidth(arc);
                          }
                          else if ("columnDataFormat" == propertyKey)
                          {
                            return getColumnDataFormat(arc);
                          }
                          return null;
                        }
                      });
  }

  protected Object getCellNoWrapFormat(RenderingContext arc)
  {
    return null;
  }
  
  protected Object getColumnDataFormat(RenderingContext arc)
  {
    return null;
  }

  private Object _getWidth(RenderingContext arc)
  {
    // NS gets a % width
    if (HtmlLafRenderer.isNetscape(arc))
      return "1%";

    // Inside an HGrid, IE gets a pixel width of 1; everything else 1%
    if (HGridRenderingContext.get(arc) != null)
    {
      if(HtmlLafRenderer.isIE(arc))
      {
        return "1";
      }
      else
      {
        return "1%"; 
      }
    }
    else
      return "1%";
  }

}
