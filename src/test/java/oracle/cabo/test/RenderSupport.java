package oracle.cabo.test;

import java.io.IOException;
import java.util.Collections;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.NameAndAgentScorer;
import oracle.cabo.ui.laf.xhtml.XhtmlLookAndFeel;

/**
 * Renders a caller's node tree through ServletRenderingContext inside a request that embedded
 * Jetty serves, as a page of an application would.
 */
public class RenderSupport
{
  /**
   * What a page does with its rendering context: returns the tree to render (after adding data
   * providers or properties it needs).
   */
  public interface Page
  {
    public UINode build(ServletRenderingContext context) throws Exception;
  }

  /**
   * Registers the XHTML look and feel, as a caller does, and the configuration "xhtml" naming it.
   */
  public static synchronized void registerXhtml()
  {
    if (_xhtmlRegistered)
      return;
    LookAndFeelManager.getDefaultLookAndFeelManager().registerLookAndFeel(
      new NameAndAgentScorer("xhtml", null, null, null, null), new XhtmlLookAndFeel());
    configure("xhtml", "xhtml");
    _xhtmlRegistered = true;
  }

  /**
   * Registers a configuration that names a look and feel.
   */
  public static void configure(String name, String lookAndFeel)
  {
    Configuration configuration = new Configuration(name);
    configuration.putProperty(Configuration.LOOK_AND_FEEL, lookAndFeel);
    Configuration.registerConfiguration(configuration);
  }

  /**
   * Renders the page under the named configuration for the User-Agent and returns the HTML.
   */
  public static String render(
    String configuration,
    String userAgent,
    Page   page) throws Exception
  {
    return render(configuration, userAgent, "", page);
  }

  /**
   * The same for a request with the query ("?name=value...").
   */
  public static synchronized String render(
    String configuration,
    String userAgent,
    String query,
    Page   page) throws Exception
  {
    _configuration = configuration;
    _page = page;
    return WebAppServer.body(server().get("/render" + query, "User-Agent", userAgent));
  }

  public static synchronized WebAppServer server() throws Exception
  {
    if (_server == null)
      _server = new WebAppServer(Collections.singletonMap("/render", new RenderServlet()));
    return _server;
  }

  private static class RenderServlet extends HttpServlet
  {
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException
    {
      JspFactory factory = JspFactory.getDefaultFactory();
      PageContext pageContext =
        factory.getPageContext(this, request, response, null, true, 8192, true);
      try
      {
        ServletRenderingContext context = new ServletRenderingContext(pageContext);
        context.setConfiguration(_configuration);
        _page.build(context).render(context);
        context.getOutputMethod().flush();
      }
      catch (IOException | RuntimeException e)
      {
        throw e;
      }
      catch (Exception e)
      {
        throw new ServletException(e);
      }
      finally
      {
        factory.releasePageContext(pageContext);
      }
    }
  }

  /** A desktop browser's User-Agent. */
  public static final String DESKTOP =
    "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:120.0) Gecko/20100101 Firefox/120.0";

  /** A PDA browser's User-Agent. */
  public static final String PDA =
    "Mozilla/4.0 (compatible; MSIE 4.01; Windows CE; PPC; 240x320)";

  private static volatile String _configuration;
  private static volatile Page _page;
  private static WebAppServer _server;
  private static boolean _xhtmlRegistered;
}
