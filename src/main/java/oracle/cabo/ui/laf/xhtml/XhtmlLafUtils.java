package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.jsLibs.LibraryScriptlet;
import oracle.cabo.ui.laf.xhtml.jsLibs.Scriptlet;

/**
 * Utility methods of the XHTML look and feel.
 */
public class XhtmlLafUtils extends BaseLafUtils
{
  protected XhtmlLafUtils()
  {
  }

  /**
   * Writes the scriptlet registered under the key (a library name such as "MarlinCore", a function
   * key such as "TableProxy()", or a scriptlet's own key), once per page. An unknown key is logged.
   */
  public static void addLib(
    RenderingContext context,
    Object           key) throws IOException
  {
    Scriptlet scriptlet = Scriptlet.getScriptlet(key);
    if (scriptlet == null)
    {
      context.getErrorLog().logMessage("No script library registered for " + key);
      return;
    }

    scriptlet.outputScriptlet(context);
  }

  /**
   * Closes the style elements that XhtmlLafRenderer.startRenderingStyleElements opened.
   */
  public static void endRenderingStyleElements(
    RenderingContext context) throws IOException
  {
    String[] elements = (String[]) BaseLafRenderer.getRenderingProperty(context,
                                                                         _STYLE_ELEMENTS_KEY);
    BaseLafRenderer.popRenderingProperty(context, _STYLE_ELEMENTS_KEY);
    if (elements == null)
      return;

    OutputMethod out = context.getOutputMethod();
    for (int i = elements.length - 1; i >= 0; i--)
      out.endElement(elements[i]);
  }

  /**
   * Chains two handlers: the first runs, and only when it does not return false does the second
   * run. With shouldForceReturn, the chain returns what the second returns. A null handler drops
   * out of the chain.
   */
  public static String getChainedJS(
    Object  evh1,
    Object  evh2,
    boolean shouldForceReturn)
  {
    if (evh1 == null)
      return (evh2 == null) ? null : evh2.toString();
    if (evh2 == null)
      return evh1.toString();

    StringBuffer buffer = new StringBuffer();
    buffer.append("if(new Function(");
    _appendQuoted(buffer, evh1.toString());
    buffer.append(").call(this)==false)return false;");
    if (shouldForceReturn)
    {
      buffer.append("return new Function(");
      _appendQuoted(buffer, evh2.toString());
      buffer.append(").call(this);");
    }
    else
    {
      buffer.append(evh2);
    }

    return buffer.toString();
  }

  /**
   * Returns a form element name that carries the name-value pairs (keys are encoded with the
   * context's URL encoder), for clients that submit without script: "k1=v1&amp;k2=v2".
   */
  public static String createCompoundName(
    RenderingContext context,
    String           formName,
    String[]         keysAndValues)
  {
    if (keysAndValues == null)
      return null;

    URLEncoder encoder = context.getURLEncoder();
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i + 1 < keysAndValues.length; i += 2)
    {
      if (keysAndValues[i + 1] == null)
        continue;
      if (buffer.length() > 0)
        buffer.append('&');
      buffer.append(_encodeKey(encoder, keysAndValues[i]));
      buffer.append('=');
      buffer.append(keysAndValues[i + 1]);
    }

