package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

/**
 * Renderer of dataScope: its children, with the data object its currentData attribute gives (when
 * it has one) as the current data object, and the data its provider attribute gives (the bundle
 * tags put on it) asked for before the context's.
 */
public class DataScopeRenderer extends BaseRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    DataProvider provider =
      (DataProvider)node.getAttributeValue(context, UIConstants.PROVIDER_ATTR);
    if (provider != null)
      context = new ProviderContext(context, provider);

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

  // The context, with the provider's data objects first
  private static final class ProviderContext extends RenderingContextProxy
  {
    ProviderContext(RenderingContext context, DataProvider provider)
    {
      _context = context;
      _provider = provider;
    }

    public DataObject getDataObject(String namespaceURI, String name)
    {
      DataObject data = _provider.getDataObject(this, namespaceURI, name);
      return (data != null) ? data : _context.getDataObject(namespaceURI, name);
    }

    protected RenderingContext getRenderingContext()
    {
      return _context;
    }

    private final RenderingContext _context;
    private final DataProvider _provider;
  }
}
