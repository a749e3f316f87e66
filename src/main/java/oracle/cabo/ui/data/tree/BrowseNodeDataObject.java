/*
 * Shows one node of a tree of DataObjects as the current view of a browse menu, where the node is
 * picked by a comma-separated path of child indexes. The constructors tidy the location and
 * destination strings and choose the tree root. The first selectValue call walks the path to the
 * current node, works out the render flags and the item list, and caches them. Later calls reuse
 * that cache, but the location (breadcrumb) and category lists are rebuilt on every call, and each
 * entry gets a link. A link is either a URL with event, source and location parameters or a
 * javascript _submitBrowseMenu call, used when the enclosing browseMenu submits a form.
 */
package oracle.cabo.ui.data.tree;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Children of any node are read from its "nodes" value through BeanAdapterUtils. Position 1 of the
 * location path selects the root, and positions 2 onward select children level by level.
 */
public class BrowseNodeDataObject implements DataObject, UIConstants
{

  public BrowseNodeDataObject(DataObject dataObject, String currentLocation, String destination)
  {
    _setCurrentLocation(currentLocation);
    _setDestination(destination);
    _treeRoot = dataObject;
  }

  /**
   * The root is the list item at the first index of the location. For example, "2,0," uses item 2
   * as the root and then its child 0 as the current node.
   */
  public BrowseNodeDataObject(DataObjectList list, String currentLocation, String destination)
  {
    _setCurrentLocation(currentLocation);
    _setDestination(destination);
    _treeRoot = list.getItem(_getChildIndex(1, _currentLocation));
  }

  /**
   * Array form of the list constructor. The first path index must be a valid array position.
   */
  public BrowseNodeDataObject(DataObject dataObjects[], String currentLocation, String destination)
  {
    _setCurrentLocation(currentLocation);
    _setDestination(destination);
    _treeRoot = dataObjects[_getChildIndex(1, _currentLocation)];
  }

  public BrowseNodeDataObject(DataObject dataObject, String currentLocation)
  {
    this(dataObject, currentLocation, null);
  }

  public BrowseNodeDataObject(DataObjectList list, String currentLocation)
  {
    this(list, currentLocation, null);
  }

  public BrowseNodeDataObject(DataObject dataObjects[], String currentLocation)
  {
    this(dataObjects, currentLocation, null);
  }

  /**
   * A null location becomes "0,", meaning root index 0 with no descent. Any other location gets a
   * trailing comma if it lacks one, so "0,3" is stored as "0,3,". Every index in the stored path
   * then ends with a comma, which _getChildIndex and _getPathToDepth depend on.
   */
  private final void _setCurrentLocation(String location)
  {
    if(location == null)
    {
      _currentLocation = "0,";
    } else
    if(_checkLocation(location).charAt(location.length() - 1) != ',')
    {
      _currentLocation = (new StringBuffer()).append(location).append(",").toString();
    } else
    {
      _currentLocation = location;
    }
  }

  // A location is a comma-separated path of child indexes.
  private static final String _checkLocation(String location)
  {
    for(int i = 0; i < location.length(); i++)
    {
      char c = location.charAt(i);
      if(c != ',' && (c < '0' || c > '9'))
        throw new NumberFormatException("Invalid location: " + location);
    }

    return location;
  }

  /**
   * Prepares the destination so that parameters can be appended straight after it. "page" becomes
   * "page?", and "page?a=1" becomes "page?a=1&". "page?" and "page?a=1&" are kept as they are. A
   * null destination stays null until _setStaticData supplies the default URL.
   */
  private final void _setDestination(String destination)
  {
    if(destination == null)
    {
      _destination = null;
    } else
    {
      int index = destination.indexOf('?');
      if(index == -1)
        _destination = (new StringBuffer()).append(destination).append("?").toString();
      else
      if(index != destination.length() - 1 && destination.lastIndexOf('&') != destination.length() - 1)
        _destination = (new StringBuffer()).append(destination).append("&").toString();
      else
        _destination = destination;
    }
  }



  /**
   * Returns the children of a node by adapting its "nodes" value to a list. The result is null
   * when that value cannot be adapted.
   */
  private static final DataObjectList _getChildren(RenderingContext context, DataObject data)
  {
    return BeanAdapterUtils.getAdapterList(context, data.selectValue(context, "nodes"));
  }

