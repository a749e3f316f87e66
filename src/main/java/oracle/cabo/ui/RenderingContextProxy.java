/*
 * Forwards each RenderingContext method to the context getRenderingContext() returns, asking for
 * it again on every call rather than holding a reference, so a subclass may change the target or
 * override single methods. The proxy keeps no state of its own: pushes, pops, properties and the
 * current data object all land in the target. transformName is not forwarded; the interface
 * default walks up from this proxy's getParentContext(), which here is the target's parent unless
 * a subclass overrides it.
 */
package oracle.cabo.ui;

import java.io.IOException;

import oracle.cabo.image.ImageContext;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.path.Path;

/**
 * A RenderingContext handing every request to the context getRenderingContext() returns;
 * subclasses override what they change.
 */
public abstract class RenderingContextProxy implements RenderingContext
{
  public LookAndFeel getLookAndFeel()
  {
    return getRenderingContext().getLookAndFeel();
  }

  public RendererManager getRendererManager()
  {
    return getRenderingContext().getRendererManager();
  }

  public OutputMethod getOutputMethod() throws IOException
  {
    return getRenderingContext().getOutputMethod();
  }

  public Agent getAgent()
  {
    return getRenderingContext().getAgent();
  }

  public LocaleContext getLocaleContext()
  {
    return getRenderingContext().getLocaleContext();
  }

  public Configuration getConfiguration()
  {
    return getRenderingContext().getConfiguration();
  }

  public ErrorLog getErrorLog()
  {
    return getRenderingContext().getErrorLog();
  }

  public URLEncoder getURLEncoder()
  {
    return getRenderingContext().getURLEncoder();
  }

  public ImageContext getImageContext()
  {
    return getRenderingContext().getImageContext();
  }

  /**
   * Gives the target's parent, not the target, so a walk up parent contexts from the proxy skips
   * the target unless a subclass returns the target itself.
   */
  public RenderingContext getParentContext()
  {
    return getRenderingContext().getParentContext();
  }

  public Object getProperty(Object namespace, Object key)
  {
    return getRenderingContext().getProperty(namespace, key);
  }

  public void setProperty(Object namespace, Object key, Object value)
  {
    getRenderingContext().setProperty(namespace, key, value);
  }

  public Object getLocalProperty(int nodeOffset, Object key, Object defaultValue)
  {
    return getRenderingContext().getLocalProperty(nodeOffset, key, defaultValue);
  }

  public void setLocalProperty(Object key, Object value)
  {
    getRenderingContext().setLocalProperty(key, value);
  }

  /**
   * Pushes onto the target's logical stack, so the matching popChild may go through either the
   * proxy or the target.
   */
  public void pushChild(UINode child, String childName, int childIndex)
  {
    getRenderingContext().pushChild(child, childName, childIndex);
  }

  public void popChild()
  {
    getRenderingContext().popChild();
  }

  public int getAncestorNodeCount()
  {
    return getRenderingContext().getAncestorNodeCount();
  }

  public UINode getAncestorNode(int index)
  {
    return getRenderingContext().getAncestorNode(index);
  }

  public Path getPath()
  {
    return getRenderingContext().getPath();
  }

  public void pushRenderedChild(UINode child)
  {
    getRenderingContext().pushRenderedChild(child);
  }

  public void popRenderedChild()
  {
    getRenderingContext().popRenderedChild();
  }

  public int getRenderedAncestorNodeCount()
  {
    return getRenderingContext().getRenderedAncestorNodeCount();
  }

  public UINode getRenderedAncestorNode(int index)
  {
    return getRenderingContext().getRenderedAncestorNode(index);
  }

  public DataObject getDataObject(String namespaceURI, String name)
  {
    return getRenderingContext().getDataObject(namespaceURI, name);
  }

  public DataObject getCurrentDataObject()
  {
    return getRenderingContext().getCurrentDataObject();
  }

  /**
   * The previous data object returned is the target's, so a caller restoring it afterwards puts
   * the target back as it was.
   */
  public DataObject setCurrentDataObject(DataObject currentDataObject)
  {
    return getRenderingContext().setCurrentDataObject(currentDataObject);
  }

  public void addDataProvider(DataProvider provider)
  {
    getRenderingContext().addDataProvider(provider);
  }

  /**
   * Returns a shallow copy of the proxy (see cloneHelper); subclasses holding their own state
   * copy it.
   */
  public Object clone()
  {
    return cloneHelper();
  }

  /**
   * Called on every forwarded request; a null result makes that request throw
   * NullPointerException.
   */
  protected abstract RenderingContext getRenderingContext();

  /**
   * Returns a shallow copy of this proxy.
   */
  protected Object cloneHelper()
  {
    try
    {
      // RenderingContext extends Cloneable, so Object.clone succeeds here; the copy shares
      // whatever the subclass fields point to, including its target context.
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Reached only if a subclass breaks Cloneable support; surfaces as an unchecked exception
      // since clone() declares none.
      throw new IllegalStateException(e);
    }
  }
}
