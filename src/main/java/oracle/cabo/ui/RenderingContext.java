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
 * The state of one rendering: output, agent, locale, look and feel, renderers, data providers,
 * properties, and the stacks of the nodes being rendered.
 * <p>
 * Two stacks are kept: pushChild/popChild record the logical position of a child below its parent
 * (its name or index, read through getPath and getAncestorNode), and
 * pushRenderedChild/popRenderedChild the nodes whose renderers are running (getRenderedAncestorNode).
 * A renderer rendering a child pushes both; a node rendered with no ancestor becomes ancestor 0.
 * Local properties belong to the current ancestor node and are read back by offset, 0 being the
 * current node.
 */
public interface RenderingContext extends Cloneable
{
  /**
   * Property (in the ui namespace) holding the context URI of the application.
   */
  public static final String CONTEXT_URI_PROPERTY = "contextURI";

  /**
   * Property (in the ui namespace) holding the context path of the application.
   */
  public static final String CONTEXT_PATH_PROPERTY = "contextPath";

  public LookAndFeel getLookAndFeel();

  public RendererManager getRendererManager();

  public OutputMethod getOutputMethod() throws IOException;

  public Agent getAgent();

  public LocaleContext getLocaleContext();

  public Configuration getConfiguration();

  public ErrorLog getErrorLog();

  public URLEncoder getURLEncoder();

  public ImageContext getImageContext();

  /**
   * The context this one was made from (a composite's context has its caller's), or null.
   */
  public RenderingContext getParentContext();

  public Object getProperty(Object namespace, Object key);

  public void setProperty(Object namespace, Object key, Object value);

  public Object getLocalProperty(int nodeOffset, Object key, Object defaultValue);

  public void setLocalProperty(Object key, Object value);

  public void pushChild(UINode child, String childName, int childIndex);

  public void popChild();

  public int getAncestorNodeCount();

  public UINode getAncestorNode(int index);

  public Path getPath();

  public void pushRenderedChild(UINode child);

  public void popRenderedChild();

  public int getRenderedAncestorNodeCount();

  public UINode getRenderedAncestorNode(int index);

  public DataObject getDataObject(String namespaceURI, String name);

  public DataObject getCurrentDataObject();

  /**
   * Sets the current data object and returns the one it replaces.
   */
  public DataObject setCurrentDataObject(DataObject currentDataObject);

  public void addDataProvider(DataProvider provider);

  public Object clone();

  /**
   * Returns the name a form element of the name gets in the rendering (a table qualifies the
   * names of its cells); the parent context's, else the name itself.
   */
  public default String transformName(String name)
  {
    RenderingContext parent = getParentContext();
    return (parent == null) ? name : parent.transformName(name);
  }
}
