package oracle.cabo.servlet.ui.data;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue implementation that constructs a URL
 * from a variety of attributes.
 */
public class PageURLBoundValue implements BoundValue
{
  /**
   * One key with either a literal value or a binding. A set binding wins even when it resolves to
   * null.
   */
  public static class Parameter implements Cloneable
  {
    public void setKey(String key)
    {
      _key = key;
    }

    public String getKey()
    {
      return _key;
    }

    public void setValue(String value)
    {
      _value = value;
    }

    public String getValue()
    {
      return _value;
    }

    public void setValueBinding(BoundValue valueBinding)
    {
      _valueBinding = valueBinding;
    }

    public Object clone()
    {
      try
      {
        // The class implements Cloneable, so Object.clone never throws here. The copy is shallow
        // and shares the value binding.
        return super.clone();
      }
      catch (CloneNotSupportedException e)
      {
        return null;
      }
    }

    String resolveValue(RenderingContext rc)
    {
      return _getString(rc, _valueBinding, _value);
    }

    private String            _key;
    private String            _value;
    private BoundValue        _valueBinding;
  }


  /**
   * Construct a new, uninitialized BoundValue
   */
  public PageURLBoundValue()
  {
    // No fixed page: the target is built at getValue from the name or the current page. Both
    // preservation flags default to true.
    _page = null;
    _statePreserved = true;
    _propertiesPreserved = true;
  }

  /**
   * Construct a BoundValue that will build a URL
   * based on the specified Page.
   *
   * If you use this constructor, some properties will be
   * ignored, namely:
   *   <ul>
   *   <li> <code>getName()</code> </li>
   *   <li> <code>isPropertiesPreserved()</code> </li>
   *   <li> <code>isStatePreserved()</code></li>
   *   <li> <code>getProperties()</code></li>
   *   </ul>
   *
   * @param page the destination Page.  Must not be null.
   *
   */
  public PageURLBoundValue(Page page)
  {
    // The preservation flags stay false here, but _getPage returns the fixed page before reading
    // them.
    super();
    if (page == null)
        throw new NullPointerException();
    _page = page;
  }

  public void setName(String name)
  {
    _name = name;
  }


  /**
   * Set an EL expression which resolves to the
   * name of the destination Page.
   *
   * @see #setName
   */
  public void setNameBinding(BoundValue nameBinding)
  {
    _nameBinding = nameBinding;
  }

  public String getName()
  {
    return _name;
  }


  /**
   * Determine whether or not the state data object should be applied
   * to the to-page.  When on (<code>true</code>), the from page's state
   * data object is applied to the to-page before constructing a URL.
   * When off (<code>false</code>), the to-page gets no state data object.
   */
  public void setStatePreserved(boolean statePreserved)
  {
    _statePreserved = statePreserved;
  }

  public boolean isStatePreserved()
  {
    return _statePreserved;
  }


  /**
   * Determines whether or not the page's properties should be
   * applied to the to-page.
   */
  public void setPropertiesPreserved(boolean propertiesPreserved)
  {
    _propertiesPreserved = propertiesPreserved;
  }

  public boolean isPropertiesPreserved()
  {
    return _propertiesPreserved;
  }


  public void setEvent(String event)
  {
    _event = event;
  }


  /**
   * Sets an EL expression which resolves to the event name.
   */
  public void setEventBinding(BoundValue eventBinding)
  {
    _eventBinding = eventBinding;
  }

  public String getEvent()
  {
    return _event;
  }


  /**
   * Sets the anchor on the built URL.
   * By default there is no anchor.
   */
  public void setAnchor(String anchor)
  {
    _anchor = anchor;
  }

  public String getAnchor()
  {
    return _anchor;
  }


  /**
   * Sets an EL expression that will be used to determine
   * the anchor to enter in the final URL.
   */
  public void setAnchorBinding(BoundValue anchorBinding)
  {
    _anchorBinding = anchorBinding;
  }


  /**
   * Specify parameters to be added to the URL
   * being constructed.
   */
  public void setParameters(Parameter[] parameters)
  {
    // The array is kept by reference. Later changes to it or its elements affect rendering.
    _parameters = parameters;
  }

  public Parameter[] getParameters()
  {
    // Callers get per-element clones, so they cannot change the held Parameter objects.
    return _cloneParameterArray(_parameters);
  }


  public void setProperties(Parameter[] properties)
  {
    _properties = properties;
  }


  public Parameter[] getProperties()
  {
    return _cloneParameterArray(_properties);
  }


