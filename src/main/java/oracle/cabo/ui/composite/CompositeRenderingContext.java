/*
 * Lets a composite's template tree render through the caller's context while keeping the tree's
 * own node stack apart. Most services forward to the parent. Ancestor indexes first walk this
 * context's own rendered ancestors, then continue in the parent's with the index reduced by the
 * local count. Other classes find the innermost composite through getCompositeContext, which works
 * because getProperty answers the private key with the context itself.
 */
package oracle.cabo.ui.composite;

import java.io.IOException;

import oracle.cabo.image.ImageContext;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.BaseRenderingContext;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * The context a composite's template tree renders in. Its parent context is the caller's, its
 * root node the composite node. It keeps its own ancestor stack (the template root is ancestor
 * 0's stack root); its rendered ancestors and their local properties continue into the
 * parent's. Everything else is the parent's, the current data object too when it is global;
 * otherwise it starts as the parent's and is set here only.
 */
class CompositeRenderingContext extends BaseRenderingContext
{
  CompositeRenderingContext(RenderingContext parent, UINode root, boolean globalData)
  {
    _parent = parent;
    _root = root;
    _globalData = globalData;
    // With local data, the tree starts from the caller's current data object, written into the
    // base class's own slot; with global data, that slot is never read.
    if (!globalData)
      super.setCurrentDataObject(parent.getCurrentDataObject());
  }

  /**
   * Returns the innermost composite context the context renders in, or null.
   */
  static CompositeRenderingContext getCompositeContext(RenderingContext context)
  {
    if (context == null)
      return null;

    // The key is private to this class and compared by identity in getProperty, which answers it
    // with the composite context itself.
    return (CompositeRenderingContext)context.getProperty(UIConstants.MARLIN_NAMESPACE,
                                                          _COMPOSITE_KEY);
  }

  UINode getRoot()
  {
    return _root;
  }

  @Override
  public RenderingContext getParentContext()
  {
    return _parent;
  }

  public LookAndFeel getLookAndFeel()
  {
    return _parent.getLookAndFeel();
  }

  public RendererManager getRendererManager()
  {
    return _parent.getRendererManager();
  }

  public OutputMethod getOutputMethod() throws IOException
  {
    return _parent.getOutputMethod();
  }

  public Agent getAgent()
  {
    return _parent.getAgent();
  }

  public LocaleContext getLocaleContext()
  {
    return _parent.getLocaleContext();
  }

  public Configuration getConfiguration()
  {
    return _parent.getConfiguration();
  }

  public ErrorLog getErrorLog()
  {
    return _parent.getErrorLog();
  }

  public URLEncoder getURLEncoder()
  {
    return _parent.getURLEncoder();
  }

  @Override
  public ImageContext getImageContext()
  {
    return _parent.getImageContext();
  }

  @Override
  public Object getProperty(Object namespace, Object key)
  {
    // Checking here, before asking the parent, lets a composite nested inside another answer
    // first, so the innermost one is found.
    if (key == _COMPOSITE_KEY)
      return this;

    return _parent.getProperty(namespace, key);
  }

  @Override
  public void setProperty(Object namespace, Object key, Object value)
  {
    // Properties are stored in the parent, so a value set while the tree renders remains there
    // after this context is gone.
    _parent.setProperty(namespace, key, value);
  }

  @Override
  public Object getLocalProperty(int nodeOffset, Object key, Object defaultValue)
  {
    // Offsets below the local ancestor count address this context's own stack, and larger ones
    // continue in the parent. Example: with 2 local ancestors, offset 3 reads the parent's offset
    // 1.
    int count = super.getRenderedAncestorNodeCount();
    if (nodeOffset < count)
      return super.getLocalProperty(nodeOffset, key, defaultValue);

    return _parent.getLocalProperty(nodeOffset - count, key, defaultValue);
  }

  @Override
  public void setLocalProperty(Object key, Object value)
  {
    // With no local rendered ancestor, the node being rendered belongs to the parent, so the
    // property is set there.
    if (super.getRenderedAncestorNodeCount() > 0)
      super.setLocalProperty(key, value);
    else
      _parent.setLocalProperty(key, value);
  }

  @Override
  public int getRenderedAncestorNodeCount()
  {
    // The count spans both stacks, matching the indexes that getLocalProperty and
    // getRenderedAncestorNode accept.
    return super.getRenderedAncestorNodeCount() + _parent.getRenderedAncestorNodeCount();
  }

  @Override
  public UINode getRenderedAncestorNode(int index)
  {
    int count = super.getRenderedAncestorNodeCount();
    if (index < count)
      return super.getRenderedAncestorNode(index);

    return _parent.getRenderedAncestorNode(index - count);
  }

  @Override
  public DataObject getDataObject(String namespaceURI, String name)
  {
    return _parent.getDataObject(namespaceURI, name);
  }

  @Override
  public void addDataProvider(DataProvider provider)
  {
    _parent.addDataProvider(provider);
  }

  @Override
  public DataObject getCurrentDataObject()
  {
    // Global data is read from and written to the parent; local data uses the base class slot
    // seeded in the constructor.
    return _globalData ? _parent.getCurrentDataObject() : super.getCurrentDataObject();
  }

  @Override
  public DataObject setCurrentDataObject(DataObject currentDataObject)
  {
    if (_globalData)
      return _parent.setCurrentDataObject(currentDataObject);

    return super.setCurrentDataObject(currentDataObject);
  }

  private static final Object _COMPOSITE_KEY = new Object();

  private final RenderingContext _parent;
  private final UINode _root;
  private final boolean _globalData;
}