    return buffer.toString();
  }

  /**
   * Returns a JavaScript object literal of the name-value pairs (keys encoded with the context's
   * URL encoder), such as {'event':'show','source':'h1'}; null when there are no pairs.
   */
  public static String encodeJSEventObject(
    RenderingContext context,
    String           formName,
    String[]         keysAndValues)
  {
    if ((keysAndValues == null) || (keysAndValues.length < 2))
      return null;

    URLEncoder encoder = context.getURLEncoder();
    StringBuffer buffer = new StringBuffer("{");
    for (int i = 0; i + 1 < keysAndValues.length; i += 2)
    {
      if (keysAndValues[i + 1] == null)
        continue;
      if (buffer.length() > 1)
        buffer.append(',');
      _appendQuoted(buffer, _encodeKey(encoder, keysAndValues[i]));
      buffer.append(':');
      _appendQuoted(buffer, keysAndValues[i + 1]);
    }
    buffer.append('}');

    return buffer.toString();
  }

  /**
   * Returns an onclick handler that loads the destination as a partial page change.
   */
  public static String getFirePartialChangeHandler(Object destination)
  {
    StringBuffer buffer = new StringBuffer("return _firePartialChange(");
    _appendQuoted(buffer, (destination == null) ? null : destination.toString());
    buffer.append(')');
    return buffer.toString();
  }

  /**
   * Returns the partial targets of the node, or null when it has none or the client cannot render
   * partially.
   */
  public static String[] getPartialTargets(
    RenderingContext context,
    UINode           node)
  {
    return getPartialTargets(context, node, null);
  }

  /**
   * Returns the partial targets of the node (its partialTargets attribute, a String[] or a
   * space-separated String, plus its own ID when partialRenderMode is "self") with id added;
   * null when there are none or the client cannot render partially.
   */
  public static String[] getPartialTargets(
    RenderingContext context,
    UINode           node,
    Object           id)
  {
    if (!XhtmlLafRenderer.supportsPartialRendering(context))
      return null;

    ArrayList targets = new ArrayList();
    Object value = node.getAttributeValue(context, UIConstants.PARTIAL_TARGETS_ATTR);
    if (value instanceof Object[])
    {
      Object[] array = (Object[]) value;
      for (int i = 0; i < array.length; i++)
        _addTarget(targets, array[i]);
    }
    else if (value != null)
    {
      StringTokenizer tokens = new StringTokenizer(value.toString());
      while (tokens.hasMoreTokens())
        _addTarget(targets, tokens.nextToken());
    }

    if ("self".equals(node.getAttributeValue(context, UIConstants.PARTIAL_RENDER_MODE_ATTR)))
      _addTarget(targets, node.getAttributeValue(context, UIConstants.ID_ATTR));

    if (targets.isEmpty())
      return null;

    _addTarget(targets, id);
    return (String[]) targets.toArray(new String[targets.size()]);
  }

  /**
   * Returns the name to write for a style class. The style sheets keep their full class names,
   * so this is the name itself.
   */
  public static String getShortStyleClass(
    RenderingContext context,
    String           styleClass)
  {
    return styleClass;
  }

  static void __setStyleElements(
    RenderingContext context,
    String[]         elements)
  {
    BaseLafRenderer.pushRenderingProperty(context, _STYLE_ELEMENTS_KEY, elements);
  }

  private static void _addTarget(ArrayList targets, Object target)
  {
    if ((target != null) && !targets.contains(target.toString()))
      targets.add(target.toString());
  }

  private static String _encodeKey(URLEncoder encoder, String key)
  {
    if (encoder == null)
      return key;
    String encoded = encoder.encodeParameter(key);
    return (encoded == null) ? key : encoded;
  }

  // Appends the text as a single-quoted JavaScript string
  private static void _appendQuoted(StringBuffer buffer, String text)
  {
    buffer.append('\'');
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if ((c == '\'') || (c == '\\'))
        buffer.append('\\');
      if ((c == '\n') || (c == '\r'))
        buffer.append((c == '\n') ? "\\n" : "\\r");
      else
        buffer.append(c);
    }
    buffer.append('\'');
  }

  private static final Object _STYLE_ELEMENTS_KEY = new Object();

  static
  {
    // The libraries the renderers name; functions that live in a library register as its keys.
    new LibraryScriptlet(LibraryScriptlet.MARLIN_CORE,
                         new String[]{"openWindow()", "SimpleDateFormat()"},
                         null).registerSelf();
    new LibraryScriptlet("TableProxy", new String[]{"TableProxy()"}, null).registerSelf();
  }
}