  public Object getValue(RenderingContext rc)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
    if (bajaContext != null)
    {
      String event = _getString(rc, _eventBinding, _event);

      // As a performance gain, _getPage() and ArrayMap
      // from the ParameterList share a cache.  However,
      // if two elements attempt to render this (or
      // another) PageURLBoundValue then the cached objects
      // will conflict.  To minimize this risk
      // we cache the objects only for top level requests.
      // If this URLBoundValue is nested within another,
      // we'll always generate new (not cached) Objects.

      boolean cacheInUse = rc.getProperty("http://xmlns.oracle.com/uix/controller",
                                         _sCacheInUseKey) != null;
      // Only the outermost call sets the flag. A nested call sees it and allocates a fresh Page
      // and map, so it cannot overwrite the objects the outer call is still using.
      if (!cacheInUse)
        rc.setProperty("http://xmlns.oracle.com/uix/controller", _sCacheInUseKey,
                       Boolean.TRUE);


      Page page = _getPage(rc, cacheInUse);


      // Build the parameter list.
      ArrayMap list = null;
      Parameter[] parameters = _parameters;
      if (parameters != null)
      {
        if (cacheInUse)
        {
          list = new ArrayMap(parameters.length);
        }
        else
        {
          // One map per RenderingContext, reused and cleared on each later top-level call.
          list = (ArrayMap)rc.getProperty(
              "http://xmlns.oracle.com/uix/controller", _sCachedArrayMapKey);
          if (list == null)
          {
            list = new ArrayMap(Math.max(10, parameters.length), 10);
            rc.setProperty(
              "http://xmlns.oracle.com/uix/controller", _sCachedArrayMapKey, list);
          }
          else
          {
            list.clear();
          }
        }

        for (int i = 0; i < parameters.length; i++)
        {
          Parameter parameter = parameters[i];
          String key = parameter.getKey();
          String value = parameter.resolveValue(rc);
          // Parameters whose key or resolved value is null are skipped. The list stays non-null
          // whenever a parameter array was set, even an empty one.
          if ((key != null) && (value != null))
          {
            list.put(key, value);
          }
        }
      }


      // Without a page, the event URL (to the request's page) is used. Otherwise the plain page
      // URL is used only when there is no event and no parameter array. An empty array still goes
      // through encodePageAndEvent.
      String url = (page == null) ?
        bajaContext.getPageEncoder().encodeEventURL(event, list) :
        (event == null) && (list == null) ?
        bajaContext.getPageEncoder().encodePageURL(page) :
        bajaContext.getPageEncoder().encodePageAndEvent(true, page, event,
                                                        list);


      // Only the call that set the flag clears it.
      if (!cacheInUse)
        rc.setProperty("http://xmlns.oracle.com/uix/controller", _sCacheInUseKey, null);

      String anchor = _getString(rc, _anchorBinding, _anchor);
      // A null or empty anchor leaves the URL as is. Otherwise it is appended after '#': "/app/p"
      // with "top" gives "/app/p#top".
      if ((anchor != null) && (anchor.length() != 0))
      {
        StringBuffer buffer = new StringBuffer(url.length() + 1 + anchor.length());
        buffer.append(url);
        buffer.append('#');
        buffer.append(anchor);
        url = buffer.toString();
      }

      return url;
    }

    return null;
  }

  /**
   * Returns the fixed page if one was given. Otherwise it builds a target Page from the current
   * page and bindings, or returns null.
   */
  private Page _getPage(RenderingContext rc, boolean cacheInUse)
  {
    // If the to-page was set when constructing the binding, then use its val
    if (_page != null)
      return _page;

    Page currentPage = BajaRenderingContext.getPage(rc);

    String name = _getString(rc, _nameBinding, _name);

    // Reuse a cached Page unless the cache is already in use.
    Page page = cacheInUse ? null : (Page)rc.getProperty(
        "http://xmlns.oracle.com/uix/controller", _sCachedPageKey);
    if (page == null)
    {
      // A cached Page keeps values from the previous call, so the steps below reset properties,
      // name and state before any use.
      page = new Page("");
      if (!cacheInUse)
        rc.setProperty("http://xmlns.oracle.com/uix/controller", _sCachedPageKey, page);
    }


    // 0)  Copy in current Page properties, or
    // 1)  Clear current Page properties
    // 2)  Add new Page properties (below)
    //
    if (_propertiesPreserved && (currentPage != null))
      page.copyIntoSelf(currentPage);
    else
      page.clearProperties();

    // An explicit name wins and is set relative to the current page, which may be null. With
    // neither a name nor a current page, null is returned and the event URL is used.
    if (name != null)
        page.setName(currentPage, name);
    else if (currentPage != null)
        // No point in having a Page that has no name
      page.setName(currentPage.getName());
    else
        return null;

    // Set the page state object in a to-Page if the
    // from-Page state is being preserved.
    if (_statePreserved && (currentPage != null))
      page.setState(currentPage.getState());
    else
      page.setState(null);


    // Configured properties are applied last, so they override copied ones with the same key.
    Parameter[] properties = _properties;
    if (properties != null)
    {
      for (int i = 0; i < properties.length; i++)
      {
        Parameter property = properties[i];
        String key =  property.getKey();
        String value = property.resolveValue(rc);
        if ((key != null) && (value != null))
          page.setProperty(key, value);
      }
    }

    return page;
  }


  private static Parameter[] _cloneParameterArray(Parameter[] parameters)
  {
    if (parameters == null)
        return null;

    int count = parameters.length;
    if (count == 0)
      return parameters;  // to ensure non-null return

    Parameter[] newParameters = new Parameter[count];

    for (int i = 0; i < count; i++)
      newParameters[i] = (Parameter)parameters[i].clone();

    return newParameters;
  }


  /**
   * A binding takes precedence over the literal even if it resolves to null. Non-String results
   * are converted through toString().
   */
  private static String _getString(RenderingContext rc,
                                             BoundValue binding,
                                             String simpleValue)
  {
    if (binding != null)
    {
      Object value = binding.getValue(rc);
      return (value == null) ? null : value.toString();
    }

    return simpleValue;
  }

  private final Page         _page;
  private       String       _name;
  private       BoundValue   _nameBinding;
  private       String       _event;
  private       BoundValue   _eventBinding;
  private       String       _anchor;
  private       BoundValue   _anchorBinding;
  private       boolean      _statePreserved;
  private       boolean      _propertiesPreserved;
  private       Parameter[] _parameters;
  private       Parameter[] _properties;

  /**
   * Private identity keys, so no other code can read or clash with these RenderingContext
   * properties.
   */
  private static final Object _sCachedArrayMapKey = new Object();
  private static final Object _sCachedPageKey = new Object();
  private static final Object _sCacheInUseKey = new Object();
}
