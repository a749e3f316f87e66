/*
 * Builds a browse menu's four named children, each bound through DataBoundValue to keys of one
 * data object found by namespace and name, so their contents and visibility are read at render
 * time. Lists are DataListNode instances that repeat one link stamp per item. Each stamp is
 * wrapped in a DataItemNode, which makes its item the current data object while attributes are
 * read or the node renders. That is what lets the stamp's "text" and "destination" bindings
 * resolve against each item in turn.
 */
package oracle.cabo.ui.data.tree;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.UINodeProxy;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

/**
 * Builds the default contents of a browse menu over a BrowseNodeDataObject.
 */
public final class BrowseMenuUtils
{
  /**
   * Sets the browse menu's named children from the BrowseNodeDataObject the rendering context
   * gives for the namespace and name: "location" (bread crumbs over locationData), "contentLink"
   * (destinationText linking to destination), "categories" and "items" (links over
   * categoriesData and itemsData); each rendered as the data's render* key says. Tree nodes give
   * their link text as "text".
   */
  public static void configureBrowseMenu(MutableUINode node, String namespace, String name)
  {
    node.setNamedChild("location",
                       _createList("breadCrumbs", namespace, name,
                                   BrowseNodeDataObject.LOCATION_DATA_KEY,
                                   BrowseNodeDataObject.RENDER_LOCATION_KEY));

    LinkBean contentLink = new LinkBean();
    contentLink.setTextBinding(new DataBoundValue(namespace, name, "destinationText"));
    contentLink.setDestinationBinding(new DataBoundValue(namespace, name, "destination"));
    _setRendered(contentLink, namespace, name, BrowseNodeDataObject.RENDER_CONTENT_LINK_KEY);
    node.setNamedChild("contentLink", contentLink);

    node.setNamedChild("categories",
                       _createList("stackLayout", namespace, name,
                                   BrowseNodeDataObject.CATEGORIES_DATA_KEY,
                                   BrowseNodeDataObject.RENDER_CATEGORIES_KEY));
    node.setNamedChild("items",
                       _createList("stackLayout", namespace, name,
                                   BrowseNodeDataObject.ITEMS_DATA_KEY,
                                   BrowseNodeDataObject.RENDER_ITEMS_KEY));
  }

  private BrowseMenuUtils()
  {
  }

  private static UINode _createList(
    String localName,
    String namespace,
    String name,
    String dataKey,
    String renderedKey
    )
  {
    LinkBean link = new LinkBean();
    // These bindings name keys of each list item, which DataItemNode makes the current data
    // object; one LinkBean serves every item of the list.
    link.setTextBinding("text");
    link.setDestinationBinding("destination");

    MutableUINode list =
      new DataListNode(localName, new DataBoundValue(namespace, name, dataKey), link);
    _setRendered(list, namespace, name, renderedKey);
    return list;
  }

  private static void _setRendered(
    MutableUINode node,
    String        namespace,
    String        name,
    String        renderedKey
    )
  {
    node.setAttributeValue(UIConstants.RENDERED_ATTR,
                           new DataBoundValue(namespace, name, renderedKey));
  }

  /**
   * A node whose indexed children are its stamp over each item of a bound list.
   */
  private static final class DataListNode extends BaseMutableUINode
  {
    DataListNode(String localName, BoundValue list, UINode stamp)
    {
      super(UIConstants.MARLIN_NAMESPACE, localName);
      _list = list;
      _stamp = stamp;
    }

    @Override
    public int getIndexedChildCount(RenderingContext context)
    {
      DataObjectList list = _getList(context);
      // A null list, as when no context is given, counts as no children.
      return (list == null) ? 0 : list.getLength();
    }

    @Override
    public UINode getIndexedChild(RenderingContext context, int childIndex)
    {
      // Callers are expected to stay below getIndexedChildCount; each call wraps the shared stamp
      // in a new DataItemNode for that index's item.
      return new DataItemNode(_stamp, _getList(context).getItem(childIndex));
    }

    private DataObjectList _getList(RenderingContext context)
    {
      if (context == null)
        return null;

      // The bound list is read afresh on every call, so the count and the items follow the current
      // data.
      return BeanAdapterUtils.getAdapterList(context, _list.getValue(context));
    }

    private final BoundValue _list;
    private final UINode _stamp;
  }

  /**
   * The stamp seen and rendered with an item as the current data object.
   */
  private static final class DataItemNode extends UINodeProxy
  {
    DataItemNode(UINode stamp, DataObject item)
    {
      _stamp = stamp;
      _item = item;
    }

    @Override
    public Object getAttributeValue(RenderingContext context, AttributeKey attrKey)
    {
      // Without a context there is no current data object to set, so the stamp answers unchanged.
      if (context == null)
        return super.getAttributeValue(context, attrKey);

      // setCurrentDataObject returns the previous object, which the finally block restores so
      // sibling items and the enclosing node see their own data even when reading throws.
      DataObject old = context.setCurrentDataObject(_item);
      try
      {
        return super.getAttributeValue(context, attrKey);
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }

    @Override
    public void render(RenderingContext context, UINode node) throws IOException
    {
      // Rendering gets the same swap and restore, so bindings evaluated while the stamp renders
      // see this item.
      DataObject old = context.setCurrentDataObject(_item);
      try
      {
        super.render(context, node);
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }

    @Override
    protected UINode getUINode()
    {
      // The proxy's base class takes the wrapped node from here.
      return _stamp;
    }

    private final UINode _stamp;
    private final DataObject _item;
  }
}
