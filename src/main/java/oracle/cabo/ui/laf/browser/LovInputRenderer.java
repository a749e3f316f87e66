/*
 * Renders an LOV text field and its icon so that both call the browser LOV JavaScript. The field's
 * onchange runs a validation call (_LovInputVTF), and the icon's onclick runs either that call or
 * an open-window call (_LovInputOLW). Both handlers are VTScriptBV bound values: at render time
 * they read the root node's attributes into per-call fields through _getArgStrings and turn them
 * into script text, with _getParams building the object of named arguments. prerender registers
 * the script libraries and writes the _lovClose helper once. On a partial rendering pass it may
 * also emit the open-window call directly. Whether partial targets exist decides whether any
 * validation call is produced.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.browser.jsLibs.ConfigurationScriptlet;
import oracle.cabo.ui.laf.xhtml.ChainJavaScriptBoundValue;
import oracle.cabo.ui.laf.xhtml.FormValueRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.partial.PartialPageRendererUtils;

/**
 * Renderer for LOV input fields, adding the calls to the
 * browser LOV JavaScript functions.
 */
public class LovInputRenderer
  extends LovFieldRenderer
  implements UIConstants
{
  /**
   * Takes the inherited icon and points its link at "#", so the click handler drives the LOV
   * rather than the link target; the handler is a VTScriptBV in icon mode (isChange false).
   */
  protected MutableUINode createIconUINode()
  {
    MutableUINode node = super.createIconUINode();
    node.setAttributeValue(DESTINATION_ATTR, "#");
    // Clicking the icon validates the field or opens the LOV window
    node.setAttributeValue(ON_CLICK_ATTR, new VTScriptBV(false));
    return node;
  }


  /**
   * Registers the LovInput library and configuration scriptlet on every render. Only when
   * scripting is supported does it write the close helper and ask the enclosing form to carry the
   * event, source, partialTargets and partial values the LOV scripts submit.
   */
  protected void prerender(RenderingContext rc, UINode node)
    throws IOException
  {
    // Add the LOV library
    XhtmlLafUtils.addLib(rc, "LovInput");

    // Add the configuration scriptlet
    XhtmlLafUtils.addLib(rc, ConfigurationScriptlet.sharedInstance().getScriptletKey());

    // If "onLovSelect" is bound, and it's not null, force a TableProxy.
    BoundValue onLovSelect =
      RootAttributeBoundValue.getBoundValue(ON_LOV_SELECT_ATTR);
    // The attribute must be bound and evaluate to non-null; a binding that yields null adds no
    // TableProxy library.
    if ((onLovSelect != null) && (onLovSelect.getValue(rc) != null))
    {
      XhtmlLafUtils.addLib(rc, "TableProxy()");
    }

    // Only output the script if we can assume scripting support.
    if (supportsScripting(rc))
    {
      // _OP_SCRIPT is an identity key, so renderScriptOnce writes _lovClose a single time however
      // many LOV fields render.
      XhtmlLafRenderer.renderScriptOnce(rc, _CLOSE_TEXT, _OP_SCRIPT);

      // Add the event, source, partialTargets and partial names to the
      // list of values to output.
      FormValueRenderer.addNeededValue(rc,
                                       BaseLafRenderer.getParentFormName(rc),
                                       "event", "source", "partialTargets", "partial");

      // The OLW call is rendered only on the partial rendering pass.
      if (PartialPageRendererUtils.isPartialRenderingPass(rc))
      {
        // Evaluate the show window property
        Object sw = null;

        // With no binding, sw stays null and counts as false.
        BoundValue swBV =
          RootAttributeBoundValue.getBoundValue(SHOW_WINDOW_ATTR);

        if (swBV != null)
        {
          sw = swBV.getValue(rc);
        }

        // Only Boolean.TRUE opens the window here; a string such as "true" does not.
        if ((sw != null) && Boolean.TRUE.equals(sw))
        {
          // The shared static instance is built lazily and is used here only for its OLW call.
          if (_VTFScript == null)
            _VTFScript = new VTScriptBV(false);

          // Write out the OLW call in its own script element.
          String partialTargets = __getPartialTargets(rc);
          // With partial targets this yields _LovInputOLW('pt',{...}); and without them return
          // _LovInputOLW(0,{...});
          String script = (String)_VTFScript.getOLWCall(rc, partialTargets);
          if (script != null)
          {
            OutputMethod out = rc.getOutputMethod();
            out.startElement("script");
            XhtmlLafRenderer.renderScriptDeferAttribute(rc);
            out.writeText(script);
            out.endElement("script");
          }
        }
      }
    }

    // The inherited prerender runs only after the libraries, helper script and any OLW call have
    // been written.
    super.prerender(rc,node);
  }

  /**
   * The onchange value chains the ON_CHANGE_ATTR value with a change-mode VTScriptBV, which adds
   * the validation call only when partial targets exist.
   */
  protected MutableUINode createTextField()
  {
    MutableUINode node = super.createTextField();

    // Add a VTF call to an onchange handler
    node.setAttributeValue(ON_CHANGE_ATTR,
                           new ChainJavaScriptBoundValue(ON_CHANGE_ATTR,
                                                         new VTScriptBV(true)));
    return node;
  }


  /**
   * Returns the encoded and quoted partial targets, or null.
   */
  static String __getPartialTargets(RenderingContext rc)
  {
    // Partial targets are read for ancestor node 0 of the parent context, not for the node being
    // rendered here.
    RenderingContext parentRC = rc.getParentContext();
    UINode parent = parentRC.getAncestorNode(0);

    String[] partialTargets = XhtmlLafUtils.getPartialTargets(parentRC, parent);

    // Without partial targets a full submission is needed.
    if (partialTargets == null)
      return null;

    // The encoded list is wrapped in single quotes, making a JavaScript string literal ready to be
    // the first call argument.
    String pt = PartialPageRendererUtils.encodePartialTargets(partialTargets);
    return _quoteIt(pt, null);
  }

  /**
   * Gets a boolean BoundValue result
   * @param boundValue the bound value to evaluate
   * @param defaultValue the default value in case the boundValue evaluates to null
   * @return the boolean value
   */
  private static boolean _getBooleanBoundValue(RenderingContext rc,
                                               BoundValue boundValue, 
                                               boolean defaultValue)
  {
    // A missing bound value or one yielding null returns defaultValue; Boolean.FALSE or any
    // non-Boolean object returns false; only Boolean.TRUE returns true.
    boolean result = defaultValue;
    
    if (boundValue != null)
    {
      Object value = boundValue.getValue(rc);
      if (value != null)
      {
        result = Boolean.TRUE.equals(value);
      }
    }

    return result;
  }

  /**
   * Helper method for quoting a string value or null
   */
  private static String _quoteBoundString(RenderingContext rc,
                                          BoundValue boundValue, 
                                          String nullValue)
  {
    // Quotes by default, so a value ab becomes 'ab' and null becomes nullValue.
    return _quoteBoundString(rc, boundValue, nullValue, true);
  }

  /**
   * Helper method for quoting a string value or null
   */
  private static String _quoteBoundString(RenderingContext rc,
                                          BoundValue boundValue, 
                                          String nullValue,
                                          boolean quote)
  {
    String result = nullValue;
    // boundValue is read without a null check, so callers must pass a non-null one.
    Object value = boundValue.getValue(rc);
    
    if (value != null)
    {
      String str = value.toString();
      // Unquoted output is used for onLovValidate, onLovInit and onLovSelect, which are placed in
      // the call as script expressions rather than text.
      if (quote)
        result = _quoteIt(str, nullValue);
      else if (str != null)
        result = str;
    }
    
    return result;
  }
  
  private static String _quoteIt(String str, String nullValue)
  {
    String result = nullValue;
    // Text is wrapped as is in single quotes, e.g. abc gives 'abc'; null returns nullValue, which
    // lets _NULL_VAL stand in for absent values.
    if (str != null) 
    {
      StringBuffer sb = new StringBuffer((2 * _QUOTE.length()) +
                                         str.length());
      sb.append(_QUOTE);
      sb.append(str);
      sb.append(_QUOTE);
      result = sb.toString();
    }
    
    return result;
  }
  

  //
  // Simple BoundValue implementation that turns into javascript calls.
  // One instance serves every render, so the calls that fill its fields are synchronized.
  //
  private static class VTScriptBV implements BoundValue
  {
    /**
     * Scratch state: _getArgStrings fills these, and getValue and _getParams read them within the
     * same synchronized call.
     */
    private String _fieldId = null;
    private String _onLovValidate = null;
    private String _formName = null;
    private String _fieldName = null;
    private String _transName = null;
    private String _dest = null;
    private String _init = null;
    private String _select = null;
    
    /**
     * Bound values for root attributes, resolved once in the constructor and evaluated on each
     * render.
     */
    private BoundValue _fieldNameBV = null;
    private BoundValue _fieldIdBV = null;
    private BoundValue _valdBV = null;
    private BoundValue _unvalidated = null;
    private BoundValue _doBlankBV = null;
    
    /**
     * True for the text field's onchange handler, false for the icon's onclick handler.
     */
    private boolean _isChange = true;
    private BoundValue _destBV = null;
    private BoundValue _initBV = null;
    private BoundValue _slctBV = null;
    
    
    /**
     * The VTF call returns its result to the handler. The OLW prefix used with partial targets has
     * no return, while the no-target form returns and passes 0 in place of partial targets.
     */
    private final static String _VTFFUNC  = "return _LovInputVTF(";
    private final static String _OLWFUNC  = "_LovInputOLW(";
    private final static String _NSOLWFUNC  = "return _LovInputOLW(0,";

    public VTScriptBV(boolean isChange)
    {
      _fieldNameBV = RootAttributeBoundValue.getBoundValue(NAME_ATTR);
      _fieldIdBV   = RootAttributeBoundValue.getBoundValue(ID_ATTR);
      _valdBV      = RootAttributeBoundValue.getBoundValue(ON_LOV_VALIDATE_ATTR);
      _unvalidated = RootAttributeBoundValue.getBoundValue(UNVALIDATED_ATTR);
      _doBlankBV   = RootAttributeBoundValue.getBoundValue(VALIDATE_BLANKS_ATTR);
      
      _isChange    = isChange;
      
      // Only icon handlers fetch the destination, onLovInit and onLovSelect; change handlers leave
      // these null and never build the parameter object.
      if (!_isChange)
      {
        _destBV = RootAttributeBoundValue.getBoundValue(DESTINATION_ATTR);
        _initBV = RootAttributeBoundValue.getBoundValue(ON_LOV_INIT_ATTR);
        _slctBV = RootAttributeBoundValue.getBoundValue(ON_LOV_SELECT_ATTR);        
      }
    }

    /**
     * Returns the VTF validation call, or for the icon the OLW call
     * when no validation is done.
     */
    public synchronized Object getValue(RenderingContext rc)
    {
      Object result    = null;
      // With no partial targets, or with the field unvalidated, validation is skipped: the icon
      // falls back to the OLW call and the change handler yields null, adding no script.
      String partialTargets = __getPartialTargets(rc);
      
      if ((partialTargets != null) && 
          (! _getBooleanBoundValue(rc, _unvalidated, false)))
      {
        // Always refreshes onLovValidate, and refreshes the OLW values only for the icon, whose
        // call appends the parameter object.
        _getArgStrings(rc, true, !_isChange);
        String params = (_isChange ? "" : _getParams(null, null));
                                      
        // Initial capacity estimate only; the StringBuffer grows if the text is longer.
        int estSize = partialTargets.length() +
                      _onLovValidate.length() +
                      _formName.length() +
                      _fieldName.length() +
                      _VTFFUNC.length() + 
                      22 + 
                      params.length() + 
                      _PAREN_SEMI.length() + 
                      4;
        
        StringBuffer sb = new StringBuffer(estSize);
        sb.append(_VTFFUNC);
        sb.append(partialTargets);
        
        // Example: a change handler with partial targets 'pt', onLovValidate v() and blanks not
        // validated gives return _LovInputVTF('pt',v(),_getInputField(event),0);
        sb.append(_COMMA);
        sb.append(_onLovValidate);
        
        //  arg 1, id/name of the field
        if (_isChange)
        {
          sb.append(_COMMA).append("_getInputField(event)");
        }
        else
        {
          // The icon addresses the field through the form, e.g. forms['f1']['n'], preferring the
          // transformed name when one exists.
          sb.append(_COMMA)
            .append("forms[")
            .append(_formName)
            .append("][");
          
          // _transName holds the _NULL_VAL constant itself unless transformName changed the name,
          // so a reference comparison separates the two cases.
          if (_transName != _NULL_VAL)
            sb.append(_transName);
          else
            sb.append(_fieldName);                    
          sb.append("]");
        }
        
        // Blanks are validated only when VALIDATE_BLANKS evaluates to Boolean.TRUE; the flag is
        // passed as 1 or 0.
        boolean doBlank = _getBooleanBoundValue(rc, _doBlankBV, false);
        sb.append(doBlank ? ",1" : ",0");
    
        if (!_isChange)
        {
          sb.append(_COMMA).append(params);
        }
        
        sb.append(_PAREN_SEMI);
        
        result = sb.toString();
      }
      else if (!_isChange)
      {
        result = getOLWCall(rc, partialTargets);
      }

      return result;
    }

    private void _getArgStrings(RenderingContext rc, boolean onlyVal,
                                boolean doValues)
    {
      // Each call resets the id, form and name fields so nothing from an earlier render carries
      // over; absent values become "0".
      _fieldId = _quoteBoundString(rc, _fieldIdBV, _NULL_VAL);
      _formName = _quoteIt(BaseLafRenderer.getParentFormName(rc), _NULL_VAL);
      _fieldName = null;
      _transName = _NULL_VAL;

      Object fNameObj =
        (_fieldNameBV == null) ? null : _fieldNameBV.getValue(rc);
      String fieldName = null;
      if (fNameObj != null)
      {
        fieldName = fNameObj.toString();
        // T is sent only when the rendering context maps the name to something different;
        // otherwise _transName stays "0" and addParam skips it.
        String trn = rc.transformName(fieldName);
        if (!fieldName.equals(trn))
          _transName= _quoteIt(trn, _NULL_VAL);
      }
      
      _fieldName = _quoteIt(fieldName, _NULL_VAL);
      
      if (onlyVal)
      {
        // onlyVal is false in getOLWCall, which leaves _onLovValidate as last set.
        _onLovValidate = _quoteBoundString(rc, _valdBV, _NULL_VAL, false);
      }
      
      if (doValues)
      {
        // The destination is quoted as text, while onLovInit and onLovSelect stay unquoted as
        // script.
        _dest   = _quoteBoundString(rc, _destBV, _NULL_VAL);
        _init   = _quoteBoundString(rc, _initBV, _NULL_VAL, false);
        _select = _quoteBoundString(rc, _slctBV, _NULL_VAL, false);
      }

    }

    
    public synchronized Object getOLWCall(RenderingContext rc, String partialTargets)
    {
        
      // Always need the destination, onLovInit and onLovSelect values
      _getArgStrings(rc, false, true);
      String end   = _PAREN_SEMI;
      String start = _NSOLWFUNC;
      
      if (partialTargets != null)
      {
        int estSize = partialTargets.length() + 
                      _OLWFUNC.length() + 4;
        StringBuffer sb = new StringBuffer(estSize);
        sb.append(_OLWFUNC);
        sb.append(partialTargets);
        sb.append(_COMMA);
        start = sb.toString();
      }
      
      return _getParams(start, end);
    }

    private String _getParams(final String st, final String en)
    { 
      // A null start or end is treated as empty, which getValue uses to embed the bare object as a
      // call argument.
      final String ze = "";
      String start = (st == null) ? ze : st;
      String end   = (en == null) ? ze : en;
      final int addBoolLen = 30;      
      int estSize = start.length() +
                    _formName.length() + 
                    _fieldName.length() + 
                    _transName.length() + 
                    _dest.length() + 
                    _init.length() + 
                    _select.length() +
                    addBoolLen +
                    end.length() + 3; 


      // isFirst stays true until a value is added and decides whether a comma precedes the next
      // entry.
      boolean isFirst = true;
      StringBuffer sb = new StringBuffer(estSize);
      sb.append(start);
      sb.append("{");
      
      // F - the form name
      isFirst = addParam(sb, _PARAM_KEYS[0], _formName, isFirst);
      
      // N - the field name
      isFirst = addParam(sb, _PARAM_KEYS[1], _fieldName, isFirst);
      
      // LOV field's ID attribute
      isFirst = addParam(sb, _PARAM_KEYS[2], _fieldId, isFirst);
      
      // T - the transformed field name
      isFirst = addParam(sb, _PARAM_KEYS[3], _transName, isFirst);
      
      //  DST - the destination
      isFirst = addParam(sb, _PARAM_KEYS[4], _dest, isFirst);
      
      // I - the onLovInit value
      isFirst = addParam(sb, _PARAM_KEYS[5], _init, isFirst);
      
      // S - the onLovSelect value
      isFirst = addParam(sb, _PARAM_KEYS[6], _select, isFirst);
      
      // if no other parameter was added, pass the X flag on its own
      if (isFirst)
      {
        // Example: form 'f1', name 'n' and every other value "0" gives {'F':'f1','N':'n'}; if
        // every value is "0" or null the result is {'X':1}, so the object is never empty.
        addParam(sb, _PARAM_KEYS[7], "1", true);
      }
      
      sb.append("}");
      sb.append(end);
      
      return sb.toString();
    }
   
    /**
     * Skips null values and values equal to "0", so a real value of exactly 0 is dropped as well;
     * keys are single-quoted and values appended as given.
     */
    private boolean addParam(StringBuffer sb, String key, String value,
                             boolean isFirst)
    {
      if ((value != null) && ! value.equals(_NULL_VAL))
      {
        if (!isFirst)
          sb.append(_COMMA);
        
        isFirst = false;
        sb.append(_QUOTE)
          .append(key)
          .append(_QUOTE)
          .append(':')
          .append(value);
      }
      
      return isFirst;
    }
  } // VTScriptBV


  /**
   * Serves both as the JavaScript argument for an absent value and as the marker that addParam
   * skips.
   */
  private static final String _NULL_VAL = "0";
  private static final String _QUOTE = "'";
  private static final String _COMMA = ",";
  private static final String _PAREN_SEMI = ");";

  /**
   * Lazily created shared handler that prerender uses for the OLW call.
   */
  private static VTScriptBV _VTFScript = null;
  private static final Object _OP_SCRIPT = new Object();
  
  /**
   * Client helper that submits form f with parameter p, using _submitPartialChange instead of
   * submitForm when pt is truthy.
   */
  private static final String _CLOSE_TEXT =
    "function _lovClose(f,p,pt){var s=submitForm;" +
    "if(pt)s=_submitPartialChange;return s(f,0,p);}";

  /**
   * Order matches the indices used in _getParams: form, name, id, transformed name, destination,
   * init, select, then the fallback flag.
   */
  private static final String[] _PARAM_KEYS = new String[] {
                  "F","N","L","T","D","I","S","X"};
}
