package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.FormValueRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.partial.PartialPageRendererUtils;

// ---------------------------------------------------------------------
/**
 * Sortable styledText within a table header.
 */
// ---------------------------------------------------------------------
public class SortableStyledTextRenderer 
           extends oracle.cabo.ui.laf.xhtml.SortableStyledTextRenderer
{
    /**
     * Writes the sort-submit script and registers the hidden form values only when the table is
     * form-submitted. With no table context, no table, or no form, nothing is written.
     */
    protected void renderScripts(
      RenderingContext context, 
      UINode           node
      ) throws IOException
    {
      // an explicit destination needs no sort scripts
      Object destination = node.getAttributeValue(context, 
                                                  UIConstants.DESTINATION_ATTR);
      // An explicit destination also makes __getOnClick return null, so nothing would ever call
      // _tableSortSubmit.
      if (destination != null)
        return;

      // grab the form name from the table, since we will depend
      // on it being active in order to do a form submit (not
      // a very sound assumption!)
      TableRenderingContext tContext = 
               TableRenderingContext.getTableRenderingContext(context);
      if (tContext != null)
      {
        UINode table = tContext.getTable();
        if (table != null)
        {
          // Null whenever the table is not form-submitted; the sort then travels in URL parameters
          // built by _getDestination instead.
          String formName = _getFormName(tContext);
          if (formName != null)
          {
            // Passed on so the partialTargets and partial hidden fields are registered only when
            // there are partial targets.
            String partialTarget = _getPartialTarget(tContext, table); 
            _renderHiddenFields(context, formName, partialTarget);
          }
        }
      }
    }

    @Override
    protected Object getDestination(
      RenderingContext context, 
      UINode           node)
    {
      // A null table means the table is taken from the current TableRenderingContext.
      return __getDestination(context, node, null);
    }

    @Override
    protected Object getOnClick(
      RenderingContext context,
      UINode           node)
    {
      // Only anchors get a handler, so an empty table or a missing or "no" sortable value yields
      // no onclick.
      return isAnchor(context, node)? __getOnClick(context, node, null, false) : null;
    }

    @Override
    protected boolean isAnchor(
      RenderingContext context, 
      UINode           node)
    {
      // Outside a table there is no empty-table check; the sortable attribute alone decides.
      TableRenderingContext tContext = 
        TableRenderingContext.getTableRenderingContext(context);
      if (tContext != null)
      {
        // no table sorting anchor if the table is empty.
        if (tContext.isEmptyTable())
          return false;
      }

      Object sortAttr = node.getAttributeValue(context, 
                                               UIConstants.SORTABLE_ATTR);

      // Any value other than "no" counts, including "yes", "ascending" and "descending".
      return (sortAttr != null) && !("no".equals(sortAttr));
    }

    protected Object getInheritedStyleClass(
      RenderingContext context, 
      UINode           node)
    {
      Object styleClass = getStyleClass(context, node);

      // The sortableHeader style applies only when no explicit style class is set.
      if ((styleClass == null) && 
          BaseLafRenderer.isEqualMarlinName(node, "sortableHeader"))
      {
        return SortableHeaderRenderer.__getStyleName(context, node);
      }

      return styleClass;
    }


//
// Utility methods
//

    private static String _getCurrentHeaderColumnIndex(
      TableRenderingContext tContext)
    {
      // Used as the sort value when no value attribute is given, for example logical column 2
      // gives "2".
      return IntegerUtils.getString(tContext.getLogicalColumnIndex());
    }
 
    /**
     * Lets callers name the table explicitly; null falls back to the context's table.
     */
    static public Object getDestination(
      RenderingContext context, 
      UINode           node,
      UINode           table)
    {
      return __getDestination(context, node, table);
    }

    /** Gives the destination URL appropriate to the specified node inside the current table
        rendering context. Code path is applicable in non-forms-submitted scenarios where 
        partial refresh is not relevant. Otherwise, the returned destination is simply "#". */
    static Object __getDestination(
      RenderingContext context, 
      UINode           node,
      UINode           table)
    {
      Object dest = node.getAttributeValue(context, 
                                           UIConstants.DESTINATION_ATTR);

      // Returns null when there is no destination attribute, no table context or no table.
      if (dest == null)
      {
        // go to the table rendering context
        TableRenderingContext tContext = 
          TableRenderingContext.getTableRenderingContext(context);
        if (tContext != null)
        {
          // render the anchor for the sort only if we are in a table
          if (table == null)
            table = tContext.getTable();

          if (table != null)
          {
            // With a form or a partial target the onclick handler carries the sort, so the href is
            // only a placeholder.
            if ((_getFormName(tContext) != null) ||
                _getPartialTarget(tContext, table) != null)
            {
              // if we've got a form, then we don't use URL-style
              // stuff.  Just do this dumb, default, empty bogus link.
              dest = "#";
            }
            else
            {
              // note: the destination string generated here includes
              // hidden source/value/state parameters
              dest = _getDestination(context, tContext, node, null);
            }
          }
        }
      }

      return dest;
    }

    static public Object getOnClick(
      RenderingContext context, 
      UINode           node,
      UINode           table,
      boolean          ignoreClientCheck)
    {
      return __getOnClick(context, node, table, ignoreClientCheck);
    }

    /** Gives the JavaScript onclick handler needed to make the anchor for the specified
        node work inside the current table rendering context. */
    static Object __getOnClick(
      RenderingContext context, 
      UINode           node,
      UINode           table,
      boolean          ignoreClientCheck)
    {
      // If we have a destination bail.  The JavaScript
      // is the destination.
      Object dest = node.getAttributeValue(context, 
                                           UIConstants.DESTINATION_ATTR);

      if (dest != null)
        return null;

      // for agent applications 2 and 3 the onclick handler simply
      // returns false, which stops the hyperlink from firing
      if (!ignoreClientCheck)
      {
        // Passing ignoreClientCheck as true skips this agent check and builds the full handler.
        int app = context.getAgent().getAgentApplication();
        if (app == Agent.APPLICATION_IEXPLORER || app == Agent.APPLICATION_MOZILLA)
        {
          return "return false;";
        }
      }

      // go to the table rendering context
      TableRenderingContext tContext = 
        TableRenderingContext.getTableRenderingContext(context);
      if (tContext == null)
        return null;

      // if there is currently no table then get it from the rendering context
      if (table == null)
        table = tContext.getTable();

      // render the anchor for a sort only when we are in a table
      if (table == null)
        return null;

      String partialTarget = _getPartialTarget(tContext, table); 
      String formName = _getFormName(tContext);

      // Without a form, a partial target fires a partial change to the sort URL. Without either,
      // there is no handler and the href from __getDestination does the sort.
      if (formName == null)
      {
        // we do a fire-partial-change in place of a submit
        if (partialTarget != null)
        {
          dest = _getDestination(context, tContext, node, partialTarget);
          return XhtmlLafUtils.getFirePartialChangeHandler(dest);
        }
        return null;
      }
  
      // Must be non-null, because its length is added to the buffer capacity below.
      String table_name = tContext.getTableName();
  
      // render the customValue, if any, otherwise use 
      // the current header column
      Object valueAttr = node.getAttributeValue(context, 
                                                UIConstants.VALUE_ATTR);
      // The value attribute wins; otherwise the current logical column index is sent.
      String value = (valueAttr != null)?valueAttr.toString():
                                         _getCurrentHeaderColumnIndex(tContext);
      
      // Sortable behavior is strictly delimited to toggle
      // *between* literal attribute values "ascending" and "descending";
      // so, write out a non-empty sort state only when values appear to be
      // set to something we expect
      Object stateAttr = node.getAttributeValue(context, UIConstants.SORTABLE_ATTR);
      String valueStr = stateAttr != null? stateAttr.toString() : null;

      // For example, sortable="yes" gives "", while "ascending" passes through unchanged.
      String stateStr = ("ascending".equals(valueStr) || 
                         "descending".equals(valueStr)) ? valueStr : "";

      if (formName != null)
      {
        // just put together a kick-ass blurb
        int cap = 0;
        // Only a capacity hint; StringBuffer grows if the text turns out longer.
        cap += formName.length();
        cap += _FORM_DESTINATION_START.length();
        cap += 33; // room for the fixed separators and trailer
        cap += table_name.length();
        cap += stateStr.length();
        cap += value.length();
        if (partialTarget != null)
          cap += partialTarget.length()+2; // +2 for quotes

        StringBuffer buffer = new StringBuffer(cap);
  
        // "_tableSortSubmit(formName, validate, tableName, value, state, partialTarget)"
        // the validate flag will be 0 if we've got noValidate, and
        // 1 otherwise
        buffer.append(_FORM_DESTINATION_START);
        // Form "f", validated, table "t", column 2, ascending, no partial target gives
        // _tableSortSubmit('f',1,'t','2','ascending',null);return false
        buffer.append(formName);
        buffer.append("',");
        buffer.append(tContext.isUnvalidated() ? '0' : '1');
        buffer.append(",'");
        buffer.append(table_name);
        buffer.append("','");
        buffer.append(value);
        buffer.append("','");
        buffer.append(stateStr);
        buffer.append("',");

        if (partialTarget == null)
        {
           // In the script, null compares loosely equal to undefined, so it selects submitForm
           // rather than _submitPartialChange.
           buffer.append("null");
        } else {
           // add in the partial target list as another argument to be encoded
           buffer.append("'");
           buffer.append(partialTarget);
           buffer.append("'");
        }

        // Returning false keeps the browser from following the "#" href.
        buffer.append(");return false");
  
        dest = buffer.toString();
      }
       
      return dest;
    }


    /**
      Builds the destination URL for a sort: the table's destination with
      the event, source, value, state and partialTargets parameters
      appended.
    */
    private static String _getDestination(
      RenderingContext context,
      TableRenderingContext tContext, 
      UINode node,
      String partialTargetTokenList)
    {
      // set up properties needed for the destination
      String tableName      = tContext.getTableName();
      Object tableAttr      = node.getAttributeValue(context, 
                                                     UIConstants.SORTABLE_ATTR);
      // Unlike the onclick path, an unexpected value becomes null here, not "".
      String stateString    = ("ascending".equals(tableAttr) ||
                               "descending".equals(tableAttr))? 
                               tableAttr.toString() : null;
  
      // if the value attribute was not specified, then render the current
      // column, otherwise we render what was specified
      Object valueAttr      = node.getAttributeValue(context, 
                                                     UIConstants.VALUE_ATTR);
      String value          = (valueAttr != null) ? valueAttr.toString() : 
                                                    _getCurrentHeaderColumnIndex(tContext);
      // destination
      String destination = tContext.getDestination();
      // With no table destination, the arguments are appended to an empty base.
      if (destination == null)
        destination = "";
  
      //add the source param name
      Encoding enc = new Encoding(context);
      // Encoded names keep the URL parameters consistent with the names used in the hidden fields
      // and the submit script.
      String eventName      = enc.eventKey;
      String sourceName     = enc.sourceKey;
      String valueName      = enc.valueKey;
      String stateName      = enc.stateKey;
 
      // wrap array up to be added
      String[] parameters = 
      {
         eventName, "sort",
         sourceName, tableName,
         valueName,  value,
         stateName,  stateString,
         enc.partialTargetsKey, partialTargetTokenList
      };

      // append arguments
      // The parameter array is read as name/value pairs, so its entries must stay paired in that
      // order.
      return BaseLafRenderer.appendURLArguments(destination,
                                                parameters);

    }

    // Renders the sort submit script once and registers the
    // form values the sort submit needs
    private static void _renderHiddenFields(
      RenderingContext context, 
      String formName, 
      String partialTargetTokenList) 
      throws IOException 
    {     
      // Encoded names must match those built into the script and the URLs, or the submitted values
      // would not line up.
      Encoding enc = new Encoding(context);

      // Optimization - dump out the Javascript at most once.
      if ((formName != null) &&
        (context.getProperty("http://xmlns.oracle.com/uix/ui",
                           _TABLE_SORT_SUBMIT_JAVASCRIPT_RENDERED) == null))
      {
        // The property flag is set only after the script is written, so each later sortable header
        // in the same render skips it.
        OutputMethod om = context.getOutputMethod();
        om.startElement("script");
        XhtmlLafRenderer.renderScriptDeferAttribute(context);
        om.writeRawText(_sGetTableSortSubmitScript(enc));
        om.endElement("script");
        
        context.setProperty("http://xmlns.oracle.com/uix/ui", 
                          _TABLE_SORT_SUBMIT_JAVASCRIPT_RENDERED, Boolean.TRUE);
      }
  
      // Registered on every call, even when the script was already written.
      FormValueRenderer.addNeededValue(
             context, formName, enc.eventKey, enc.sourceKey, enc.valueKey, enc.stateKey);

      // if there is a partial target ask the form for the correct hidden fields
      if (partialTargetTokenList != null)
        FormValueRenderer.addNeededValue(
             context, formName, enc.partialTargetsKey, enc.partialKey, null, null);

    }

    /**
     * Gets the form name for the currently rendering element.
     */
    private static String _getFormName(
      TableRenderingContext tContext
      ) 
    {
      // Returns null for a table that is not form-submitted, even if a form encloses it.
      if (tContext.isFormSubmitted())
      {
        // we have a form, we need to be able to get the form name so
        // that we can attach to the submit
        return BaseLafRenderer.getParentFormName(tContext);
      } 
      return null; 
    }

    private static String _sGetTableSortSubmitScript(
      Encoding encoding
      )
    {
      // Only a capacity hint; StringBuffer grows past it if needed.
      int capacity = _TABLE_SORT_SUBMIT_SCRIPT_LENGTH +
                     encoding.eventKey.length() +
                     encoding.sourceKey.length()  +
                     encoding.valueKey.length()   +
                     encoding.stateKey.length()   +
                     encoding.partialTargetsKey.length();
      StringBuffer strBuff = new StringBuffer(capacity);
      // Six fragments interleave with five keys in this order. The fragments array must stay one
      // longer than the key list and in the same order.
      strBuff.append(_TABLE_SORT_SUBMIT_SCRIPT[0]);
      strBuff.append(encoding.eventKey);

      strBuff.append(_TABLE_SORT_SUBMIT_SCRIPT[1]);
      strBuff.append(encoding.sourceKey); 

      strBuff.append(_TABLE_SORT_SUBMIT_SCRIPT[2]);
      strBuff.append(encoding.valueKey);

      strBuff.append(_TABLE_SORT_SUBMIT_SCRIPT[3]);
      strBuff.append(encoding.stateKey);

      strBuff.append(_TABLE_SORT_SUBMIT_SCRIPT[4]);
      strBuff.append(encoding.partialTargetsKey);

      strBuff.append(_TABLE_SORT_SUBMIT_SCRIPT[5]);
      
      return strBuff.toString();

    }

    /**
     * Holds the encoded names of the six request parameters, computed once per use so every
     * consumer gets the same names.
     */
    private static final class Encoding
    {
      public Encoding(RenderingContext context)
      {
         URLEncoder encoder = context.getURLEncoder();

         eventKey = encoder.encodeParameter("event");
         sourceKey = encoder.encodeParameter("source");
         valueKey = encoder.encodeParameter("value");
         stateKey = encoder.encodeParameter("state"); 

         partialTargetsKey = encoder.encodeParameter("partialTargets");
         partialKey = encoder.encodeParameter("partial");
      }

      public final String eventKey;
      public final String sourceKey;
      public final String valueKey;
      public final String stateKey;
      public final String partialTargetsKey;
      public final String partialKey;
    }

    private static String _getPartialTarget(
      TableRenderingContext tContext, 
      UINode table)
    {
       // A null result means there are no partial targets, and callers then fall back to a full
       // submit or a plain URL.
       String[] list = tContext.getPartialTargets();
      
       return PartialPageRendererUtils.encodePartialTargets(list);
    }


    /**
     * If the encoder returns names unchanged, the script body becomes
     * submitFunc(formName,validate,{event:'sort',source:table,value:val,state:stat,partialTargets:ptgt
     * }).
     */
    private static final String[] _TABLE_SORT_SUBMIT_SCRIPT = 
    {
      "function _tableSortSubmit(formName,validate,table,val,stat,ptgt) {"+
      "var submitFunc = (ptgt == (void 0)) ? submitForm : _submitPartialChange;"+
      "submitFunc(formName,validate,{",
      // eventKey
      ":'sort',",
      // sourceKey
      ":table,",
      // valueKey
      ":val,",
      // stateKey
      ":stat,",
      // partial targets key
      ":ptgt }"+
      ");}"
    };
    /**
     * Opens the form-name string literal, which "'," closes right after the form name.
     */
    private static final String _FORM_DESTINATION_START = "_tableSortSubmit('";
    /**
     * Computed once at class load from the fixed fragments only.
     */
    private static final int _TABLE_SORT_SUBMIT_SCRIPT_LENGTH =
      BaseLafUtils.getLength(_TABLE_SORT_SUBMIT_SCRIPT);

    /**
     * Flag to indicate if the basic methods have been rendered yet.
     */
    private static final String _TABLE_SORT_SUBMIT_JAVASCRIPT_RENDERED = 
                                             "_TABLE_SORT_SUBMIT_JAVASCRIPT_RENDERED";

}