  /**
   * Uses the name attribute of the nearest rendered "form" ancestor in the UIX namespace. Returns
   * null when there is none.
   */
  private static final Object _getParentFormName(RenderingContext context, UINode node)
  {
    UINode ancestorNode = BaseLafUtils.getRenderedAncestorByName(context, node, "http://xmlns.oracle.com/uix/ui", "form");
    if(ancestorNode != null)
      return ancestorNode.getAttributeValue(context, NAME_ATTR);
    else
      return null;
  }

  /**
   * Scans the context's ancestor nodes in index order and returns the first one whose local name
   * is "browseMenu". Returns null when none matches or the context is null.
   */
  private static final UINode _getBrowseMenu(RenderingContext context)
  {
    if(context != null)
    {
      int count = context.getAncestorNodeCount();
      for(int index = 0; index < count; index++)
      {
        UINode ancestorNode = context.getAncestorNode(index);
        if(ancestorNode != null && "browseMenu".equals(ancestorNode.getLocalName()))
          return ancestorNode;
      }

      return null;
    } else
    {
      return null;
    }
  }

  /**
   * A form name is returned only when the browse menu's FORM_SUBMITTED attribute is Boolean.TRUE.
   * An explicit FORM_NAME wins; otherwise the enclosing form's name is used. A null result makes
   * callers build plain URLs instead of javascript links.
   */
  private final Object _getFormName(RenderingContext context, UINode browseMenu)
  {
    if(browseMenu != null)
    {
      Object formSubmitted = browseMenu.getAttributeValue(context, FORM_SUBMITTED_ATTR);
      if(Boolean.TRUE.equals(formSubmitted))
      {
        Object formName = browseMenu.getAttributeValue(context, FORM_NAME_ATTR);
        if(formName != null)
          return formName;
        else
          return _getParentFormName(context, browseMenu);
      } else
      {
        return null;
      }
    } else
    {
      return null;
    }
  }

  /**
   * Builds the drill-down link as a script call. The location has no trailing comma: at "0,3,"
   * child 2 gives "0,3,2".
   */
  private static final String _getFormDrillDownDestination(RenderingContext context, Object formName, Object browseMenuID, String currentLocation, int index)
  {
    return (new StringBuffer())
        .append("javascript:_submitBrowseMenu('")
        .append(formName)
        .append("','")
        .append(browseMenuID)
        .append("','")
        .append(currentLocation)
        .append(index)
        .append("');")
        .toString();
  }

  /**
   * Builds the drill-down URL into child index. Only the parameter names go through the encoder;
   * the values are appended raw. For example, destination "page?", id "m1", location "0,3," and
   * index 2 give "page?event=browse&source=m1&location=0,3,2,". A null context yields "".
   */
  private static final String _getDrillDownDestination(RenderingContext context, String currDestination, Object browseMenuID, String currentLocation, int index)
  {
    if(context != null)
    {
      URLEncoder urlencoder = context.getURLEncoder();
      String eventParam = (new StringBuffer())
          .append(urlencoder.encodeParameter("event"))
          .append("=")
          .append("browse")
          .toString();
      String sourceParam = (new StringBuffer())
          .append(urlencoder.encodeParameter("source"))
          .append("=")
          .append(browseMenuID)
          .toString();
      String locationParam = (new StringBuffer())
          .append(urlencoder.encodeParameter("location"))
          .append("=")
          .append(currentLocation)
          .append(index)
          .append(",")
          .toString();
      return (new StringBuffer())
          .append(currDestination)
          .append(eventParam)
          .append("&")
          .append(sourceParam)
          .append("&")
          .append(locationParam)
          .toString();
    } else
    {
      return "";
    }
  }

  /**
   * Builds the backtrack link as a script call that passes the path cut to the given depth.
   */
  private static final String _getFormBackTrackDestination(RenderingContext context, Object formName, Object browseMenuID, String currentLocation, int index)
  {
    return (new StringBuffer())
        .append("javascript:_submitBrowseMenu('")
        .append(formName)
        .append("','")
        .append(browseMenuID)
        .append("','")
        .append(_getPathToDepth(index, currentLocation))
        .append("');")
        .toString();
  }

