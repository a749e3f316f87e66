package oracle.cabo.ui;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageProvider;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.error.ServletErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.xhtml.PartialRootRenderer;
import oracle.cabo.ui.partial.PartialPageContext;
import oracle.cabo.ui.partial.PartialPageUtils;

/**
 * The RenderingContext of a JSP page request: output goes to the page's writer, the agent comes
 * from the User-Agent header, the locale from the request, and the look and feel is the one the
 * default LookAndFeelManager scores best for the configuration and the agent (chosen on first
 * use), rendering with the renderers of the facet set (none by default). The request, the
 * servlet context, the context URI (the request's context path) and the context path (the
 * application's real path) are set as ui-namespace properties. A request with partial=true and
 * partialTargets (IDs separated by spaces) is rendered partially.
 */
public class ServletRenderingContext extends BaseRenderingContext
{
  public ServletRenderingContext(PageContext pageContext)
  {
    _pageContext = pageContext;

    ServletRequest request = pageContext.getRequest();
    ServletContext servletContext = pageContext.getServletContext();
    HttpServletRequest httpRequest =
      (request instanceof HttpServletRequest) ? (HttpServletRequest)request : null;

    _agent = HttpAgents.getAgent((httpRequest == null) ? null
                                                       : httpRequest.getHeader("User-Agent"));
    _localeContext = new LocaleContext(request.getLocale());
    _configuration = Configuration.getConfiguration(null);
    _errorLog = ServletErrorLog.createErrorLog(servletContext);

    setProperty(UIConstants.MARLIN_NAMESPACE, _SERVLET_REQUEST_PROPERTY, request);
    setProperty(UIConstants.MARLIN_NAMESPACE, _SERVLET_CONTEXT_PROPERTY, servletContext);
    if (httpRequest != null)
      setProperty(UIConstants.MARLIN_NAMESPACE, CONTEXT_URI_PROPERTY,
                  httpRequest.getContextPath());
    if (servletContext != null)
      setProperty(UIConstants.MARLIN_NAMESPACE, CONTEXT_PATH_PROPERTY,
                  servletContext.getRealPath("/"));
    // a partial page request renders its first partial target alone (under a partialRoot)
    String partialTargets = request.getParameter("partialTargets");
    if ("true".equals(request.getParameter("partial")) && (partialTargets != null))
    {
      String[] targets = partialTargets.trim().split("\\s+");
      PartialPageUtils.setPartialPageContext(this, new PartialPageContext(targets));
      setProperty(UIConstants.MARLIN_NAMESPACE, PartialRootRenderer.PARTIAL_RENDER_ID_PROPERTY,
                  targets[0]);
    }
    _setImageProvider();
  }

  /**
   * Returns the ServletContext of the rendering, or null.
   */
  public static ServletContext getServletContext(RenderingContext context)
  {
    return (ServletContext)context.getProperty(UIConstants.MARLIN_NAMESPACE,
                                               _SERVLET_CONTEXT_PROPERTY);
  }

  /**
   * Uses the named configuration (null = the default); the look and feel is chosen again.
   */
  public void setConfiguration(String name)
  {
    _configuration = Configuration.getConfiguration(name);
    _lookAndFeel = null;
    _rendererManager = null;
    _setImageProvider();
  }

  /**
   * Sets the image provider of the configuration's generated-image cache directory, one for each
   * directory of the servlet context.
   */
  private void _setImageProvider()
  {
    ServletContext servletContext = _pageContext.getServletContext();
    String cachePath = _configuration.getURI(Configuration.IMAGES_CACHE_DIRECTORY);
    String realPath = (servletContext == null) ? null : servletContext.getRealPath(cachePath);
    if (realPath == null)
      return;

    String attribute = ImageProvider.class.getName() + ":" + realPath;
    synchronized (servletContext)
    {
      Object provider = servletContext.getAttribute(attribute);
      if (provider == null)
      {
        provider = new ImageProvider(new File(realPath));
        servletContext.setAttribute(attribute, provider);
      }
      setProperty(ImageConstants.IMAGE_NAMESPACE, ImageConstants.IMAGE_PROVIDER_PROPERTY, provider);
    }
  }

  /**
   * Renders with the look and feel's renderers and agent of the facet (null = the default), for
   * example BrowserLookAndFeel.PRINTABLE_FACET for the printable page.
   */
  public void setFacet(String facet)
  {
    _facet = facet;
    _rendererManager = null;
  }

  public void setLocaleContext(LocaleContext localeContext)
  {
    _localeContext = localeContext;
  }

  public LookAndFeel getLookAndFeel()
  {
    if (_lookAndFeel == null)
      _lookAndFeel = LookAndFeelManager.getDefaultLookAndFeelManager().getLookAndFeel(this);

    return _lookAndFeel;
  }

  /**
   * Returns the renderer manager the look and feel creates (once per context).
   */
  public RendererManager getRendererManager()
  {
    if (_rendererManager == null)
      _rendererManager = getLookAndFeel().createRendererManager(_facet);

    return _rendererManager;
  }

  /**
   * Returns the look and feel's output method for its content type, writing to the page.
   */
  public OutputMethod getOutputMethod() throws IOException
  {
    if (_outputMethod == null)
    {
      LookAndFeel laf = getLookAndFeel();
      PrintWriter writer = new PrintWriter(_pageContext.getOut());
      _outputMethod = laf.getOutputMethod(writer, null, laf.getContentType(null),
                                          _pageContext.getResponse().getCharacterEncoding(),
                                          getErrorLog());
    }

    return _outputMethod;
  }

  /**
   * The request's agent, as the look and feel's facet changes it once the look and feel (chosen
   * for the request's agent) is known.
   */
  public Agent getAgent()
  {
    return (_lookAndFeel == null) ? _agent : _lookAndFeel.getAgent(_agent, _facet);
  }

  public LocaleContext getLocaleContext()
  {
    return _localeContext;
  }

  public Configuration getConfiguration()
  {
    return _configuration;
  }

  public ErrorLog getErrorLog()
  {
    return _errorLog;
  }

  /**
   * Returns an encoder that leaves parameter names as they are, encodes URLs through the
   * response (session IDs) and gives the request URI as the default URL.
   */
  public URLEncoder getURLEncoder()
  {
    return _urlEncoder;
  }

  private final URLEncoder _urlEncoder = new URLEncoder()
  {
    public String encodeParameter(String key)
    {
      return key;
    }

    public String encodeURL(String url)
    {
      ServletResponse response = _pageContext.getResponse();
      return (response instanceof HttpServletResponse)
             ? ((HttpServletResponse)response).encodeURL(url) : url;
    }

    public String getDefaultURL()
    {
      ServletRequest request = _pageContext.getRequest();
      return (request instanceof HttpServletRequest)
             ? ((HttpServletRequest)request).getRequestURI() : null;
    }
  };

  private final PageContext _pageContext;
  private final Agent _agent;
  private final ErrorLog _errorLog;
  private LocaleContext _localeContext;
  private Configuration _configuration;
  private String _facet;
  private LookAndFeel _lookAndFeel;
  private RendererManager _rendererManager;
  private OutputMethod _outputMethod;

  private static final String _SERVLET_REQUEST_PROPERTY = "ServletRequest";
  private static final String _SERVLET_CONTEXT_PROPERTY = "ServletContext";
}
