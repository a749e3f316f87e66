package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

/**
 * Renderer of dataScope: its children, with the data object its currentData attribute gives (when
 * it has one) as the current data object.
 */
public class DataScopeRenderer extends BaseRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    if (node.getAttributeValue(null, UIConstants.CURRENT_DATA_ATTR) == null)
    {
      super.renderContent(context, node);
      return;
    }

    Object data = node.getAttributeValue(context, UIConstants.CURRENT_DATA_ATTR);
    DataObject old = context.setCurrentDataObject(BeanAdapterUtils.getAdapter(context, data));
    try
    {
      super.renderContent(context, node);
    }
    finally
    {
      context.setCurrentDataObject(old);
    }
  }
}