  /**
   * Builds the backtrack URL. Its location parameter is the path cut to depth, so depth 2 of
   * "0,3,1," gives "location=0,3,". It carries no trailing index the way drill-down does. A null
   * context yields "".
   */
  private static final String _getBackTrackDestination(RenderingContext context, String currDestination, Object browseMenuID, String currentLocation, int index)
  {
    if(context != null)
    {
      URLEncoder urlencoder = context.getURLEncoder();
      String eventParam = (new StringBuffer())
          .append(urlencoder.encodeParameter("event"))
          .append("=browse")
          .toString();
      String sourceParam = (new StringBuffer())
          .append(urlencoder.encodeParameter("source"))
          .append("=")
          .append(browseMenuID)
          .toString();
      String locationParam = (new StringBuffer())
          .append(urlencoder.encodeParameter("location"))
          .append("=")
          .append(_getPathToDepth(index, currentLocation))
          .toString();
      return (new StringBuffer())
          .append(currDestination)
          .append(eventParam)
          .append("&")
          .append(sourceParam)
          .append("&")
          .append(locationParam)
          .toString();
    } else
    {
      return "";
    }
  }

  // Returns the leading part of the comma-separated location path up to
  // and including the comma that ends the given depth.
  private static final String _getPathToDepth(int depth, String currentLocation)
  {
    // Each pass moves to the next comma. For example, depth 2 of "0,3,1," stops at index 3 and
    // returns "0,3,". Depth 0 returns "".
    int commaIndex = -1;
    for(int level = 0; level < depth; level++)
      commaIndex = currentLocation.indexOf(',', commaIndex + 1);

    return currentLocation.substring(0, commaIndex + 1);
  }

  // Returns the child index stored at the given 1-based position of the
  // comma-separated location path, or -1 if the path is shorter.
  private static final int _getChildIndex(int index, String currentLocation)
  {
    // Trace for "0,3,1,": index 2 ends with start=2 and end=3, which returns 3. Index 4 ends with
    // end=-1, which returns -1.
    int start = 0;
    int end = -1;
    for(int level = 0; level < index; level++)
    {
      start = end + 1;
      end = currentLocation.indexOf(',', start);
    }

    if(end == -1)
      return -1;
    else
      return Integer.parseInt(currentLocation.substring(start, end));
  }

  /**
   * Walks from the root through path positions 2 to pathSize and returns the node at that depth.
   * pathSize 1 returns the root itself. A position with no index sets the result to null, which is
   * how _getWrappedLocationData detects that it has passed the end of the path.
   */
  private static final DataObject _getDataAtPathDepth(RenderingContext context, DataObject root, String currentLocation, int pathSize)
  {
    int index = 2;
    int childIndex = _getChildIndex(index, currentLocation);
    DataObject dataObject = root;
    DataObjectList children = _getChildren(context, dataObject);
    for(; index <= pathSize; childIndex = _getChildIndex(index, currentLocation))
    {
      if(childIndex == -1)
      {
        dataObject = null;
      } else
      {
        dataObject = children.getItem(childIndex);
        children = _getChildren(context, dataObject);
      }
      index++;
    }

    return dataObject;
  }

  /**
   * Descends from the root along every index from path position 2 until _getChildIndex returns -1,
   * and returns the node reached. Breadcrumbs are shown only when at least one step was taken. For
   * example, "0," renders no location, while "0,3," does.
   */
  private final DataObject _setCurrentData(RenderingContext context, DataObject root)
  {
    int index = 2;
    int childIndex = _getChildIndex(index, _currentLocation);
    DataObject dataObject = root;
    DataObjectList children = _getChildren(context, dataObject);
    for(; childIndex != -1; childIndex = _getChildIndex(index, _currentLocation))
    {
      dataObject = children.getItem(childIndex);
      children = _getChildren(context, dataObject);
      index++;
    }

    if(index > 2)
      _renderLocation = Boolean.TRUE;
    else
      _renderLocation = Boolean.FALSE;
    return dataObject;
  }

