package oracle.cabo.ui.laf.xhtml.jsLibs;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.io.NullOutputMethod;
import oracle.cabo.ui.io.OutputMethod;

/**
 * A piece of script a page needs once. Scriptlets register under their key, and
 * XhtmlLafUtils.addLib writes a registered scriptlet the first time a page asks for its key.
 */
public abstract class Scriptlet
{
  public Scriptlet()
  {
  }

  /**
   * Returns the scriptlet registered under the key, or null.
   */
  public static Scriptlet getScriptlet(Object key)
  {
    return (key == null) ? null : _sScriptlets.get(key);
  }

  /**
   * The key this scriptlet registers under.
   */
  public abstract Object getScriptletKey();

  /**
   * Registers this scriptlet under its key; a later registration of a key replaces the earlier.
   */
  public void registerSelf()
  {
    registerUnderKey(getScriptletKey());
  }

  /**
   * Writes the scriptlet in its own script element, after its dependencies, unless the page has
   * it already.
   */
  public void outputScriptlet(RenderingContext context) throws IOException
  {
    if (!markOutput(context))
      return;

    outputDependencies(context);

    OutputMethod out = context.getOutputMethod();
    out.startElement("script");
    out.writeAttribute("type", "text/javascript");
    outputScriptletContent(context);
    out.endElement("script");
  }

  /**
   * Writes the content of the scriptlet into the script element already open, unless the page
   * has it already.
   */
  public void embedInScriptTag(RenderingContext context) throws IOException
  {
    if (markOutput(context))
      outputScriptletContent(context);
  }

  /**
   * Writes the script text, inside an open script element.
   */
  protected abstract void outputScriptletContent(RenderingContext context)
    throws IOException;

  /**
   * Writes the scriptlets this one needs; none here.
   */
  protected void outputDependencies(RenderingContext context) throws IOException
  {
  }

  /**
   * Registers this scriptlet under an additional key.
   */
  protected void registerUnderKey(Object key)
  {
    if (key != null)
      _sScriptlets.put(key, this);
  }

  /**
   * Records that the page holds this scriptlet; returns false when it was recorded before.
   * Output that a partial rendering discards is not recorded.
   */
  protected boolean markOutput(RenderingContext context) throws IOException
  {
    if (context.getOutputMethod() instanceof NullOutputMethod)
      return true;

    Set output = (Set) context.getProperty(UIConstants.MARLIN_NAMESPACE, _OUTPUT_KEY);
    if (output == null)
    {
      output = new HashSet();
      context.setProperty(UIConstants.MARLIN_NAMESPACE, _OUTPUT_KEY, output);
    }

    return output.add(getScriptletKey());
  }

  private static final Object _OUTPUT_KEY = "_scriptletsOut";
  private static final Map<Object, Scriptlet> _sScriptlets =
    new ConcurrentHashMap<Object, Scriptlet>();
}
