/*
 * Keeps a tree's expansion state between requests by putting the encoded state into a client-side
 * script object whose links send expand events back to the server. The constructors decode an
 * incoming state and an optional toggle index. getExpandable builds a new state when none was
 * decoded, applies the pending toggle when the matching node renders, and reports each node's
 * expansion. doPostRender, called after the tree renders, writes the shared TreeProxy script once
 * per rendering context, then assigns this tree's proxy variable with the encoded state, the
 * submit target and any selection. setFormName must be called before doPostRender for form
 * submission to be used.
 */
package oracle.cabo.ui.data.tree;

import java.io.IOException;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.FormValueRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * DataProxy implementation that saves the state of the tree state to
 * the client.
 * This implementation uses a client-side proxy object and functions
 * to send the tree expansion events.
 */
public class ClientStateTreeDataProxy
  extends BaseTreeDataProxy
{
/**
 * Constructs a proxy with selection support.  If no encoded state
 * is given, a new tree state is created lazily.
 * @param submitURL the URL to submit to, or null for the default URL
 * @param encodedState the encoded state, or null
 * @param toggleIndexText the index of the node to toggle, or null
 * @param selection the selection
 */
  public ClientStateTreeDataProxy(
    final String submitURL,
    final String encodedState,
    final String toggleIndexText,
    final String selection)
  {
    this(submitURL, encodedState, toggleIndexText, selection, true);
  }

  public ClientStateTreeDataProxy(
    final String submitURL,
    final String encodedState,
    final String toggleIndexText)
  {
    // No selection support.
    this(submitURL, encodedState, toggleIndexText, null, false);
  }

  /**
   * The selection is kept only when supportsSelection is true, so the three-argument constructor
   * never selects. The toggle index is read only alongside an encoded state; without one,
   * toggleIndexText is ignored.
   */
  private ClientStateTreeDataProxy(
    final String submitURL,
    final String encodedState,
    final String toggleIndexText,
    final String selection,
    final boolean supportsSelection)
  {
    _submitURL = submitURL;
    _selectionEnabled = supportsSelection;
    _selection = supportsSelection ? selection : null;
    if (encodedState != null)
    {
      _state = new TreeState(encodedState, this);
      if (toggleIndexText != null)
      {
        // Non-numeric text throws NumberFormatException, which propagates to the caller.
        _toggleIndex = Integer.parseInt(toggleIndexText);
      }
    }
  }

  public void doPostRender(RenderingContext arc, UINode node)
    throws IOException
  {
    // No state exists if no encoded state was given and getExpandable never ran, so nothing is
    // written.
    if (_state == null)
      return;
    OutputMethod p = arc.getOutputMethod();
    URLEncoder enc = arc.getURLEncoder();
    String encodedState = _state.getEncodedState();
    p.startElement("script");
    XhtmlLafRenderer.renderScriptDeferAttribute(arc);
    _renderTreeProxyJS(arc);
    // Form submission is used only when setFormName supplied a non-null name; otherwise the script
    // navigates to a URL.
    boolean useForm = _formName != null;
    String submitDest;
    if (useForm)
    {
      submitDest = "";
    }
    else
    {
      String baseURL = _submitURL;
      if (baseURL == null)
        baseURL = enc.getDefaultURL();
      submitDest = enc.encodeURL(baseURL);
      // Appends the separator so the script can concatenate parameters directly: "/app" becomes
      // "/app?" and "/app?a=1" becomes "/app?a=1&".
      submitDest += (submitDest.indexOf('?') >= 0) ? '&' : '?';
    }
    p.writeText(_getProxyVar(arc));
    p.writeText(" = new TreeProxy('");
    p.writeText(__getSource());
    p.writeText("','");
    p.writeText(_escapeJSString(encodedState));
    p.writeText("','");
    p.writeText(_escapeJSString(submitDest));
    p.writeText("'");
    if (useForm)
    {
      // Validation is turned off only when UNVALIDATED_ATTR is TRUE, so a missing value writes
      // '1'.
      boolean validate = !Boolean.TRUE.equals(node.getAttributeValue(
                                                arc,
                                                UIConstants.UNVALIDATED_ATTR));
      p.writeText(",'");
      p.writeText(_formName);
      p.writeText("',");
      p.writeText(validate ? '1' : '0');
    }
    p.writeText(");");
    // The selection is handed to the client-side _setSelection under this tree's source, so that
    // _expandNode can read it back through _getSelection and send it with the expand event.
    if (_selection != null)
    {
      p.writeText("_setSelection('");
      p.writeText(__getSource());
      p.writeText("','");
      p.writeText(_escapeJSString(_selection));
      p.writeText("');");
    }

    p.endElement("script");
  }

  public String getExpandDestination(
    final RenderingContext arc,
    final DataObject       object,
    final int              entryPsn)
  {
    // The node index is entryPsn plus one, the same index that getExpandable uses; for example,
    // entryPsn 0 sends node 1.
    return "javascript:"+_getProxyVar(arc)+ ".expandNode("+(entryPsn+1)+");";
  }

  public String getCollapseDestination(
    final RenderingContext arc,
    final DataObject       object,
    final int              entryPsn)
  {
    // Collapse reuses the expand link because the server toggles the node named in the request.
    return getExpandDestination(arc, object, entryPsn);
  }

  public String getExpandable(
    final RenderingContext arc,
    final DataObject       object,
    final int              entryPsn)
  {
    // The state is created before the leaf check, so doPostRender has a state to encode even when
    // every node is a leaf.
    if (_state == null)
    {
      DataObject root = _createSingleRoot(arc);
      _state = new TreeState(arc, root, this);
    }
    Object expandable = object.selectValue(arc, "expandable");
    if (expandable == null || "no".equals(expandable))
      return "no";
    else
    {
      int index = (entryPsn+1);
      // The pending toggle is applied once, when its node is reached, and is then reset to -1 so
      // that later calls for the same node do not toggle it again.
      if (_toggleIndex == index)
      {
        _state.toggleNode(arc, object, _toggleIndex);
        _toggleIndex = -1;
      }
      return (_state.isExpanded(index))
        ? "expanded"
        : "collapsed";
    }
  }

  public boolean selectionEnabled(final RenderingContext arc)
  {
    return _selectionEnabled;
  }

  public boolean isSelected(
    final RenderingContext ac,
    final DataObject      cell,
    final String          key)
  {
    // When a selection string was given, a node is selected only if its key equals that string.
    if (_selection != null)
      return _selection.equals(key);
    else
      return super.isSelected(ac, cell, key);
  }

  public void setFormName(
    final RenderingContext ac,
    final String formName)
  {
    _formName = formName;
  }

  private DataObject _createSingleRoot(
    final RenderingContext arc)
  {
    // Reads the root list from the nearest ancestor node's NODES_ATTR and adapts it into a
    // DataObjectList.
    Object aRootList = arc.getAncestorNode(0).getAttributeValue(arc, UIConstants.NODES_ATTR);
    final DataObjectList roots = BeanAdapterUtils.getAdapterList(arc, aRootList);
    // This synthetic root reports itself as expanded, so the top-level nodes are always shown.
    // Keys are compared by identity, so only the interned constants "nodes" and "expandable"
    // match.
    return new DataObject()
    {
      public Object selectValue(
        final RenderingContext arc,
        final Object key)
      {
        if ("nodes" == key)
          return roots;
        else if ("expandable" == key)
          return "expanded";
        return null;
      }

    };
  }

  /**
   * Escapes text for a single-quoted JavaScript literal inside a script element. '<' and '>'
   * become hex escapes so the text cannot close the element. For example, a'b becomes a\'b. Null
   * input returns null.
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

  private String _getProxyVar(
    final RenderingContext arc)
  {
    // The source is attached and the variable name fixed on the first call; later calls reuse it.
    // The name is the source followed by "_t".
    if (_proxy == null)
    {
      // Check that we're hooked up to the context...
      __setSource(arc, arc.getAncestorNode(0));
      _proxy = __getSource()+"_t";
    }
    return _proxy;
  }

  private void _renderTreeProxyJS(RenderingContext ac)
    throws IOException
  {
    URLEncoder enc = ac.getURLEncoder();
    String sourceP  = enc.encodeParameter("source");
    String eventP  = enc.encodeParameter("event");
    String nodeP  = enc.encodeParameter("node");
    String stateP  = enc.encodeParameter("state");
    String selectionP  = enc.encodeParameter("selection");
    // The form values are registered on every call, before the once-only guard below, so each form
    // that hosts a tree receives the hidden parameters.
    if (_formName != null)
    {
      FormValueRenderer.addNeededValue(ac, _formName,
                                       sourceP, eventP,
                                       nodeP, stateP);
      if (selectionEnabled(ac))
        FormValueRenderer.addNeededValue(ac, _formName, selectionP);
    }
    // The shared script is written only once per rendering context, however many trees are
    // rendered.
    if (ac.getProperty("http://xmlns.oracle.com/uix/ui",
                       _TREE_PROXY_KEY) != null)
      return;
    ac.setProperty("http://xmlns.oracle.com/uix/ui", _TREE_PROXY_KEY,
                   Boolean.TRUE);
    OutputMethod p = ac.getOutputMethod();
    // This will fail if the document.location path already has
    // a # or &
    String js =
      " function TreeProxy(source,state,submitURL,formName,validate) {" +
        "this.source = source;" +
        "this.state = state;" +
        "this.submitURL = submitURL;" +
        "this.formName = formName;" +
        "this.validate = validate;" +
      "}\n" +
      "TreeProxy.prototype.expandNode = _expandNode;\n" +
      "function _expandNode(node) {" +
        "var form = this.formName;" +
        "var source = this.source;" +
        "var selection = _getSelection(source);";
    // Collapse clicks also call expandNode, so both send the same "expand" event.
    js +=
        "var event = '"+"expand"+"';";
    js +=
        "if (form == (void 0)) {" +
          "var url = this.submitURL + '" + eventP + "=' + event + '&" +
            sourceP + "=' + source + '&" +
            stateP + "=' + this.state;"+
          "if (node != (void 0)) {" +
            "url += '&" + nodeP + "=' + node;" +
          "}" +
          "if (selection != (void 0)) {" +
            "url += '&" + selectionP + "=' + selection;" +
          "}" +
          "  document.location = url;"+
        "} else {" +
          "var params = {" +
            eventP + ":event," +
            sourceP + ":source," +
            stateP + ":this.state" +
          "};" +
          "if (node != (void 0)) {" +
            "params." + nodeP + "=node;" +
          "}" +
          "if (selection != (void 0)) {" +
            "params." + selectionP + "=selection;" +
          "}" +
          "    submitForm(form, this.validate, params);" +
        "}" +
      "}";
    p.writeText(js);
  }

  private String _formName;
  private String _proxy = null;
  /**
   * A value of -1 means no toggle is pending.
   */
  private int _toggleIndex = -1;
  private TreeState _state = null;
  private final boolean _selectionEnabled;
  private final String _selection;
  private final String _submitURL;

  /**
   * A fresh Object serves as the property key, so no other class can use the same key by accident.
   */
  private static final Object _TREE_PROXY_KEY = new Object();
}