  /**
   * A node counts as a category when its "nodes" value adapts to a list, even an empty one.
   * Otherwise it is a leaf item.
   */
  private static final boolean _isCategory(RenderingContext context, DataObject data)
  {
    if(BeanAdapterUtils.getAdapterList(context, data.selectValue(context, "nodes")) == null)
      return false;
    else
      return true;
  }

  /**
   * Both flags are reset first. The flags then record whether the current node has any category
   * children and any item children, and the item children are collected in order. When the node
   * has no children list, _itemsData is left untouched. An empty list sets it to null.
   */
  private final void _setCategoriesAndItemsStaticData(RenderingContext context, DataObject currData)
  {
    DataObjectList list = BeanAdapterUtils.getAdapterList(context, currData.selectValue(context, "nodes"));
    ListDataObjectList listDataObjectList = null;
    _renderCategories = Boolean.FALSE;
    _renderItems = Boolean.FALSE;
    if(list == null)
      return;
    int length = list.getLength();
    if(length > 0)
    {
      listDataObjectList = new ListDataObjectList(length);
      for(int childIndex = 0; childIndex < length; childIndex++)
      {
        DataObject dataObject = list.getItem(childIndex);
        if(_isCategory(context, dataObject))
          _renderCategories = Boolean.TRUE;
        else
        {
          listDataObjectList.addItem(dataObject);
          _renderItems = Boolean.TRUE;
        }
      }

    }
    _itemsData = listDataObjectList;
  }

  /**
   * Produces one breadcrumb per node along the path, from the root down to the current node. Each
   * breadcrumb links back to its own depth. For "0,3,1," the entries are the root, child 3, and
   * that child's child 1, linking to "0,", "0,3," and "0,3,1,". The update step runs after
   * depth++, so each call fetches the next depth, and it stops at the first null.
   */
  private final DataObjectList _getWrappedLocationData(RenderingContext context, DataObject root)
  {
    Object browseMenuID = null;
    Object browseMenuFormName = null;
    UINode browseMenu = _getBrowseMenu(context);
    if(browseMenu != null)
    {
      browseMenuID = browseMenu
          .getAttributeValue(context, ID_ATTR);
      browseMenuFormName = _getFormName(context, browseMenu);
    }
    int depth = 1;
    ListDataObjectList listDataObjectList = new ListDataObjectList();
    for(DataObject dataObject = root; dataObject != null; dataObject = _getDataAtPathDepth(context, root, _currentLocation, depth))
    {
      String backTrackDestination;
      if(browseMenuFormName == null)
        backTrackDestination = _getBackTrackDestination(context, _destination, browseMenuID, _currentLocation, depth);
      else
        backTrackDestination = _getFormBackTrackDestination(context, browseMenuFormName, browseMenuID, _currentLocation, depth);
      listDataObjectList.addItem(new ProxySingleAttributeDataObject(dataObject, "destination", backTrackDestination));
      depth++;
    }

    return listDataObjectList;
  }

  /**
   * Runs once, on the first selectValue. It caches the current node, the content-link flag (true
   * only for a non-blank "destinationText"), and the category and item data. A missing destination
   * is replaced here with the encoder's default URL plus "?", before any link is built from it.
   */
  private final void _setStaticData(RenderingContext context)
  {
    _currData = _setCurrentData(context, _treeRoot);
    Object destinationText = _currData.selectValue(context, "destinationText");
    if(destinationText == null || destinationText.toString().trim().equals(""))
      _renderContentLink = Boolean.FALSE;
    else
      _renderContentLink = Boolean.TRUE;
    _setCategoriesAndItemsStaticData(context, _currData);
    if(_destination == null)
      _destination = (new StringBuffer()).append(context.getURLEncoder().getDefaultURL()).append("?").toString();
  }

