package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.bali.share.Assert;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HideShowBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;
import oracle.cabo.ui.laf.browser.table.ColumnHeaderTableCell;
import oracle.cabo.ui.laf.browser.table.DetailColumn;
import oracle.cabo.ui.laf.browser.table.EmptyTableCell;
import oracle.cabo.ui.laf.browser.table.EmptyTextTableCell;
import oracle.cabo.ui.laf.browser.table.NormalTableCell;
import oracle.cabo.ui.laf.browser.table.RowHeaderTableCell;
import oracle.cabo.ui.laf.browser.table.SelectColumn;
import oracle.cabo.ui.laf.browser.table.SpecialHeaderTableCell;
import oracle.cabo.ui.laf.browser.table.TableCell;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.table.ColumnData;
import oracle.cabo.ui.laf.xhtml.table.RenderStage;

/**
 * Table renderer for the browser look and feel.
 */
public class TableRenderer
  extends oracle.cabo.ui.laf.html.TableRenderer
  implements BlafConstants
{
  /**
   * The cell and column renderers are built once per renderer and reused for every table it
   * renders.
   */
  public TableRenderer()
  {
    _emptyHeaderTableCell = new SpecialHeaderTableCell(null);
    _rowHeaderTableCell = new RowHeaderTableCell();
    _normalHeaderTableCell = new ColumnHeaderTableCell();
    _emptyTableCell = new EmptyTableCell();
    _emptyTextTableCell = new EmptyTextTableCell();
    _normalTableCell = new NormalTableCell();
    _selectColumn = new SelectColumn();
    _detailColumn = new DetailColumn(getSharedHideShowNode());
  } 

  protected boolean repeatControlBar(TableRenderingContext context)
  {
    // The control bar repeats only for tables of at least 10 rows: 10 rows repeat it, 9 do not.
    return (context.getRowCount() >= 10);
  }

  protected TableRenderingContext createRenderingContext(
      RenderingContext ctx, UINode node)
  {
    TableRenderingContext tctx = new BlafTableRenderingContext(ctx, node);
    // The row count is taken from the table data length, and the column count is passed as -1
    // here.
    tctx.setRowColumnCount(tctx.getTableData().getLength(), -1);
    return tctx;
  }

  /**
   * renders the table control bar.  It renders the selection,
   * if there is one.
   */
  protected final void renderControlBar(
    TableRenderingContext context)
    throws IOException
  {
     UINode selectionDecorator = context.getSelection();
     if (selectionDecorator != null)
     {
        renderNamedChild(context, context.getTable(),
                         selectionDecorator, "tableSelection");
     }
  }


  protected void renderFilterNavArea(
    TableRenderingContext context,
    boolean                       upper
    
    )
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    // The select and detail links, like the filter area, appear only in the upper bar.
    boolean hasLinks = upper && !skipChild(context, null, _getLinksUINode());
    UINode filterArea = context.getFilterArea();
    boolean hasFilterArea = (upper && (filterArea != null));
    boolean hasNavigation = context.hasNavigation();

    // With no links, no filter area and no navigation, only a 5-pixel spacer row is written, and
    // only when the upper control bar is rendered. The lower bar then adds nothing.
    if (!hasFilterArea && !hasNavigation && !hasLinks)
    {
      // add a small separator
      if (context.isUpperControlBarRendered())
      {
        out.startElement("tr");
        out.startElement("td");
          renderSpacer(context, _NO_NAV_FILTER_GAP, _NO_NAV_FILTER_GAP);
        out.endElement("td");
        out.endElement("tr");
      }
      return;
    }

    // --- render non-Netscape spacing -----------------------------
    boolean isNetscape = HtmlLafRenderer.isNetscape(context);
    
    // Browsers other than Netscape get a 1x1 spacer row above the bar.
    if (!isNetscape)
    {
      out.startElement("tr");
      out.startElement("td");
        renderSpacer(context, "1", "1");
      out.endElement("td");
      out.endElement("tr");
    }

    // --- render main UI structure ------------------------------
    
    out.startElement("tr");
    out.startElement("td");

    // render the layout table
    out.startElement("table");
    // With navigation and no links, the layout table spans the full width so the nav bar can sit
    // at the right. Otherwise it keeps its natural width.
    if (hasNavigation && !hasLinks)
    {
      XhtmlLafRenderer.renderLayoutTableAttributes(
        context, "0", "100%");
    }
    else
    {
      XhtmlLafRenderer.renderLayoutTableAttributes(
        context, "0", null);
    }
    out.startElement("tr");

    if (hasLinks)
    {
      out.startElement("td");
        out.writeAttribute("nowrap", Boolean.TRUE);
        out.writeAttribute("valign", "middle");
        _getLinksUINode().render(context);
      out.endElement("td");
    }

    // render the filter area
    if (upper && hasFilterArea)
    {
      out.startElement("td");
        out.writeAttribute("align", "center");
        filterArea.render(context);
      out.endElement("td");
    }
    
    // Add a gap
    out.startElement("td");
      
    // The gap cell takes up the spare width, which pushes the navigation cell to the right edge.
    if (hasNavigation || !isNetscape)
    {
      out.writeAttribute("width", "100%");
    }

    renderTransparent(context, null, null, true);

    out.endElement("td");

    if (hasNavigation)
    {
      out.startElement("td");
        out.writeAttribute("align", "right");
        out.writeAttribute("valign", "middle");
        getSharedNavBarNode().render(context);
      out.endElement("td");
    }

    out.endElement("tr");
    out.endElement("table");

    out.endElement("td");
    out.endElement("tr");
  }


  protected UINode createLinksUINode()
  {
    BoundValue selectAllBinding = 
        new TableBoundValue()
        {
          public Object getValue(TableRenderingContext context)
          {
            String tableName = context.getTableName();
            // The buffer is sized to the exact result. A table named t1 gives
            // javascript:tableSelectAll('t1'), which is 27 + 2 + 2 = 31 characters.
            StringBuffer link = new StringBuffer(tableName.length() + _SELECT_ALL_START.length() + _SELECT_END.length());
            link.append(_SELECT_ALL_START);
            link.append(tableName);
            link.append(_SELECT_END);
            return link.toString();
          }
        };
    
    LinkBean selectAllLink = new LinkBean();
    selectAllLink.setTextBinding(
      new LafTranslatedBoundValue(_SELECT_ALL_TEXT_KEY));
    selectAllLink.setStyleClass("OraNavBarActiveLink");
    selectAllLink.setDestinationBinding(selectAllBinding);

    BoundValue selectNoneBinding = 
        new TableBoundValue()
        {
          public Object getValue(TableRenderingContext context)
          {
            String tableName = context.getTableName();
            StringBuffer link = new StringBuffer(tableName.length() + _SELECT_NONE_START.length() + _SELECT_END.length());
            link.append(_SELECT_NONE_START);
            link.append(tableName);
            link.append(_SELECT_END);
            return link.toString();
          }
        };
        
    LinkBean selectNoneLink = new LinkBean();
    selectNoneLink.setTextBinding(
      new LafTranslatedBoundValue(_SELECT_NONE_TEXT_KEY));
    selectNoneLink.setStyleClass("OraNavBarActiveLink");
    selectNoneLink.setDestinationBinding(selectNoneBinding);

    DataScopeBean selectAllNoneLinks = new DataScopeBean();
    selectAllNoneLinks.addIndexedChild(selectAllLink);
    selectAllNoneLinks.addIndexedChild(LINKS_DIVIDER_TEXT);
    selectAllNoneLinks.addIndexedChild(selectNoneLink);
    selectAllNoneLinks.setAttributeValue(
      UIConstants.RENDERED_ATTR,
      new TableBoundValue()
      {
        public Object getValue(TableRenderingContext context)
        {
          return context.hasSelectAll() ? Boolean.TRUE : Boolean.FALSE;
        }
      });

    BoundValue unvalidatedBinding =
      new TableBoundValue()
      {
        public Object getValue(TableRenderingContext context)
        {
          return context.isUnvalidated() ? Boolean.TRUE : Boolean.FALSE;
        }        
      };
    
    BoundValue destinationBinding =
      new TableBoundValue()
      {
        public Object getValue(TableRenderingContext context)
        {
          return context.getDestination();
        }
      };
      
    BoundValue formBinding =
        new TableBoundValue()
        {
          public Object getValue(TableRenderingContext context)
          {
            return context.isFormSubmitted() ? Boolean.TRUE : Boolean.FALSE;
          }
        };
            
    final BoundValue detailsRendered =
      new TableBoundValue()
      {
        public Object getValue(TableRenderingContext context)
        {
          Object o = context.getTableAttribute(
            UIConstants.ALL_DETAILS_ENABLED_ATTR);
          // Only Boolean.TRUE turns the details links on. A null or any other value leaves them
          // unrendered.
          return Boolean.TRUE.equals(o) ?  Boolean.TRUE : Boolean.FALSE;
        }
      };
      
    HideShowBean showAllDetails = new HideShowBean();
    showAllDetails.setAttributeValue(
      UIConstants.UNDISCLOSED_TEXT_ATTR, 
      new LafTranslatedBoundValue(_SHOW_ALL_DETAILS_TEXT_KEY));
    // This bean stays undisclosed, so only its undisclosed text is set. The hide bean below is its
    // mirror image: always disclosed, with only the disclosed text set.
    showAllDetails.setDisclosed(false);
    showAllDetails.setDestinationBinding(destinationBinding);
    showAllDetails.setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR, formBinding);
    showAllDetails.setAttributeValue(UIConstants.UNVALIDATED_ATTR, unvalidatedBinding);

    HideShowBean hideAllDetails = new HideShowBean();
    hideAllDetails.setAttributeValue(UIConstants.DISCLOSED_TEXT_ATTR, 
      new LafTranslatedBoundValue(_HIDE_ALL_DETAILS_TEXT_KEY));
    hideAllDetails.setDisclosed(true);
    hideAllDetails.setDestinationBinding(destinationBinding);
    hideAllDetails.setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR, formBinding);
    hideAllDetails.setAttributeValue(UIConstants.UNVALIDATED_ATTR, unvalidatedBinding);

    DataScopeBean showAndHideAllDetails = new DataScopeBean();
    showAndHideAllDetails.addIndexedChild(showAllDetails);
    showAndHideAllDetails.addIndexedChild(LINKS_DIVIDER_TEXT);
    showAndHideAllDetails.addIndexedChild(hideAllDetails);
    showAndHideAllDetails.setAttributeValue(
      UIConstants.RENDERED_ATTR, detailsRendered);
      
    FlowLayoutBean layout = new FlowLayoutBean();
    // The divider separates the two link groups, while each group adds its own divider between its
    // two links.
    layout.setSeparator(LINKS_DIVIDER_TEXT);
    layout.addIndexedChild(selectAllNoneLinks);
    layout.addIndexedChild(showAndHideAllDetails);
    layout.setAttributeValue(
      UIConstants.RENDERED_ATTR,
      new TableBoundValue()
      {
        public Object getValue(TableRenderingContext context)
        {
          // The links area renders when either group does. When hasSelectAll is true, the details
          // check is skipped.
          return context.hasSelectAll() ?  
                 Boolean.TRUE : detailsRendered.getValue(context); 
        }        
      });
      
    return layout;
  }


  /**
   * Renders the table contents.  This includes everything inside of the
   * "table" element that is between the tableHeader element and the table
   * footer element.
   */
  protected void renderTableContent(
    TableRenderingContext context
    )
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    UINode table = context.getTable();
    DataObject currentData = context.getCurrentDataObject();
    RenderStage renderStage = context.getRenderStage();

    // emit the content table inside a cell
    out.startElement("tr");
    out.startElement("td");
      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraTable");


      out.startElement("table");
      // Only browsers other than Netscape get the border-collapse style.
      if (!HtmlLafRenderer.isNetscape(context))
        renderAttribute(context, "style", "border-collapse:collapse");

      // use the summary, falling back to the text
      Object summary = table.getAttributeValue(context, UIConstants.SUMMARY_ATTR);
      // The summary falls back to the table text when no summary is set.
      if (summary==null)
        summary = table.getAttributeValue(context, UIConstants.TEXT_ATTR);

      // Netscape gets "1" in the position where other browsers get "0", since it does not get the
      // border-collapse style above.
      XhtmlLafRenderer.renderLayoutTableAttributes(context,
                                           getTablePadding(context, table),
                                           HtmlLafRenderer.isNetscape(context) ? "1" : "0",
                                           "0",
                                           "100%",
                                           summary);

      // Header and row markup goes to the data output method from here on. The call after the
      // rows hands back the original method, which then closes the table, cell and row opened
      // above.
      OutputMethod tableOut = context.setDataOutputMethodUsed(true);

	// The header row is also needed when only a selection is present, since the selection column
	// brings its own header.
	if (context.hasColumnHeaders() || (context.getSelection() != null))
	{
		// render table headers
		renderStage.setStage(RenderStage.COLUMN_HEADER_STAGE);

		// emit the row element
		tableOut.startElement("tr");

		// iterate over the columns and emit the header elements
		renderColumnHeader(context);

		// end the row element
		tableOut.endElement("tr");
		// Header cells change the current data object (see _renderRegularColHeaders), so the row
		// data in effect before the table is put back before the rows render.
		context.setCurrentDataObject(currentData);
	}

      // render the table content
      renderStage.setStage(RenderStage.DATA_STAGE);
      renderTableRows(context);

      tableOut = context.setDataOutputMethodUsed(false);

      // end table
      tableOut.endElement("table");
    tableOut.endElement("td");
    tableOut.endElement("tr");
    // Restores the data object that was current on entry, undoing the changes made while rendering
    // the rows.
    context.setCurrentDataObject(currentData);
  }


  /**
   * Override this to provide your own string value for 
   * the default padding to use on a full table.
   */
  protected Object getTablePadding(
    RenderingContext ctx,
    UINode           component
    )
  {
    // The default cell padding is "1".
    return IntegerUtils.getString(1);
  }

  protected void renderTableRows(
    TableRenderingContext context
    )
    throws IOException
  {
    // The column footer renders after the rows, whether or not the table is empty.
    if (context.isEmptyTable())
      _renderEmptyTable(context);
    else
      _renderTableRows(context);

    // Render the column footer
    _renderColumnFooter(context);
  }

  /**
   * Render a table that was empty.  This will render a single row, 
   * with the rowheaders and special columns present, as well as
   * one empty text cell.
   */
  private void _renderEmptyTable(
    TableRenderingContext context
    )
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    // emit the row element
    out.startElement("tr");
    
    // iterate over the columns and emit the cell elements
    int specialCol = 0;
    // The count must follow renderSpecialColumns, which adds one column for a selection and one
    // for a detail, in that order.
    if (context.getSelection() != null)
      specialCol++;
    if (context.getDetail() != null)
      specialCol++;
      
    renderEmptyTableRow(context, specialCol);

    // end the row element
    out.endElement("tr");
  }

  /**
   * Render an empty table row.  If activated, the row header will
   * be rendered, along with <i>specialCol</i> empty columns, 
   * followed by one _emptyTextTableCell, and the remainder of
   * the columns will be empty table cells.
   */
  protected final void renderEmptyTableRow(
    TableRenderingContext context,
    int                   specialCol
    )
    throws IOException
  {
    int physicalCol = 0;

    // Indicate that we are working on the 0th row
    context.setCurrentRow(0);
  
    // Render the rowheaders
    if (_rowHeaderTableCell.isRendered(context))
    {
      context.setColumnIndex(physicalCol++, -1);
      DataObject dataObject = context.getRowHeaderData(0);
      context.setCurrentDataObject(dataObject);
      
      _rowHeaderTableCell.render(context);
      
      // The row header data is cleared so it does not carry over into the cells that follow.
      context.setCurrentDataObject(null);
    }

    // Render the "specialCol" empty columns
    for (int i = 0; i < specialCol; i++)
    {
      context.setColumnIndex(physicalCol++, -1);
      _emptyTableCell.render(context);
    }

    // Render the empty text table cell
    context.setColumnIndex(physicalCol++, -1);
    _emptyTextTableCell.render(context);

    // Render empty table cells for the rest of the cells
    int actualCol = context.getActualColumnCount();
    // This fills up to the actual column count. With row headers, a selection and 5 columns:
    // column 0 is the header, 1 is empty, 2 holds the empty text, and 3 and 4 are empty. If the
    // count is already reached, nothing is added.
    while (physicalCol < actualCol)
    {
      context.setColumnIndex(physicalCol++, -1);
      _emptyTableCell.render(context);
    }

    // Indicate that we are done working on the 0th row
    context.setCurrentRow(-1);
  }

  /**
   * Render a single row, skipping hidden columns.
   */
  protected final void renderSingleRow(
    TableRenderingContext context
    )
    throws IOException
  {
    RenderStage renderStage = context.getRenderStage();
    ColumnData cd = context.getColumnData();
    int stage = renderStage.getStage();

    // Figure out the rendering case.
    boolean recalc    = false;
    boolean draw      = false;
    boolean header    = false;

    // Stage 0 only stores column data, 20 renders headers, 30 draws cells and 100 does nothing.
    // Any other stage fails the assertion.
    switch (stage)
    {
    case RenderStage.INITIAL_STAGE:
      recalc = true;
      break;

    // header stage
    case RenderStage.COLUMN_HEADER_STAGE:
      header = true;
      break;

    // content stage
    case RenderStage.DATA_STAGE:
      draw = true;
      break;

    case RenderStage.END_STAGE:
      // Nothing to do in this stage
      break;

    default:
      Assert.assertion(false, "Bad renderStage:" + stage);
    }


    // do this before we add currency 
    if (header)
    {
      renderColumnHeader(context);
      return;
    }

    // current row
    int row = context.getCurrentRow();
    int physicalCol = 0;
   
    // Render the rowheaders
    if (_rowHeaderTableCell.isRendered(context))
    {
      context.setColumnIndex(physicalCol++, -1);
      if (draw)
      {
        DataObject dataObject = context.getRowHeaderData(row);
        // The object handed back here is put back in place after the row header cell renders, so
        // the row's own data object is current again for the columns that follow.
        dataObject = context.setCurrentDataObject(dataObject);

        // set the indices for the row header
        _rowHeaderTableCell.render(context);
        context.setCurrentDataObject(dataObject);
      }
      else if (recalc)
      {
        // Calculate and store the row header width
        cd.setColumnData(context, null, null, null);
      }
    }

    // Render the "special" columns
    physicalCol = renderSpecialColumns(context, physicalCol, context);

    UINode table = context.getTable();

    // get the array of hidden indices
    int[] hiddenColumns = context.getHiddenColumns();

    // iterate over indexed children and emit the content
    int count = context.getIndexedColumnCount();
    // hiddenColumns is indexed by logical column, and any non-zero entry marks a hidden column. A
    // hidden column emits nothing and does not advance physicalCol.
    for (int i=0; i<count; i++)
    {
      // Only bother if the column is not hidden.
      if (hiddenColumns[i] != 0)
        continue;

      // render the element
      context.setColumnIndex(physicalCol, i);

      // check for a column child, render directly
      if (context.isColumnChild(i))
      {
        // A column child renders itself and may cover more than one physical column, so the
        // physical index is read back from the context afterwards rather than incremented.
        renderIndexedChild(context, table, i);
        physicalCol = context.getPhysicalColumnIndex();
        continue;
      }

      // export the cell value.
      if (draw)
      {
        _normalTableCell.render(context);
      }
      else if (recalc)
      {
        cd.setColumnData(context, null, null, null);
      }

      physicalCol++;
    }
  }

  /**
   * Render the table rows.
   *
   * Iterates through each row and calls renderSingleRow, rendering
   * the detail of each disclosed row.
   */
  private void _renderTableRows(
    TableRenderingContext context
    )
    throws IOException
  {
    // iterate over the data and emit the data
    OutputMethod out = context.getOutputMethod();

    UINode table = context.getTable();
    DataObjectList data = context.getTableData();
    UINode detail = context.getDetail();
    int count = context.getRowCount();
    RenderStage renderStage = context.getRenderStage();

    for (int i = 0; i < count; i++)
    {
      out.startElement("tr");
    
      // set the row
      context.setCurrentRow(i);

      // set the data
      DataObject dataObject = data.getItem(i);

      context.setCurrentDataObject(dataObject);

      renderSingleRow(context);

      out.endElement("tr");

      // render the detail, if necessary
      if ((detail != null) && context.isRowDisclosed(i))
      {
        // detail stage
        renderStage.setStage(45);

        // emit the row element
        out.startElement("tr");

        // emit the cell element
        out.startElement("td");
          // span all columns
          out.writeAttribute("colspan", IntegerUtils.getString(
                              context.getActualColumnCount()));

          // render the border, if used
          String inlineStyle;
          // The inline border is only applied for browsers other than Netscape.
          if (!HtmlLafRenderer.isNetscape(context))
          {
            inlineStyle = context.getInlineBorderStyle(
              true, true, true, true);
          }
          else
          {
            inlineStyle = null;
          }

          XhtmlLafRenderer.renderStyleAndClass(context, 
                                               inlineStyle, 
                                               "OraTableDetail");

          // render to the original output method
          context.setDataOutputMethodUsed(false);

          // render the child
          renderNamedChild(context, table, detail, "detail");

          // render to the data output method
          out = context.setDataOutputMethodUsed(true);
        // After the switch back, out refers to the data output method again, so this cell and row
        // are closed there, just as they were opened.
        out.endElement("td");

        out.endElement("tr");

        // back to the content stage
        renderStage.setStage(RenderStage.DATA_STAGE);
      }
    }

    // -1 means no row is current once the loop finishes. The empty-row and header paths reset it
    // the same way.
    context.setCurrentRow(-1);
  }

  private UINode _getLinksUINode()
  {
    // The links node is built on first use and then reused for every later render by this
    // renderer.
    if (_linksUINode == null)
      _linksUINode = createLinksUINode();

    return _linksUINode;
  }
  
  /**
   * (subclasses can override this; do not use directly)
   * Renders the column headers.
   */
  protected void renderColumnHeader(
      TableRenderingContext context
      )
      throws IOException
  {
    UINode table = context.getTable();
    
    boolean hasRowHeaders    = (context.getRowHeaderStamp() != null);

    OutputMethod out = context.getOutputMethod();

    int physicalCol = 0;

    // Headers render as row 0, and extra header rows move it up to the row span. It goes back to
    // -1 at the end.
    context.setCurrentRow(0);

    // - If we are rendering rowheaders, include a leading empty cell
    // - to make alignment happen properly.
    if (hasRowHeaders)
    {
      context.setColumnIndex(physicalCol++, -1);
      _emptyHeaderTableCell.render(context);
    }

    // first, render any "special" columns
    physicalCol = renderSpecialColumns(context, physicalCol, context);

    // render the regular headers
    renderRegularHeaders(context, physicalCol);

    context.setCurrentRow(-1);
  }



  /**
   * Renders the "special" columns; by default, this
   * is the selection checkbox column and the detail
   * disclosed column.
   */
  protected int renderSpecialColumns(
      RenderingContext         ctx,
      int                      physicalCol,
      TableRenderingContext    context

      )
    throws IOException
  {
    // - First, render the necessary selection header
    if (context.getSelection() != null)
    {
      // Selection comes before the detail column. Empty-table rows reserve the same slots in the
      // same order.
      context.setColumnIndex(physicalCol++, -1);
      // The selection column renders in the table's composite context, unlike the detail column
      // below.
      UINodeRenderer.renderInCompositeContext(ctx, context.getTable(), _selectColumn);
    }


    // Emit the disclosure column (if necessary).
    if (context.getDetail() != null)
    {
      context.setColumnIndex(physicalCol++, -1);
      _detailColumn.render(ctx);
    }

    return physicalCol;
  }

  /**
   * Renders regular headers.
   */
  protected final void renderRegularHeaders(
      TableRenderingContext context,
      int                   physicalCol
      )
      throws IOException
  {

    _renderRegularColHeaders(context, physicalCol, true);

    // Now, render the other rows if necessary
    int rowSpan = context.getColHeaderRowSpan();

    if (rowSpan > 1)
    {
      OutputMethod out = context.getOutputMethod();
      
      // Each extra header row closes the row the caller opened and opens a new one. The caller's
      // own end tag then closes the last one, so with a row span of 3 the rows for indices 1 and 2
      // are added.
      for (int i = 1; i < rowSpan; i++)
      {
        context.setCurrentRow(i);
        
        // start a new row
        out.endElement("tr");
        out.startElement("tr");

        // render the next row of headers
        _renderRegularColHeaders(context, physicalCol, false);
      }
    }
  }
  
  private void _renderRegularColHeaders(
    TableRenderingContext context,
    int                   physicalCol,
    boolean               renderLabels
    
    )
    throws IOException
  {
    UINode table = context.getTable();
    int count = table.getIndexedChildCount(context);

    // get the array of hidden indices
    int[] hiddenColumns = context.getHiddenColumns();
    ColumnData cd = context.getColumnData();

    // iterate over indexed children and emit the header
    for (int i=0; i<count; i++)
    {
      context.setColumnIndex(physicalCol, i);

      // Only bother if the column is not hidden.
      if (hiddenColumns[i] != 0)
        continue;

      // check for a column child, render directly
      if (context.isColumnChild(i))
      {
        // As in the body rows, a column child sets the physical index itself, so it is read back
        // instead of incremented.
        renderIndexedChild(context, table, i);
        physicalCol = context.getPhysicalColumnIndex();
        continue;
      }

      // Only the first header row renders labels. Later rows only give column children a chance to
      // render their own deeper header rows.
      if (renderLabels)
      {
        context.setCurrentDataObject(cd.getHeaderData(physicalCol));
        _normalHeaderTableCell.render(context);
      }
      
      physicalCol++;
    }
  }

  /**
   * Renders the footer for the column table.
   */
  private void _renderColumnFooter(
    TableRenderingContext context
    )
    throws IOException
  {
    UINode columnFooter = context.getColumnFooter();
    
    // if there isn't a columnFooter
    if (columnFooter == null)
      return;

    // footer stage
    context.getRenderStage().setStage(60);

    // When the footer already fills the table-footer role it writes its own cells, so it is not
    // wrapped in a spanning td.
    boolean doesNotRenderFooter = 
      XhtmlLafRenderer.structureSatisfiesRole(context, columnFooter, XhtmlLafConstants.TABLE_FOOTER_ROLE);

    OutputMethod out = context.getOutputMethod();
  
    // render the table row
    out.startElement("tr");

    // render the data output, if we aren't rendering a predefined row.
    if (!doesNotRenderFooter)
    {
      out.startElement("td");
        // span all columns
        out.writeAttribute("colspan", IntegerUtils.getString(
                          context.getActualColumnCount()));

        // now render the style
        XhtmlLafRenderer.renderStyleClassAttribute(context, "OraTableColumnFooter");
    }
    
    // render the column footer
    renderNamedChild(context, context.getTable(), columnFooter, "columnFooter");

    // end the data cell, if necessary
    if (!doesNotRenderFooter)
      out.endElement("td");

    // end the table row
    out.endElement("tr");
  }

  // Header cell implementation
  private final TableCell _emptyHeaderTableCell;
  // Row header cell implementation
  private final TableCell _rowHeaderTableCell;
  // Normal header cell implementation
  private final TableCell _normalHeaderTableCell;
  // Empty cell implementation
  private final TableCell _emptyTableCell;
  // Empty text cell implementation
  private final TableCell _emptyTextTableCell;
  // Normal cell implementation
  private final TableCell _normalTableCell;

  // Selection column implementation
  private final UINode _selectColumn;
  // Detail column implementation
  private final UINode _detailColumn;
  

  // KEYS added for BLAF
  private static final String _SHOW_ALL_DETAILS_TEXT_KEY = "TABLE_SHOW_ALL_DETAILS_TEXT";
  private static final String _HIDE_ALL_DETAILS_TEXT_KEY = "TABLE_HIDE_ALL_DETAILS_TEXT";
  private static final String _SELECT_ALL_TEXT_KEY = "TABLE_SELECT_ALL_TEXT";
  private static final String _SELECT_NONE_TEXT_KEY = "TABLE_SELECT_NONE_TEXT";

  // Divider text
  public static final TextNode LINKS_DIVIDER_TEXT = new TextNode(" | ");

  // Links UINode
  private UINode _linksUINode = null;

  // We add a small fixed size space (this number is measured in
  // pixels) when there are no links, filter area or navigation.
  private static final String _NO_NAV_FILTER_GAP = "5";
  
  // Select All / Select None links JavaScript
  private static final String _SELECT_ALL_START  = "javascript:tableSelectAll('";
  private static final String _SELECT_NONE_START = "javascript:tableSelectNone('";
  private static final String _SELECT_END        = "')";
}
