package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;

import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RoledRenderer;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.browser.table.CellUtils;
import oracle.cabo.ui.laf.xhtml.MessagePromptRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.xhtml.table.ColumnData;

/**
 * This class renders table column headers that are sortable.
 */
public class SortableHeaderRenderer extends MessagePromptRenderer
    implements RoledRenderer
{

  public NodeRole getNodeRole(RenderingContext context,
                              UINode       node)
  {
    return _SORTABLE_HEADER_ROLE;
  }

  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // All attribute output for the header cell comes from renderTableHeader.
    renderTableHeader(context, node);
  }

  protected void renderTableHeader(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {

    TableRenderingContext tContext =
      TableRenderingContext.getTableRenderingContext(context);
    ColumnData columnData = tContext.getColumnData();
    int columnIndex = tContext.getPhysicalColumnIndex();

    // The cell ID comes from the column data, not from the node.
    renderID(context, columnData.getCurrentHeaderID(), false);

    // determine sortability.
    int sortability = getSortability(context, node, tContext);

    // the header is only rendered as sortable if navigation is supported.
    boolean sortable = ((sortability > 0) &&
                        BaseLafRenderer.supportsNavigation(context));

    // Header cell wrapping is disallowed if the column data requests it,
    // or if a sorting icon or required icon is rendered
    boolean noWrap = columnData.getHeaderNoWrap(columnIndex) ||
                     hasIcon(sortability) ||
                     hasRequiredUI(context, node);

    // the attention icon must not wrap next to text either
    if (!noWrap)
    {
      Object messageType = getMessageType(context, node);
      if (messageType != null && !"none".equals(messageType))
        noWrap = true;
    }

    CellUtils.renderHeaderAttrs(
                        context,
                        tContext,
                        node,
                        tContext.getColumnWidth(columnIndex),
                        noWrap, // Render no-wrap style.
                        true);  // Always render dimension.


    // The class is chosen here because getStyleClass always returns null. The start of the style
    // elements must match the end in postrender, since both are guarded by renderStyleElements.
    Object headerClass = _getStyleClass(tContext, node, sortable);

    if (XhtmlLafRenderer.renderStyleElements(context))
    {
      startRenderingStyleElements(context,
                                  null, headerClass);
    }
    else
    {
      XhtmlLafRenderer.renderStyleAndClass(context,
        CellUtils.getHeaderBorderStyle(tContext,
                                       true,   // Separate each cell.
                                       sortable),
        headerClass);
    }

    // A row span of 0 falls back to the header's row span. A column span of 0 is passed on as is.
    int rowSpan = tContext.getCurrentSpan().height;
    int colSpan = tContext.getCurrentSpan().width;

    // fall back to the column header row span
    if (rowSpan==0)
    {
      rowSpan = tContext.getColHeaderRowSpan();
    }

    CellUtils.renderSpan(
                  context,
                  true, // render row span
                  rowSpan);
    CellUtils.renderSpan(
                  context,
                  false, // render column span
                  colSpan);
  }


  /**
   * Hook to let subclasses connect up with the sort symbol.
   */
  protected boolean hasIcon(
    int        sortability)
  {
    // HTML impl references images.
    if(sortability != 0)
    {
      // Both 1 ("yes") and 2 (ascending, descending or other values) count as having an icon,
      // which forces noWrap.
      return true;
    }
      return false;
  }

  protected Renderer getStyledTextRenderer()
  {
    return _STYLED_TEXT_RENDERER;
  }

  protected void postrender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {

    // Order matters: header text, then the sort symbol beside it, then the style elements are
    // closed, then the superclass finishes the cell.
    getStyledTextRenderer().render(context, node);

    TableRenderingContext tcontext =
      TableRenderingContext.getTableRenderingContext(context);

    if ((tcontext != null)
        && ( !tcontext.isEmptyTable()))
    {
      // Check the sort order of this table.
      Object oSort = node.getAttributeValue(context,
                                            UIConstants.SORTABLE_ATTR);
      String sort = null;

      if (oSort != null)
      {
        sort = oSort.toString();
      }

      // altKey is only set for ascending or descending. For "yes" and other values it reaches
      // renderImage as null.
      String altKey = null;
      if ("ascending".equals(sort))
      {
        altKey = "SORTED_ASCENDING";
      }
      else if ("descending".equals(sort))
      {
        altKey = "SORTED_DESCENDING";
      }

      renderSortOrderSymbol(context, node, sort, altKey);
    }

    if (XhtmlLafRenderer.renderStyleElements(context))
    {
      // Stop special font rendering current column if necessary.
      XhtmlLafUtils.endRenderingStyleElements(context);
    }

    super.postrender(context, node);
  }


  /**
   * Renders the row sort symbol.
   */
  protected void renderSortOrderSymbol(
    RenderingContext context,
    UINode           node,
    String           sort,
    String           altKey
    ) throws IOException
  {
    // ascending gives the up arrow, descending the down arrow, and null or "no" renders nothing.
    // Any other value, such as "yes", gives the neutral sort image.
    String imageURI = null;
    if ("ascending".equals(sort))
    {
      imageURI = getAbsoluteImageURI(context, "m-arr-u.gif");
    }
    else if ("descending".equals(sort))
    {
      imageURI = getAbsoluteImageURI(context, "m-arr-d.gif");
    }
    else if ((sort == null) || "no".equals(sort))
    {
      // Don't render anything if sorting is disabled.
      return;
    }
    else
    {
      imageURI = getAbsoluteImageURI(context, "m-sort.gif");
    }

    // This is used without a null check, so the method must only be called while a table is being
    // rendered, as postrender does.
    TableRenderingContext tContext =
      TableRenderingContext.getTableRenderingContext(context);


    // Check to see if we have a form name.
    String formName =
      BaseLafRenderer.getParentFormName(tContext);

    // A submitted form posts the sort as an image input named by the key/value pairs. Without a
    // form, a link is used instead.
    if (tContext.isFormSubmitted() && (formName != null) )
    {
      String formElementName = XhtmlLafUtils.createCompoundName(
                                          context,
                                          formName,
                                          getKeysAndValues(context, node));

      OutputMethod output = context.getOutputMethod();

      //
      // Begin input field
      //

      output.startElement("input");

      output.writeAttribute(
        "type",
        "image");

      output.writeAttribute(
        "src",
        imageURI);

      output.writeAttribute(
        "name",
        formElementName);

        //
        // End input field
        //

      output.endElement("input");
    }
    else
    {
      // We check whether we support navigation after we check for a
      // form, since forms work without any navigation support
      Object destination = getDestination(context, node);
      // Without a destination or navigation support, the image is still rendered, only without the
      // anchor.
      boolean renderAnchor = ((destination != null) &&
                              BaseLafRenderer.supportsNavigation(context));

      //
      // Render the sort character.
      //
      OutputMethod output = context.getOutputMethod();

      // We render a single space before the symbol.
      output.writeText("\u00A0");

      if(renderAnchor)
      {
        output.startElement("a");
        renderEncodedURIAttribute(
                context,
                "href",
                destination);
      }

      renderImage(
        context,
        imageURI,
        altKey,
        destination,
        null,
        null,
        null,
        null);

      if(renderAnchor)
      {
        output.endElement("a");
      }
    }

  }


  protected String[] getKeysAndValues(
    RenderingContext context,
    UINode           node)
  {
    return SortableStyledTextRenderer.__getKeysAndValues(context, node);
  }


  // Create the cell-specific source and value and don't rely on
  // the parent table to provide the parameters.
  protected Object getDestination(
    RenderingContext context,
    UINode           node)
  {
    // Passing a null table makes the destination use the table from the current
    // TableRenderingContext.
    return SortableStyledTextRenderer.__getDestination(context, node, null);
  }


  // What type of grid cell element to render.
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "th";
  }

  // A class name to use for style. If no dynamic styles are applied
  // to this node, null may be returned.
  protected Object getStyleClass(
    RenderingContext context,
    UINode           node)
  {
    // Rendered directly in renderAttributes.
    return null;
  }

  // A class name to use for style, depending on whether the
  // header is sortable.
  private Object _getStyleClass(
    RenderingContext context,
    UINode           node,
    boolean          sortable)
  {
    TableRenderingContext tableContext =
      TableRenderingContext.getTableRenderingContext(context);

    // sortable also requires navigation support, so a sortable column in a context without
    // navigation gets the plain header class.
    if (sortable)
      return ColumnData.selectFormat(tableContext,
                                     "OraTableSortableColumnHeader",
                                     "OraTableSortableColumnHeaderNumber",
                                     "OraTableSortableColumnHeaderIconButton");
    else
      return oracle.cabo.ui.laf.xhtml.TableRenderer.getHeaderFormatClass(
                                     tableContext, true);
  }

  // returns a value between 0 & 2 to reflect sortability:
  // 0 if the table is empty or the column is not sortable,
  // 1 if the sortable value is "yes",
  // 2 for any other sortable value
  protected int getSortability(RenderingContext context,
                               UINode node,
                               TableRenderingContext tContext)
  {
    if(tContext.isEmptyTable())
    {
      return 0;
    }
      // see if we are sortable.
      Object oSort = node.getAttributeValue(context, UIConstants.SORTABLE_ATTR);
      // Comparisons use equals on the raw attribute, so a non-String value never matches "yes" or
      // "no" and yields 2.
      if((oSort == null) || "no".equals(oSort))
      {
        return 0;
      }
      else if ("yes".equals(oSort))
      {
        return 1;
      }
    
    return 2;
  }

  /**
   * Unlike getSortability, this ignores empty tables and "yes". Any non-null value other than "no"
   * selects the sortable link style.
   */
  static String __getStyleName(RenderingContext context, UINode node)
  {
    // If the column is sortable, use the sortable header style.
    Object oSort = node.getAttributeValue(context, UIConstants.SORTABLE_ATTR);
    if((oSort != null) && !"no".equals(oSort))
    {
      return "OraTableSortableHeaderLink";
    }
    else
    {
      return "OraTableHeaderLink";
    }
  }

  // Define SORTABLE_HEADER_ROLE

  private static final NodeRole _SORTABLE_HEADER_ROLE =
    new NodeRole("sortableHeader",
                 new NodeRole[]
                 {
                   XhtmlLafConstants.TABLE_HEADER_ROLE,
                   UIConstants.STRUCTURAL_ROLE
                 });
  /**
   * A single instance is shared by every sortable header and returned from getStyledTextRenderer.
   */
  private static final SortableStyledTextRenderer _STYLED_TEXT_RENDERER = new SortableStyledTextRenderer();
}
