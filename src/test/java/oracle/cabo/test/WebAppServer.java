/*
 * Starts an embedded Jetty server that serves the webapp under the context path /app, compiles
 * JSPs, and adds any servlets the caller maps by path spec. The constructor returns once the
 * server has started. After that, url() reads the bound port, get() sends a GET and waits for the
 * status, and body() reads whatever came back. Callers own each instance and end it with stop().
 */
package oracle.cabo.test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import javax.servlet.Servlet;

import org.apache.tomcat.util.scan.StandardJarScanner;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Embedded Jetty serving src/main/webapp (and the test pages of src/test/webapp) on a free port, with JSP support; tests may add servlets.
 */
public class WebAppServer
{
  public WebAppServer(Map<String, Servlet> servlets) throws Exception
  {
    // Port 0 lets the operating system pick a free port, so url() asks the connector for the real
    // one.
    _server = new Server(0);
    // the application's web content, then the pages that only the tests use
    WebAppContext webapp = new WebAppContext();
    webapp.setContextPath("/app");
    // These are relative paths, resolved against the working directory the tests run in.
    webapp.setBaseResource(new ResourceCollection(new String[] { "src/main/webapp", "src/test/webapp" }));
    webapp.setAttribute("org.eclipse.jetty.containerInitializers",
                        Collections.singletonList(
                          new ContainerInitializer(new JettyJasperInitializer(), null)));
    webapp.setAttribute("org.apache.tomcat.JarScanner", new StandardJarScanner());
    webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
    // The webapp uses the test's own class loader and prefers the parent. Static registrations
    // made by the tests (look and feels, configurations, RenderSupport's page) are therefore the
    // ones the served pages see.
    webapp.setClassLoader(WebAppServer.class.getClassLoader());
    webapp.setParentLoaderPriority(true);
    for (Map.Entry<String, Servlet> entry : servlets.entrySet())
      webapp.addServlet(new ServletHolder(entry.getValue()), entry.getKey());
    _server.setHandler(webapp);
    _server.start();
  }

  public String url(String path)
  {
    int port = ((ServerConnector)_server.getConnectors()[0]).getLocalPort();
    return "http://localhost:" + port + "/app" + path;
  }

  /**
   * GETs the path with the given request headers (name, value pairs); returns the connection,
   * already answered.
   */
  public HttpURLConnection get(String path, String... headers) throws IOException
  {
    HttpURLConnection connection = (HttpURLConnection)new URL(url(path)).openConnection();
    // Headers come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on the
    // last name.
    for (int i = 0; i < headers.length; i += 2)
      connection.setRequestProperty(headers[i], headers[i + 1]);
    // Asking for the status sends the request, so callers can read the status and headers from the
    // returned connection.
    connection.getResponseCode();
    return connection;
  }

  public static String body(HttpURLConnection connection) throws IOException
  {
    // Error statuses carry their body on the error stream, which may be null and then yields an
    // empty string. The bytes are decoded as UTF-8 whatever charset the response declares.
    InputStream in = (connection.getResponseCode() < 400) ?
      connection.getInputStream() : connection.getErrorStream();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    if (in != null)
      in.transferTo(bytes);
    return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
  }

  public void stop() throws Exception
  {
    _server.stop();
  }

  private final Server _server;
}