  /**
   * Wraps only the category children, each with a link that drills into it. The index passed is
   * the child's position among all children, not among categories, so it matches the path used by
   * _getChildIndex. Returns null when the node has no children list or an empty one.
   */
  private final DataObjectList _getWrappedCategoriesData(RenderingContext context, DataObject currData)
  {
    Object browseMenuID = null;
    Object browseMenuFormName = null;
    UINode browseMenu = _getBrowseMenu(context);
    if(browseMenu != null)
    {
      browseMenuID = browseMenu
          .getAttributeValue(context, ID_ATTR);
      browseMenuFormName = _getFormName(context, browseMenu);
    }
    DataObjectList list = BeanAdapterUtils.getAdapterList(context, currData.selectValue(context, "nodes"));
    ListDataObjectList listDataObjectList = null;
    if(list == null)
      return null;
    int length = list.getLength();
    if(length > 0)
    {
      listDataObjectList = new ListDataObjectList(length);
      for(int childIndex = 0; childIndex < length; childIndex++)
      {
        DataObject dataObject = list.getItem(childIndex);
        if(_isCategory(context, dataObject))
        {
          String destination;
          if(browseMenuFormName == null)
            destination = _getDrillDownDestination(context, _destination, browseMenuID, _currentLocation, childIndex);
          else
            destination = _getFormDrillDownDestination(context, browseMenuFormName, browseMenuID, _currentLocation, childIndex);
          listDataObjectList.addItem(new ProxySingleAttributeDataObject(dataObject, "destination", destination));
        }
      }

    } else
    {
      listDataObjectList = null;
    }
    return listDataObjectList;
  }


  /**
   * Wraps a DataObject so that one key returns a fixed value and every other key is delegated to
   * the wrapped object. Here it attaches a "destination" link to tree nodes.
   */
  private static class ProxySingleAttributeDataObject implements DataObject
  {
    private Object _selectValue;
    private Object _selectKey;
    private DataObject _dataObject;

    ProxySingleAttributeDataObject(DataObject dataObject, Object selectKey, Object selectValue)
    {
      _dataObject = dataObject;
      _selectKey = selectKey;
      _selectValue = selectValue;
    }

    public Object selectValue(RenderingContext context, Object key)
    {
      if(_selectKey.equals(key))
        return _selectValue;
      else
        return _dataObject.selectValue(context, key);
    }
  }


  /**
   * The static data is computed with the context of the first call and then reused; _currData
   * serves as the "already initialized" marker. locationData and categoriesData are rebuilt on
   * each request. Keys not listed here are answered by the current node.
   */
  public Object selectValue(RenderingContext context, Object key)
  {
    if(_currData == null)
      _setStaticData(context);
    Object value;
    if(key.equals("locationData"))
      value = _getWrappedLocationData(context, _treeRoot);
    else
    if(key.equals("categoriesData"))
      value = _getWrappedCategoriesData(context, _currData);
    else
    if(key.equals("itemsData"))
      value = _itemsData;
    else
    if(key.equals("currentState"))
      value = _currentLocation;
    else
    if(key.equals("renderLocation"))
      value = _renderLocation;
    else
    if(key.equals("renderContentLink"))
      value = _renderContentLink;
    else
    if(key.equals("renderCategories"))
      value = _renderCategories;
    else
    if(key.equals("renderItems"))
      value = _renderItems;
    else
      value = _currData.selectValue(context, key);
    return value;
  }

  public static final String CATEGORIES_DATA_KEY = "categoriesData";
  public static final String ITEMS_DATA_KEY = "itemsData";
  public static final String LOCATION_DATA_KEY = "locationData";
  public static final String RENDER_ITEMS_KEY = "renderItems";
  public static final String RENDER_CATEGORIES_KEY = "renderCategories";
  public static final String RENDER_CONTENT_LINK_KEY = "renderContentLink";
  public static final String RENDER_LOCATION_KEY = "renderLocation";
  public static final String CURRENT_STATE_KEY = "currentState";
  /**
   * Normalized path that always ends with a comma, for example "0,3,1,".
   */
  private String _currentLocation;
  private DataObject _treeRoot;
  /**
   * Holds a URL prefix that ends with "?" or "&", ready for parameters to be appended.
   */
  private String _destination;
  /**
   * Stays null until the first selectValue call, then holds the node the path points to.
   */
  private DataObject _currData;
  private Boolean _renderLocation;
  private Boolean _renderContentLink;
  private Boolean _renderCategories;
  private Boolean _renderItems;
  /**
   * Non-category children of the current node, or null when there are none.
   */
  private DataObjectList _itemsData;
}
