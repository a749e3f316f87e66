package oracle.cabo.ui.laf;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.io.OutputMethod;

/**
 * A set of renderers with the output, content type and translated texts they go with.
 */
public abstract class LookAndFeel
{
  /**
   * Returns the translated value of the key for the locale context's translation locale (an
   * EscapedText or a String), or null when the bundle has no such key.
   */
  public Object getTranslatedValue(LocaleContext localeContext, String key)
  {
    Locale locale = (localeContext == null) ? null : localeContext.getTranslationLocale();
    if (locale == null)
      locale = Locale.getDefault();

    try
    {
      // No fallback to the default locale: a locale without a bundle gets the base (English).
      return ResourceBundle.getBundle(getBundleName(), locale, _NO_FALLBACK).getObject(key);
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }

  /**
   * Returns the agent to render for under the facet (null for the default renderers); here, the
   * agent unchanged.
   */
  public Agent getAgent(Agent agent, String facet)
  {
    return agent;
  }

  /**
   * Creates the renderer manager for the facet (null for the default renderers).
   */
  public abstract RendererManager createRendererManager(String facet);

  /**
   * Creates the output method for the content type; when a stream is given, output goes to it in
   * the encoding instead of to the writer.
   */
  public abstract OutputMethod getOutputMethod(
    PrintWriter  writer,
    OutputStream stream,
    String       contentType,
    String       encoding,
    ErrorLog     errorLog) throws IOException;

  /**
   * Returns the content type to write, chosen among the supported ones (null for any).
   */
  public abstract String getContentType(String[] supportedContentTypes);

  /**
   * Returns the class name of the resource bundle holding the translated texts.
   */
  protected abstract String getBundleName();

  private static final ResourceBundle.Control _NO_FALLBACK =
    ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT);
}
