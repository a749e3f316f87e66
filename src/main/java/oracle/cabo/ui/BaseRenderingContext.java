package oracle.cabo.ui;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.cabo.image.ImageContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.path.Path;

/**
 * The state every RenderingContext keeps: properties, the two node stacks with the local
 * properties of the rendered nodes, the current data object and the data providers. Subclasses
 * give the output, look and feel, agent, locale, configuration and logs. It serves as its own
 * ImageContext.
 */
public abstract class BaseRenderingContext implements RenderingContext, ImageContext
{
  public ImageContext getImageContext()
  {
    return this;
  }

  /**
   * Returns null: this context was made from none.
   */
  public RenderingContext getParentContext()
  {
    return null;
  }

  public Object getProperty(Object namespace, Object key)
  {
    HashMap<Object, Object> map = _properties.get(namespace);
    return (map == null) ? null : map.get(key);
  }

  public void setProperty(Object namespace, Object key, Object value)
  {
    HashMap<Object, Object> map = _properties.get(namespace);
    if (map == null)
    {
      if (value == null)
        return;

      map = new HashMap<Object, Object>();
      _properties.put(namespace, map);
    }

    if (value == null)
      map.remove(key);
    else
      map.put(key, value);
  }

  /**
   * Returns the local property of the rendered ancestor at the offset (0 = current node).
   */
  public Object getLocalProperty(int nodeOffset, Object key, Object defaultValue)
  {
    HashMap<Object, Object> map = _localProperties.get(_renderedPosition(nodeOffset));
    Object value = (map == null) ? null : map.get(key);
    return (value == null) ? defaultValue : value;
  }

  /**
   * Sets a local property of the node being rendered (rendered ancestor 0).
   */
  public void setLocalProperty(Object key, Object value)
  {
    int position = _renderedPosition(0);
    HashMap<Object, Object> map = _localProperties.get(position);
    if (map == null)
    {
      map = new HashMap<Object, Object>();
      _localProperties.set(position, map);
    }

    map.put(key, value);
  }

  public void pushChild(UINode child, String childName, int childIndex)
  {
    _children.add(child);
    _childNames.add(childName);
    _childIndexes.add(childIndex);
  }

  public void popChild()
  {
    int last = _children.size() - 1;
    _children.remove(last);
    _childNames.remove(last);
    _childIndexes.remove(last);
  }

  public int getAncestorNodeCount()
  {
    return _children.size();
  }

  /**
   * Returns the ancestor at the index, 0 being the node pushed last.
   */
  public UINode getAncestorNode(int index)
  {
    return _children.get(_children.size() - 1 - index);
  }

  /**
   * Returns the path from the stack root to the current node.
   */
  public Path getPath()
  {
    Path path = new Path();
    for (int i = 1; i < _children.size(); i++)
      path.addElement(_childNames.get(i), _childIndexes.get(i));

    return path;
  }

  public void pushRenderedChild(UINode child)
  {
    _rendered.add(child);
    _localProperties.add(null);
  }

  public void popRenderedChild()
  {
    int last = _rendered.size() - 1;
    _rendered.remove(last);
    _localProperties.remove(last);
  }

  public int getRenderedAncestorNodeCount()
  {
    return _rendered.size();
  }

  /**
   * Returns the rendered ancestor at the index, 0 being the node rendering now.
   */
  public UINode getRenderedAncestorNode(int index)
  {
    return _rendered.get(_renderedPosition(index));
  }

  /**
   * Returns the first data object the providers give, the last added provider asked first.
   */
  public DataObject getDataObject(String namespaceURI, String name)
  {
    for (int i = _providers.size() - 1; i >= 0; i--)
    {
      DataObject data = _providers.get(i).getDataObject(this, namespaceURI, name);
      if (data != null)
        return data;
    }

    return null;
  }

  public DataObject getCurrentDataObject()
  {
    return _currentDataObject;
  }

  public DataObject setCurrentDataObject(DataObject currentDataObject)
  {
    DataObject old = _currentDataObject;
    _currentDataObject = currentDataObject;
    return old;
  }

  /**
   * Adds the provider and initializes it.
   */
  public void addDataProvider(DataProvider provider)
  {
    _providers.add(provider);
    provider.init(this);
  }

  /**
   * Returns a copy whose properties, stacks and providers can change apart from this one's.
   */
  @SuppressWarnings("unchecked")
  public Object clone()
  {
    try
    {
      BaseRenderingContext clone = (BaseRenderingContext)super.clone();
      clone._properties = new HashMap<Object, HashMap<Object, Object>>();
      for (Object namespace : _properties.keySet())
        clone._properties.put(namespace, (HashMap<Object, Object>)_properties.get(namespace).clone());

      clone._children = new ArrayList<UINode>(_children);
      clone._childNames = new ArrayList<String>(_childNames);
      clone._childIndexes = new ArrayList<Integer>(_childIndexes);
      clone._rendered = new ArrayList<UINode>(_rendered);
      clone._localProperties = new ArrayList<HashMap<Object, Object>>(_localProperties.size());
      for (HashMap<Object, Object> map : _localProperties)
        clone._localProperties.add((map == null) ? null : (HashMap<Object, Object>)map.clone());

      clone._providers = new ArrayList<DataProvider>(_providers);
      return clone;
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private int _renderedPosition(int offset)
  {
    int position = _rendered.size() - 1 - offset;
    if ((offset < 0) || (position < 0))
      throw new IndexOutOfBoundsException("No rendered ancestor at " + offset);

    return position;
  }

  private HashMap<Object, HashMap<Object, Object>> _properties =
    new HashMap<Object, HashMap<Object, Object>>();
  private ArrayList<UINode> _children = new ArrayList<UINode>();
  private ArrayList<String> _childNames = new ArrayList<String>();
  private ArrayList<Integer> _childIndexes = new ArrayList<Integer>();
  private ArrayList<UINode> _rendered = new ArrayList<UINode>();
  private ArrayList<HashMap<Object, Object>> _localProperties =
    new ArrayList<HashMap<Object, Object>>();
  private ArrayList<DataProvider> _providers = new ArrayList<DataProvider>();
  private DataObject _currentDataObject;
}
