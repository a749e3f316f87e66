package oracle.cabo.ui.data.tree;

import java.io.IOException;
import java.util.Vector;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormParameterBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.bind.EncodedParameterBoundValue;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * DataProxy implementation that saves the state of the tree state to
 * the client.
 * This implementation uses a client-side proxy object and functions
 * to send the HGrid events.
 */
public class ClientStateHGridDataProxy
  extends BaseTreeDataProxy
  implements HGridDataProxy
{
  /**
   * Passes a null encoded state, so the focus root is 0 and the tree state is built lazily on
   * first use.
   */
  public ClientStateHGridDataProxy()
  {
    this(null, null, null);
  }

/**
 * Constructs a proxy that fixes the focus path.  The focus will be the
 * last node in this path.  The tree state is created from this path.
 *
 * @param path the path to the focus
 */
  public ClientStateHGridDataProxy(
    final int[] path)
  {
    // The focus index is the sum of path[i]+1 over the path; for example, {2,0} gives 3+1 = 4. An
    // empty path gives 0, the unfocused root.
    int focusRoot = 0;
    for (int i = 0; i < path.length; i++)
      focusRoot += path[i]+1;
    _focusRootIndex = focusRoot;
    // This path is kept so that _createState can build the tree state from it once a root object
    // is available.
    _fPath = path;
  }

/**
 * Constructs a proxy using the encoded state to indicate the
 * root to use.  If the root is not expanded, will
 * do the toggling to expand to show the root.
 *
 * @param encodedState the encoded state
 * @param rootText the root index
 */
  public ClientStateHGridDataProxy(
    final String encodedState,
    final String rootText)
  {
    this(encodedState, rootText, null);
    // If the decoded state has the focus root collapsed, it is queued for toggling. getExpandable
    // applies the toggle when the root is rendered.
    if ((_state != null) && !_state.isExpanded(_focusRootIndex))
    {
      _toggleIndex = _focusRootIndex;
    }
  }

/**
 * Constructs a proxy using the encoded state to indicate the
 * root to use, and expands or collapses everything under the root.
 *
 * @param encodedState the encoded state
 * @param rootText the root index
 * @param expandAll true to expand all, false to collapse all
 */
  public ClientStateHGridDataProxy(
    final String encodedState,
    final String rootText,
    boolean expandAll)
  {
    // This overrides any node toggle. getFocusRoot, not getExpandable, interprets these negative
    // values.
    this(encodedState, rootText, null);
    // -2 requests expand all, -3 requests collapse all
    _toggleIndex = expandAll ?
      -2 : -3;
  }


  /**
   * With a null encoded state, rootText and nodeText are ignored and the focus stays at 0.
   * Unparsable numbers become IllegalArgumentException. A null nodeText leaves _toggleIndex at -1,
   * so nothing is toggled.
   */
  public ClientStateHGridDataProxy(
    final String encodedState,
    final String rootText,
    final String nodeText)
  {
    if (encodedState == null)
    {
      _focusRootIndex = 0;
    }
    else
    {
      _state = new TreeState(encodedState, this);
      try
      {
        _focusRootIndex = Integer.parseInt(rootText);
      }
      catch (NumberFormatException nfe)
      {
        throw new IllegalArgumentException("Cannot parse root:"+rootText);
      }
      if (nodeText != null)
      {
        try
        {
          _toggleIndex = Integer.parseInt(nodeText);
        }
        catch (NumberFormatException nfe)
        {
          throw new IllegalArgumentException("Cannot parse node:"+nodeText);
        }
      }
    }
    // A null path makes _createState build the default state rather than a path-based one.
    _fPath = null;  // Don't need
  }

  /**
   * Crumbs can be switched off only while the focus is the tree root (index 0).
   */
  public void setBreadCrumbsEnabled(
    boolean breadCrumbsEnabled)
  {
    // If the focus has been set, then we have to show crumbs
    if (!breadCrumbsEnabled && (_focusRootIndex != 0))
      throw new IllegalArgumentException(
        "HGrid has been focused, so cannot disable breadcrumbs");
    _showCrumbs = breadCrumbsEnabled;
  }

  /**
   * Allows the proxy to write out additional content.
   */
  public void doPostRender(
    RenderingContext arc,
    UINode         origin
    )
    throws IOException
  {
    // Form mode applies only when FORM_SUBMITTED_ATTR is Boolean.TRUE; null or any other value
    // selects URL mode.
    boolean useForm = Boolean.TRUE.equals(origin.getAttributeValue(
                                            arc,
                                            UIConstants.FORM_SUBMITTED_ATTR));

    String submitDest;
    if (useForm)
    {
      // The client proxy submits through the form in this mode, so no URL is needed.
      submitDest = "";
    }
    else
    {
      submitDest = BaseLafUtils.getStringAttributeValue(
                     arc, origin, UIConstants.DESTINATION_ATTR);
      if (submitDest == null)
        submitDest = arc.getURLEncoder().getDefaultURL();
      // We rely on JavaScript escaping the variables, so we do not
      // encode them here.
      submitDest += (submitDest.indexOf('?') < 0) ? '?' : '&';
    }

    // _state must already be set, either by the encoded-state constructor or by a render-time call
    // to getFocusRoot or getExpandable.
    String encodedState = _state.getEncodedState();
    OutputMethod p = arc.getOutputMethod();
    p.startElement("script");
    XhtmlLafRenderer.renderScriptDeferAttribute(arc);
    // The shared HGridProxy functions are written at most once per rendering context, ahead of the
    // constructor call below.
    _renderHGridProxyJS(arc);
    // This emits, for example: tree1_hg = new HGridProxy('tree1','<state>',4,'/page?'. The focus
    // root is written as a bare number.
    StringBuffer buffer = new StringBuffer(40);
    buffer.append(_getProxyVar(arc));
    buffer.append(" = new HGridProxy('");
    buffer.append(__getSource());
    buffer.append("','");
    buffer.append(_escapeJSString(encodedState));
    buffer.append("',");
    buffer.append(_focusRootIndex);
    buffer.append(",'");
    buffer.append(_escapeJSString(submitDest));
    buffer.append("'");
    if (useForm)
    {
      // Validation is off only when UNVALIDATED_ATTR is TRUE; null gives '1'.
      boolean validate = !Boolean.TRUE.equals(origin.getAttributeValue(
                                                arc,
                                                UIConstants.UNVALIDATED_ATTR));
      String formName = BaseLafUtils.getParentFormName(arc);
      // Without a form name, no form arguments are appended, so formName is undefined in the
      // client proxy.
      if (formName != null)
      {
        buffer.append(",'");
        buffer.append(formName);
        buffer.append("',");
        buffer.append(validate ? '1' : '0');
      }
      else
      {
        arc.getErrorLog().logMessage("HGrid:couldn't find enclosing form");
      }
    }
    buffer.append(");");
    p.writeText(buffer.toString());
    p.endElement("script");
    
    // write out the form parameters, if necessary
    if (useForm)
      _FORM_PARAMETERS.render(arc);
  }

  public String getFocusDestination(
    final RenderingContext arc,
    final DataObject       object,
    final int              fePsn)
  {
    // fePsn is relative to the focus root; the client gets the absolute index. For example, focus
    // root 4 and fePsn 2 give focusNode(6).
    return _getFocusDestination(arc, fePsn+_focusRootIndex);
  }

  public String getExpandDestination(
    final RenderingContext arc,
    final DataObject       object,
    final int              fePsn)
  {
    // The expand event carries the absolute index, which comes back as nodeText and is then
    // toggled.
    int index = fePsn+_focusRootIndex;
    // We encode the node as an argument to the proxy
    return "javascript:"+_getProxyVar(arc)+".expandNode("+index+");";
  }

  public String getCollapseDestination(
    final RenderingContext arc,
    final DataObject       object,
    final int              fePsn)
  {
    // Collapsing sends the same event, because the server toggles the node rather than setting a
    // direction.
    return getExpandDestination(arc, object, fePsn);
  }

  public String getExpandable(
    final RenderingContext arc,
    final DataObject       object,
    final int              fePsn)
  {
    // Servers optionally send expandable
    Object expandable = object.selectValue(arc, "expandable");
    // Nodes that are missing "expandable" or say "no" never create state and never consume a
    // pending toggle.
    if (expandable == null || "no".equals(expandable))
      return "no";

    if (_state == null)
    {
      _state = _createState(arc, object);
    }
    final int index = fePsn+_focusRootIndex;
    // A pending toggle is applied once, when its node is first asked for. It is then reset to -1
    // so later calls leave it alone.
    if (_toggleIndex == index)
    {
      _state.toggleNode(arc, object, _toggleIndex);
      _toggleIndex = -1;
    }
    return _state.isExpanded(index) ? "expanded" : "collapsed";
  }


  /**
   * Gets the DataObject for the root of the focus.
   */
  public DataObject getFocusRoot(
    final RenderingContext arc,
    final DataObject rootObject)
  {
    if (_state == null)
    {
      // getTreeNode needs _state, so it is created first.
      _state = _createState(arc, rootObject);
    }
    DataObject root = getTreeNode(arc, rootObject, _focusRootIndex);
    // Values below -1 request expand all (-2) or collapse all (-3)
    if (_toggleIndex < -1)
    {
      // Expand all expands everything under the focus root. Collapse all only toggles the focus
      // root itself if it is expanded. _toggleIndex is not reset here.
      if (_toggleIndex == -2)
      {
        _state.expandAll(arc, root, _focusRootIndex);
      }
      else if (_state.isExpanded(_focusRootIndex))
      {
        _state.toggleNode(arc, root, _focusRootIndex);
      }
    }
    return root;
  }

  public DataObject getTreeNode(RenderingContext ac,
                                DataObject root,
                                int fePsn)
  {
    // The search for fePsn starts from the root object at index 0.
    return _state.getNode(ac, root, 0, fePsn);
  }

  public DataObjectList getBreadCrumbs(
    final RenderingContext arc,
    final DataObject rootObject)
  {
    // Make sure the source is hooked up
    _getProxyVar(arc);
    if (_showCrumbs)
    {
      Vector ancestors = new Vector(10);
      int targetPsn = 0;
      // The first crumb is always the tree root at index 0.
      ancestors.add(new Crumb(arc, rootObject, targetPsn));

      // Starting at the root...
      DataObject currentNode = rootObject;
      TreeState.Index index = new TreeState.Index();
      // Loop till we find the target
      while (targetPsn < _focusRootIndex)
      {
        _state.getChildIndex(targetPsn, _focusRootIndex, index);
        targetPsn = index.treeIndex;
        currentNode = getChildren(arc, currentNode).getItem(index.childIndex);
        ancestors.add(new Crumb(arc, currentNode, targetPsn));
      }

      return new ListDataObjectList(ancestors);
    }
    else
    {
      return null;
    }
  }

  public boolean isExpandAllEnabled(
    final RenderingContext arc,
    final DataObject rootObject)
  {
    // Only an explicit Boolean.FALSE disables it.
    final Object o = rootObject.selectValue(arc, EXPAND_ALL_KEY);
    // Null value defaults to true
    return !Boolean.FALSE.equals(o);
  }

  public String getExpandAllDestination(
    final RenderingContext arc,
    final DataObject rootObject)
  {
    // The client sends an "expandAll" event with no node, and the server turns it into
    // _toggleIndex -2.
    return "javascript:"+_getProxyVar(arc)+".expandAll(true)";
  }

  public String getCollapseAllDestination(
    final RenderingContext arc,
    final DataObject rootObject)
  {
    // The client sends a "collapseAll" event with no node, and the server turns it into
    // _toggleIndex -3.
    return "javascript:"+_getProxyVar(arc)+".expandAll(false)";
  }

  private String _getFocusDestination(
    final RenderingContext arc,
    final int fePsn)
  {
    return "javascript:"+_getProxyVar(arc)+".focusNode("+fePsn+");";
  }

  private void _renderHGridProxyJS(RenderingContext ac)
    throws IOException
  {
    // A private identity key marks the JavaScript as written for this context, so each page
    // defines it only once.
    if (ac.getProperty(
          "http://xmlns.oracle.com/uix/ui",
          _HGRID_PROXY_KEY) != null)
    {
      return;
    }
    ac.setProperty("http://xmlns.oracle.com/uix/ui", _HGRID_PROXY_KEY,
                   Boolean.TRUE);
    URLEncoder enc = ac.getURLEncoder();
    // Parameter names go through the URL encoder so they match the EncodedParameterBoundValue
    // names rendered in _FORM_PARAMETERS.
    String sourceP  = enc.encodeParameter("source");
    String eventP  = enc.encodeParameter("event");
    String nodeP  = enc.encodeParameter("node");
    String rootP  = enc.encodeParameter("root");
    String stateP  = enc.encodeParameter("state");
    // This will fail if the document.location path already has
    // a # or &
    String js =
      " function HGridProxy(source,state,root,submitURL,formName,validate) {" +
        "this.formName = formName;" +
        "this.validate = validate;" +
        "this.source = source;" +
        "this.state = state;" +
        "this.root = root;" +
        "this.submitURL = submitURL;" +
      "}\n" +
      "HGridProxy.prototype.expandNode = _expandNode;" +
      "HGridProxy.prototype.focusNode = _focusNode;" +
      "HGridProxy.prototype.expandAll = _expandAll;" +
      "HGridProxy.prototype.hGridEvent = _hGridEvent;\n" +
      // The node is optional; an undefined node is left out of the request
      "function _hGridEvent(event, node) {" +
        "var form = this.formName;" +
        "if (form == (void 0)) {" +
          "var url = this.submitURL + '" + eventP + "=' + event + '&" +
            sourceP + "=' + this.source + '&" +
            stateP + "=' + this.state + '&" +
            rootP + "=' + this.root;" +
          "if (node != (void 0)) {" +
            "url += '&" + nodeP + "=' + node;" +
          "}" +
          "document.location = url;" +
        "} else {" +
          "var params = {" +
            eventP + ":event," +
            sourceP + ":this.source," +
            stateP + ":this.state," +
            rootP + ":this.root" +
          "};" +
          "if (node != (void 0)) {" +
            "params." + nodeP + "=node;" +
          "}" +
          "submitForm(form, this.validate, params);" +
        "}" +
      "}" + "\n" +
      "function _expandNode(index) {"
        // We could localize these constants
        + "this.hGridEvent('" +"expand"+"',"
        + "index);"
      + "}" + "\n"
      + "function _focusNode(index) {"
        + "this.root = index;"
        // Use undefined, since we're not focusing a specific index
        + "this.hGridEvent('" +"focus"+"', (void 0));"
      + "}" + "\n"
      + "function _expandAll(isExpand) {"
        + "if (isExpand) "
        // Use undefined, since we're not focusing a specific child index
        + "this.hGridEvent('" +"expandAll"+"');"
        + "else this.hGridEvent('" +"collapseAll"+"');"
      + "}" + "\n";
    ac.getOutputMethod().writeText(js);
  }
 
  /**
   * The variable name is the source plus "_hg", so "tree1" becomes "tree1_hg". The first call also
   * binds the source to the current ancestor node.
   */
  private String _getProxyVar(
    final RenderingContext arc)
  {
    if (_proxy == null)
    {
      // Check that we're hooked up to the context...
      __setSource(arc, arc.getAncestorNode(0));
      _proxy = __getSource()+"_hg";
    }
    return _proxy;
  }

  /**
   * This escapes text for a single-quoted JavaScript literal inside a script element. < and >
   * become \x3C and \x3E so the text cannot close the element, and U+2028 and U+2029 are escaped
   * because they end a JavaScript string literal. For example, a'b becomes a\'b. Null input
   * returns null.
   */
  private static String _escapeJSString(String text)
  {
    if (text == null)
      return null;
    StringBuffer buffer = new StringBuffer(text.length() + 16);
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      switch (c)
      {
        case '\\': buffer.append("\\\\"); break;
        case '\'': buffer.append("\\'"); break;
        case '"':  buffer.append("\\\""); break;
        case '\n': buffer.append("\\n"); break;
        case '\r': buffer.append("\\r"); break;
        case '<':  buffer.append("\\x3C"); break;
        case '>':  buffer.append("\\x3E"); break;
        case '\u2028': buffer.append("\\u2028"); break;
        case '\u2029': buffer.append("\\u2029"); break;
        default:   buffer.append(c);
      }
    }
    return buffer.toString();
  }

  private TreeState _createState(
    final RenderingContext arc,
    final DataObject rootObject)
  {
    // _fPath is non-null only when the int[] constructor was used.
    return (_fPath == null)
      ? new TreeState(arc, rootObject, this)
      : new TreeState(arc, rootObject, this, _fPath);
  }

  /**
   * These five names must match the params keys set in _hGridEvent.
   */
  private static UINode _sCreateFormSubmissionParameters()
  {
    FlowLayoutBean flb = new FlowLayoutBean();
    FormParameterBean param;
    param = new FormParameterBean();
    param.setAttributeValue(UIConstants.NAME_ATTR,
                            new EncodedParameterBoundValue("event"));
    flb.addIndexedChild(param);
    param = new FormParameterBean();
    param.setAttributeValue(UIConstants.NAME_ATTR,
                            new EncodedParameterBoundValue("source"));
    flb.addIndexedChild(param);
    param = new FormParameterBean();
    param.setAttributeValue(UIConstants.NAME_ATTR,
                            new EncodedParameterBoundValue("state"));
    flb.addIndexedChild(param);
    param = new FormParameterBean();
    param.setAttributeValue(UIConstants.NAME_ATTR,
                            new EncodedParameterBoundValue("root"));
    flb.addIndexedChild(param);
    param = new FormParameterBean();
    param.setAttributeValue(UIConstants.NAME_ATTR,
                            new EncodedParameterBoundValue("node"));
    flb.addIndexedChild(param);
    return flb;
  }


  /**
   * A crumb exposes only "text" (from the wrapped node) and "destination" (a focusNode link to its
   * index).
   */
  private final class Crumb
    implements DataObject
  {
    public Crumb(
              final RenderingContext arc,
              final DataObject       data,
              final int              dataPsn)
    {
      _data = data;
      _dest = _getFocusDestination(arc, dataPsn);
    }

    public Object selectValue(
      final RenderingContext arc,
      final Object key)
    {
      // Keys are compared with ==, so an equal but distinct String finds nothing and returns null.
      if ("text" == key)
        return _data.selectValue(arc, "text");
      else if ("destination" == key)
        return _dest;
      return null;
    }

    private final DataObject _data;
    private final String _dest;
  };

  private String _proxy = null;
  private boolean _showCrumbs = true;
  /**
   * This is the absolute tree index of the focus root; 0 means no focus.
   */
  private final int _focusRootIndex;
  private final int[] _fPath;
  private TreeState _state = null;
  /**
   * -1 means no toggle, -2 expand all, -3 collapse all, and 0 or more is the index of the node to
   * toggle.
   */
  private int _toggleIndex = -1;

  private static final Object _HGRID_PROXY_KEY = new Object();

  // Formsubmission stuff -------------------------------------------------------------

  private static final UINode _FORM_PARAMETERS = _sCreateFormSubmissionParameters();

  public static final String EXPAND_ALL_KEY = "expandAll";
}
