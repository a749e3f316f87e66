/*
 * Renders a table's total row as header cells: one leading cell spanning the columns that have no
 * child, then one cell per visible indexed child. The leading cell holds an optional shared
 * "total" button, a spacer and translated total text. The button is a single static node whose
 * text, access key, destination and onclick come from rendering-context properties; _renderButton
 * sets these just before rendering it and clears them right after. When the table has a submitted
 * form name, the button calls a _totalSubmit JavaScript function, written once per context, and
 * the event and source fields are registered with the form. Otherwise the button links to the
 * table destination with event, source and partial-target URL arguments, and uses a partial-change
 * handler when partial targets exist.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.bali.share.nls.StringUtils;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseUINode;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RoledRenderer;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.browser.table.CellUtils;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.FormValueRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.xhtml.table.ColumnData;
import oracle.cabo.ui.partial.PartialPageRendererUtils;

public class
  TotalRowRenderer extends BlafRenderer
  implements RoledRenderer
{
  /**
   * Returns the total row role.
   */
  public NodeRole getNodeRole(RenderingContext context, UINode node)
  {
    // Every total row reports TOTAL_ROW_ROLE, so it acts as both a table footer and a structural
    // node.
    return (TOTAL_ROW_ROLE);
  }

  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    TableRenderingContext tableContext =
      TableRenderingContext.getTableRenderingContext(context);

    tableContext.getRenderStage().setStage(70);
    int addColAdj = 0;
    // An enclosing "addTableRow" takes up one column
    if (BaseLafUtils.getRenderedAncestorByName(context, node,
                     "http://xmlns.oracle.com/uix/ui", "addTableRow") != null)
    {
      // An enclosing addTableRow uses one column at the left. That column is left out of the span,
      // and the child cells are shifted past it.
      addColAdj = 1;
    }

    _renderTotalRowContent(context,
                           tableContext,
                           node,
                           addColAdj,
                           this);
  }

  protected String getElementName(
      RenderingContext context,
      UINode           node)
  {
    return null;
  }

  private static void _renderTotalRowContent(
    RenderingContext   context,
    TableRenderingContext tableContext,
    UINode             node,
    int                addColAdj,
    TotalRowRenderer   renderer
    ) throws IOException
  {
    OutputMethod method = context.getOutputMethod();

    // Render the button cell, spanning the columns without children
    int count = renderer.getVisibleIndexedChildCount(context, node);
    // The leading cell covers the columns not used by children or the addTableRow column. For
    // example, with 6 actual columns, an addTableRow ancestor and 2 children: spanCol = 6 - 1 - 2
    // = 3, so the span covers columns 1 to 3 and the children go in columns 4 and 5.
    int spanCol = tableContext.getActualColumnCount() -
                  addColAdj - count;

    method.startElement("th");
    renderer.renderID(context, node);
    XhtmlLafRenderer.renderStyleClassAttribute(context,"OraTableTotal");
    CellUtils.renderSpan(context, false, spanCol);

    // Only render the button for a non-empty table.
    if (!tableContext.isEmptyTable())
    {
      // The style attributes pushed here apply only while the button renders; the pop must match
      // this push.
      BaseLafUtils.pushStyleAttrs(context,
                                  "OraTableTotal",
                                  null);
      // Render the shared button (configuring the Node).
      _renderButton(context, tableContext, node);
      BaseLafUtils.popStyleAttrs(context);

    }
    renderer.renderSpacer(context, 10, 1);
    method.startElement("span");
    method.writeText(
      BaseLafRenderer.getTranslatedValue(
        context, "TABLE_TOTAL_ROW_TEXT"));
    method.endElement("span");
    method.endElement("th");

    // Starting at -1 makes the first getNextRenderedChildIndex call return the first rendered
    // child.
    int childIndex = -1;

    for(int i = 0, cellCol = addColAdj + spanCol;
        i < count;
        i++, cellCol++)
    {
      method.startElement("th");
      renderer.renderSubID(context, node);
      // The left grid border is written as an inline style for non-Netscape agents only, and only
      // when the table reports a grid at this column.
      if (!HtmlLafRenderer.isNetscape(context))
      {
        if (tableContext.hasGrid(cellCol, true))
        {
          method.writeAttribute("style",
                                new StringBuffer().append(
                                  "border-left: 1px solid ").append(
                                  tableContext.getHeaderGridColor()).toString());
        }
      }

      // The current column is set before selectFormat, which receives only tableContext, so the
      // chosen style follows this cell's column.
      tableContext.setColumnIndex(cellCol, -1);

      String styleName =
          ColumnData.selectFormat(tableContext,
                                  "OraTableTotalText",
                                  "OraTableTotalNumber",
                                  "OraTableTotalText");


      XhtmlLafRenderer.renderStyleClassAttribute(context, styleName);

      BaseLafUtils.pushStyleAttrs(context, styleName, null);

      // Render the child
      childIndex = renderer.getNextRenderedChildIndex(context,
                                                                  node,
                                                                  childIndex);
      // The loop pairs the nth rendered child with the nth child column. The cell count comes from
      // getVisibleIndexedChildCount, so it must match the number of children that actually render.
      renderer.renderIndexedChild(context, node, childIndex);

      BaseLafUtils.popStyleAttrs(context);

      method.endElement("th");
    }
  }


  /**
   * Render the shared "Total" row button.
   */
  private static void _renderButton(
    RenderingContext context,
    TableRenderingContext tableContext,
    UINode             node
    ) throws IOException
  {
    // Never render the button in read-only mode.
    Object readOnly = node.getAttributeValue(context, UIConstants.READ_ONLY_ATTR);
    // Only a value equal to Boolean.TRUE suppresses the button; null or any other value still
    // renders it.
    if (Boolean.TRUE.equals(readOnly))
    {
      return;
    }

    UINode table = tableContext.getTable();
    Object text = node.getAttributeValue(context, UIConstants.TEXT_ATTR);
    // The access key attribute is cast directly, so any value set on it must be a Character.
    Character key = (Character)node.getAttributeValue(context, UIConstants.ACCESS_KEY_ATTR);

    // With no explicit text, the translated string supplies the text. If it has a mnemonic, the
    // character after the marker becomes the access key, replacing any explicit key, and the
    // marker is stripped from the displayed text.
    if (text == null)
    {
      // Translate access key, and button text
      String buttonText = BaseLafRenderer.getTranslatedString(context,
                                                      "TABLE_TOTAL_ROW_BUTTON_TEXT");
      int akIndex = StringUtils.getMnemonicIndex(buttonText);
      if (akIndex != -1)
        key = new Character(buttonText.charAt(akIndex + 1));

      text = StringUtils.stripMnemonic(buttonText);
    }

    // TotalButtonNode reads these properties while it renders.
    context.setProperty("http://xmlns.oracle.com/uix/ui", _BUTTON_TEXT_KEY, text);
    context.setProperty("http://xmlns.oracle.com/uix/ui", _BUTTON_ACCESS_KEY, key);

    Object destination = node.getAttributeValue(context, UIConstants.DESTINATION_ATTR);
    String onClickScript = null;

    // An explicit destination is used as-is with no onclick script. A missing table also leaves
    // the destination null.
    if (destination == null && table != null)
    {
      String tableName = tableContext.getTableName();
      String formName = tableContext.getSubmittedFormName();
      URLEncoder urlEncoder = context.getURLEncoder();
      String eventParam = urlEncoder.encodeParameter("event");
      String sourceParam = urlEncoder.encodeParameter("source");
      String partialTargetsParam =
        urlEncoder.encodeParameter("partialTargets");
      String partialParam =
        urlEncoder.encodeParameter("partial");
      // The result may be null when the table has no partial targets; that choice switches between
      // full and partial submission below.
      String partialValue = _getPartialTarget(tableContext, table);

      if (formName == null)
      {
        String[] extraParams;

        String dest = tableContext.getDestination();
        if (dest == null)
          dest = "";

        // Name/value pairs are appended to the destination: event=update, source=table name, and
        // the partial targets.
        extraParams = new String[] {
                        eventParam,
                        "update",
                        sourceParam,
                        tableName,
                        partialTargetsParam,
                        partialValue
                        };
        destination =
          BaseLafRenderer.appendURLArguments(dest, extraParams);

        if (partialValue != null)
        {
          // With partial targets, the URL moves into a partial-change onclick handler, and the
          // link itself points to "#".
          onClickScript =
            XhtmlLafUtils.getFirePartialChangeHandler(destination.toString());
          destination = "#";
        }
      }
      else
      {
        // Render the hidden fields
        _renderHiddenFields(context,
                            formName, eventParam, sourceParam,
                            partialTargetsParam,
                            partialParam, partialValue);
        onClickScript = _getFormDestinationSubmit(
                            formName,
                            tableName,
                            tableContext.isUnvalidated(),
                            partialValue);
        destination = "#";
      }
    }

    // Properties are cleared after rendering, so a later button render cannot pick up stale text,
    // key, destination or script.
    context.setProperty("http://xmlns.oracle.com/uix/ui", _BUTTON_DESTINATION_KEY, destination);
    context.setProperty("http://xmlns.oracle.com/uix/ui", _BUTTON_ON_CLICK_KEY, onClickScript);

    // Render the "total" button.
    _getSharedButtonNode().render(context);

    // Reset the properties
    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        _BUTTON_TEXT_KEY,
                        null);
    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        _BUTTON_ACCESS_KEY,
                        null);
    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        _BUTTON_DESTINATION_KEY,
                        null);
    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        _BUTTON_ON_CLICK_KEY,
                        null);
  }

  private static String _getFormDestinationSubmit(
    String formName,
    String tableName,
    boolean unvalidated,
    String  partialValue)
  {
      // Build the onclick script that submits the form

      int length = _FORM_DESTINATION_START.length() +
                   formName.length() + 11 +
                   tableName.length();
      if (partialValue != null)
        length += partialValue.length();
      StringBuffer script = new StringBuffer(length);

      // Build up the script
      script.append(_FORM_DESTINATION_START);
      script.append(formName);
      script.append("','");
      script.append(tableName);
      script.append("',");
      // The third argument is the validate flag, the inverse of unvalidated. For example, form
      // "f", table "t", validated, no partial gives: return _totalSubmit('f','t',1,null).
      script.append(unvalidated ? '0' : '1');
      script.append(",");
      if (partialValue == null)
        script.append("null");
      else
      {
        script.append("'");
        script.append(partialValue);
        script.append("'");
      }
      script.append(")"); 
      
      return (script.toString());
  }

  private static void _renderHiddenFields(
      RenderingContext context,
      String formName,
      String eventParam,
      String sourceParam,
      String partialTargetsParam,
      String partialParam,
      String partialParamValue) throws IOException
  {
    // A context property acts as a flag, so the _totalSubmit function is written only once per
    // rendering context, however many total rows share it.
    if (formName != null &&
        context.getProperty("http://xmlns.oracle.com/uix/ui", _TOTAL_SUBMIT_JAVASCRIPT_RENDERED)== null)
    {
      OutputMethod method = context.getOutputMethod();
      // Go ahead and render out the JavaScript
      method.startElement("script");
      XhtmlLafRenderer.renderScriptDeferAttribute(context);
      method.writeRawText(_getTotalSubmitScript(eventParam, sourceParam, partialTargetsParam));
      method.endElement("script");
      context.setProperty("http://xmlns.oracle.com/uix/ui", _TOTAL_SUBMIT_JAVASCRIPT_RENDERED, Boolean.TRUE);
    }

    // The partial fields are only needed for a partial target
    String partialTargetsField = null;
    String partialField = null;
    // The partial target field names are passed only when partial targets exist; otherwise null is
    // passed for both.
    if (partialParamValue != null)
    {
      partialTargetsField = partialTargetsParam;
      partialField = partialParam;
    }
    FormValueRenderer.addNeededValue(context, formName,
                                     eventParam, sourceParam,
                                     partialTargetsField, partialField);
  }



  
  /**
   * Returns the shared button Node.
   */
  private static UINode _getSharedButtonNode()
  {
    // The button node is created lazily and then reused for every total row, because all of its
    // varying attributes come from context properties.
    if (_sButtonNode == null)
    {
      _sButtonNode = new TotalButtonNode();
    }

    return (_sButtonNode);
  }

  private static String _getTotalSubmitScript(String eventParam,
                                              String sourceParam,
                                              String partialTargetsParam)
  {
    // The capacity is the fixed script text plus the three encoded parameter names that are
    // spliced between the fragments.
    int length = _TOTAL_SUBMIT_SCRIPT_LENGTH +
                 eventParam.length() +
                 sourceParam.length() +
                 partialTargetsParam.length();
      StringBuffer script = new StringBuffer(length);
      
      // Build up the script
      script.append(_TOTAL_SUBMIT_SCRIPT[0]);
      script.append(eventParam);
      script.append(_TOTAL_SUBMIT_SCRIPT[1]);
      script.append(sourceParam);
      script.append(_TOTAL_SUBMIT_SCRIPT[2]);
      script.append(partialTargetsParam);
      script.append(_TOTAL_SUBMIT_SCRIPT[3]);
      
      return (script.toString());
  }

  private static String _getPartialTarget(TableRenderingContext tableContext,
                                          UINode table)
  {
    return
      PartialPageRendererUtils.encodePartialTargets(tableContext.getPartialTargets());
  }

  public static final NodeRole TOTAL_ROW_ROLE =
    new NodeRole("totalRow", 
                 new NodeRole[]
                   {XhtmlLafConstants.TABLE_FOOTER_ROLE,
                    UIConstants.STRUCTURAL_ROLE});

  /**
   * Fake node that represents a shared button.
   */


  static class TotalButtonNode extends BaseUINode
  {
    /**
     * The node presents itself as a button in the UIX ui namespace, so it renders through the
     * button renderer.
     */
    TotalButtonNode()
    {
      super("http://xmlns.oracle.com/uix/ui", "button");
    }

    /**
     * Text, access key, destination and onclick are read from the properties set by _renderButton;
     * every other attribute comes from the base node.
     */
    protected Object getAttributeValueImpl(
      RenderingContext context, AttributeKey attrKey
      , boolean localOnly)
    {
      if (UIConstants.TEXT_ATTR == attrKey)
      {
        return (context.getProperty("http://xmlns.oracle.com/uix/ui", _BUTTON_TEXT_KEY));
      }
      else if (UIConstants.ACCESS_KEY_ATTR == attrKey)
      {
        return (context.getProperty("http://xmlns.oracle.com/uix/ui", _BUTTON_ACCESS_KEY));
      }
      else if (UIConstants.DESTINATION_ATTR == attrKey)
      {
        return (context.getProperty("http://xmlns.oracle.com/uix/ui", _BUTTON_DESTINATION_KEY));
      }
      else if (UIConstants.ON_CLICK_ATTR == attrKey)
      {
        return (context.getProperty("http://xmlns.oracle.com/uix/ui", _BUTTON_ON_CLICK_KEY));
      }
      else
        return (super.getAttributeValueImpl(context, attrKey, localOnly));
    }

  }


  // Node for the shared button
  private static TotalButtonNode _sButtonNode;

  // Property Keys for button attributes
  private static final String _BUTTON_TEXT_KEY =
    "TextTotalRowButton";
  private static final String _BUTTON_ACCESS_KEY =
    "AccessKeyTotalRowButton";
  private static final String _BUTTON_DESTINATION_KEY =
    "DestinationTotalRowButton";
  private static final String _BUTTON_ON_CLICK_KEY =
    "OnClickTotalRowButton";


//********* Constants for rendering JavaScript code

  private static final String _FORM_DESTINATION_START =
    "return _totalSubmit('";

  /**
   * There are four fixed fragments; _getTotalSubmitScript places the event, source and
   * partial-targets names between them in that order.
   */
  private static final String[] _TOTAL_SUBMIT_SCRIPT =
    {
      "function _totalSubmit(formName,table,validate,ptgt) "+
        "{var submitFunc = (ptgt == (void 0)) ? submitForm : _submitPartialChange;"+
        "submitFunc(formName,validate,{",
      ":'update',",
      ":table,",
      ":ptgt });return false;}"
    };

  // The length of the fixed parts of the script
  private static final int _TOTAL_SUBMIT_SCRIPT_LENGTH =
    BaseLafUtils.getLength(_TOTAL_SUBMIT_SCRIPT);

  // A property key representing whether the "_totalSubmit" function has
  // been rendered out yet.
  private static final String _TOTAL_SUBMIT_JAVASCRIPT_RENDERED =
    "_TOTAL_SUBMIT_JAVASCRIPT_RENDERED";

}
