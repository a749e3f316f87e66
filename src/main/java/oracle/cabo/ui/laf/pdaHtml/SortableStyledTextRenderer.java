/*
 * Turns the text of a sortable table column header into a link that fires a "sort" event, and
 * builds the key/value pairs for that event. SortableHeaderRenderer calls __getDestination for the
 * link and __getKeysAndValues for the form input name. Both read the node's sortable and value
 * attributes and the TableRenderingContext on the rendering context, and both return null when
 * navigation is not supported. Without an explicit destination, a table submitted in a named form
 * gets "#". Otherwise it gets the table's destination with the sort arguments appended.
 */
package oracle.cabo.ui.laf.pdaHtml;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.xhtml.StyledTextRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;

public class SortableStyledTextRenderer
  extends StyledTextRenderer
{
  /**
   * The header text becomes a link only when the sortable attribute is present and is not "no". It
   * never becomes a link in an empty table. When there is no table context, the empty-table check
   * is skipped and only the attribute decides.
   */
  protected boolean isAnchor(RenderingContext context, UINode node)
  {
    TableRenderingContext tContext =
      TableRenderingContext.getTableRenderingContext(context);
    if (tContext != null && tContext.isEmptyTable())
      // sort and filter links are not rendered for an empty table
      return false;

    Object sortValue = node.getAttributeValue(context, UIConstants.SORTABLE_ATTR);
    return (sortValue != null) && !"no".equals(sortValue);
  }


  protected Object getInheritedStyleClass(
    RenderingContext context,
    UINode           node)
  {
    Object clazz = getStyleClass(context, node);
    if (clazz != null)
    {
      return clazz;
    }

    // An explicit style class has already been returned above. For nodes named sortableHeader, the
    // fallback is OraTableSortableHeaderLink or OraTableHeaderLink, chosen from the sortable
    // attribute. All other nodes get null.
    if (BaseLafRenderer.isEqualMarlinName(node, "sortableHeader"))
    {
      return SortableHeaderRenderer.__getStyleName(context, node);
    }

    return clazz;
  }


  private static String _getCurrentHeaderColumnIndex(
    TableRenderingContext tContext
    )
  {
    // The index is turned into its string form, for example 2 gives "2". That string becomes the
    // event value when the header has no value attribute.
    int columnIndex = tContext.getPhysicalColumnIndex();
    return IntegerUtils.getString(columnIndex);
  }


  public static Object getDestination(
    RenderingContext context,
    UINode           node,
    UINode           table)
  {
    return __getDestination(context, node, table);
  }


  protected static Object __getDestination(
    RenderingContext context,
    UINode           node,
    UINode           table)

  {

    // If we're not supporting navigation, no destination
    if (!BaseLafRenderer.supportsNavigation(context))
      return null;


    // An explicit destination attribute always wins. A sort URL is built only when it is null.
    Object destination = node.getAttributeValue(
        context,
        UIConstants.DESTINATION_ATTR);

    // Without an explicit destination, build one from the table:
    // a sort URL if the table is not submitted in a form, "#" otherwise.
    if (destination == null)
    {
      TableRenderingContext tContext =
        TableRenderingContext.getTableRenderingContext(context);

      // Only make sense if there's a TableRenderingContext
      if (tContext != null)
      {
        // SortableHeaderRenderer passes null here, so the context's table decides whether any
        // destination is built. If there is no table, null is returned.
        if (table == null)
          table = tContext.getTable();

        if ((table != null)
            )
        {
          String formName = _getFormName(tContext);

          if (formName == null)
          {
            destination = _getDestination(context,
                                          tContext,
                                          node,
                                          null);
          }
          else
          {
            // A form-submitted table sorts through the image input that SortableHeaderRenderer
            // writes, so the link only points to "#".
            destination = "#";
          }
        }
      }
    }

    return destination;
  }


  protected static String[] __getKeysAndValues(
    RenderingContext context,
    UINode           node)
  {
    // No source/value pairs either if we're not supporting
    // navigation
    if (!BaseLafRenderer.supportsNavigation(context))
      return null;

    TableRenderingContext tContext =
      TableRenderingContext.getTableRenderingContext(context);

    return _getKeysAndValues(context, tContext, node, null);
  }


  // Builds the key/value pairs of the sort event.
  private static String[] _getKeysAndValues(
    RenderingContext       context,
    TableRenderingContext  tContext,
    UINode                 node,
    String                 partialTargets)
  {
    String source = tContext.getTableName();

    String state = null;
    String value = null;

    Object oSortable = node.getAttributeValue(context,
                                              UIConstants.SORTABLE_ATTR);

    // The state is set only for "ascending" or "descending". For "yes" or any other value it stays
    // null.
    if ("ascending".equals(oSortable) || "descending".equals(oSortable))
    {
      state = oSortable.toString();
    }

    // if there is a "value" attribute, use this as the key. Otherwise use the
    // current column index.
    Object oValue = node.getAttributeValue(context,
                                           UIConstants.VALUE_ATTR);

    if (oValue == null)
    {
      value = _getCurrentHeaderColumnIndex(tContext);
    }
    else
    {
      value = oValue.toString();
    }

    Encoding encoding = new Encoding(context);

    // Encoded keys alternate with their values. For example, table "t", sortable "ascending", no
    // value attribute and column index 2 give event=sort, source=t, value=2, state=ascending, with
    // partialTargets null.
    return new String[] {
      encoding.eventKey,           "sort",
      encoding.sourceKey,          source,
      encoding.valueKey,           value,
      encoding.stateKey,           state,
      encoding.partialTargetsKey,  partialTargets
      };
  }


  private static String _getDestination(
    RenderingContext       context,
    TableRenderingContext  tContext,
    UINode                 node,
    String                 partialTargets)
  {
    String[] keysAndValues = _getKeysAndValues(context, tContext, node, partialTargets);
    String destination = tContext.getDestination();

    // A null table destination becomes "", so appendURLArguments always gets a non-null base.
    if (destination == null)
    {
      destination = "";
    }

    destination = BaseLafRenderer.appendURLArguments(
      destination, keysAndValues);

    return destination;
  }

  private static String _getFormName(TableRenderingContext tContext)
  {
    // Return the enclosing form name *only* if the table requests
    // processing.  Otherwise, return null to cause the table to
    // use a destination link.
    if (tContext.isFormSubmitted())
    {
      return BaseLafRenderer.getParentFormName(tContext);
    }
    else
    {
      return null;
    }
  }

  // Holds onto pre-computed encoded keys.
  private static final class Encoding
  {
    public Encoding(RenderingContext context)
    {
      // Each call builds a new Encoding, encoding every parameter name with the context's
      // URLEncoder.
      URLEncoder encoder = context.getURLEncoder();

      eventKey           = encoder.encodeParameter("event");
      sourceKey          = encoder.encodeParameter("source");
      valueKey           = encoder.encodeParameter("value");
      stateKey           = encoder.encodeParameter("state");
      partialTargetsKey  = encoder.encodeParameter("partialTargets");
      partialKey         = encoder.encodeParameter("partial");
    }

    public final String eventKey;
    public final String sourceKey;
    public final String valueKey;
    public final String stateKey;
    public final String partialKey;
    public final String partialTargetsKey;
  }

}
