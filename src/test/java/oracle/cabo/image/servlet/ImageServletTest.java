/*
 * Tests the image servlet over HTTP against one embedded server that starts before the tests and
 * stops after them. _post sends each request, either as a bare XML properties document or as a
 * multipart body built with _part. The tests check the content type, the size headers against the
 * decoded image, colourization of a source icon, and the error header and logged cause for bad
 * requests.
 */
package oracle.cabo.image.servlet;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.imageio.ImageIO;

import oracle.cabo.test.WebAppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ImageServletTest
{
  @BeforeClass
  public static void start() throws Exception
  {
    _server = new WebAppServer(Collections.emptyMap());
  }

  @AfterClass
  public static void stop() throws Exception
  {
    _server.stop();
  }

  @Test
  public void testStatusPage() throws Exception
  {
    HttpURLConnection connection = _server.get("/servlet/tecate");
    assertTrue(connection.getContentType().startsWith("text/html"));
    String html = WebAppServer.body(connection);
    assertTrue(html, html.contains("Image Servlet is ready for image requests"));
  }

  @Test
  public void testGlobalButtonInEachEncoding() throws Exception
  {
    // A null encoding leaves the attribute out, and the servlet then answers with a GIF; otherwise
    // the requested type comes back.
    for (String encoding : new String[] { null, "image/png" })
    {
      String xml = "<globalButton xmlns='" + _NS + "' foreground='#000000' background='#cccc99'" +
        ((encoding == null) ? "" : " encoding='" + encoding + "'") + "><text>Home</text></globalButton>";
      HttpURLConnection connection = _post("text/xml", xml.getBytes(StandardCharsets.UTF_8));

      assertEquals((encoding == null) ? "image/gif" : encoding, connection.getContentType());
      BufferedImage image = ImageIO.read(connection.getInputStream());
      // The width and height headers must match the decoded image in every encoding.
      assertEquals(image.getWidth(),
                   Integer.parseInt(connection.getHeaderField("tecate-image-width")));
      assertEquals(image.getHeight(),
                   Integer.parseInt(connection.getHeaderField("tecate-image-height")));
    }
  }

  @Test
  public void testMultipartSourceIconIsColorized() throws Exception
  {
    // A new TYPE_INT_RGB image has all pixels zero, so this 4 by 3 icon is black.
    BufferedImage icon = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
    ByteArrayOutputStream iconBytes = new ByteArrayOutputStream();
    ImageIO.write(icon, "png", iconBytes);

    String boundary = "XyZzY";
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    _part(body, boundary, "properties", "text/xml",
          ("<colorizedIcon xmlns='" + _NS + "' foreground='#ff0000' encoding='image/png'/>")
          .getBytes(StandardCharsets.UTF_8));
    _part(body, boundary, "source", "image/png", iconBytes.toByteArray());
    // The closing delimiter is the boundary followed by two dashes.
    body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.US_ASCII));

    HttpURLConnection connection =
      _post("multipart/form-data; boundary=" + boundary, body.toByteArray());
    BufferedImage image = ImageIO.read(connection.getInputStream());
    // The size is kept. Below, the mask 0xffffff drops the alpha byte that getRGB returns.
    assertEquals(4, image.getWidth());
    assertEquals(3, image.getHeight());
    // the black icon takes the foreground colour
    assertEquals(0xff0000, image.getRGB(1, 1) & 0xffffff);
  }

  @Test
  public void testErrorsGiveTheErrorPage() throws Exception
  {
    HttpURLConnection unknownType =
      _post("text/xml", ("<noSuchImage xmlns='" + _NS + "'/>").getBytes(StandardCharsets.UTF_8));
    // An unknown element is reported through the error header while the HTTP status stays 200.
    assertEquals("failure", unknownType.getHeaderField("tecate-error-status"));
    assertEquals(200, unknownType.getResponseCode());

    HttpURLConnection plainText = _post("text/plain", "hello".getBytes(StandardCharsets.UTF_8));
    assertEquals("failure", plainText.getHeaderField("tecate-error-status"));
    assertNull(plainText.getHeaderField("tecate-image-width"));

    // the servlet context's log shows why the properties could not be parsed
    PrintStream err = System.err;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    // System.err is swapped for an autoflushing stream so the log can be read. The finally block
    // restores it even if the wait throws.
    System.setErr(new PrintStream(log, true));
    try
    {
      // The root element is never closed, so the document cannot be parsed.
      _post("text/xml", ("<globalButton xmlns='" + _NS + "'>").getBytes(StandardCharsets.UTF_8));
      // the servlet logs after it has answered
      for (int i = 0; (i < 50) && !log.toString().contains("SAXParseException"); i++)
        Thread.sleep(100);
    }
    finally
    {
      System.setErr(err);
    }
    // (?s) lets . match line ends, since the logged stack trace spans many lines.
    assertTrue(log.toString(), log.toString().matches("(?s).*Caused by:\\s+org.xml.sax.SAXParseException.*"));
  }

  private static void _part(
    ByteArrayOutputStream body,
    String boundary,
    String name,
    String type,
    byte[] content) throws IOException
  {
    // Each part starts with the boundary, then headers ending in a blank line. Multipart bodies
    // use CRLF line ends.
    body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name +
                "\"; filename=\"" + name + "\"\r\nContent-Type: " + type + "\r\n\r\n")
               .getBytes(StandardCharsets.US_ASCII));
    body.write(content);
    body.write("\r\n".getBytes(StandardCharsets.US_ASCII));
  }

  private static HttpURLConnection _post(String contentType, byte[] body) throws IOException
  {
    HttpURLConnection connection =
      (HttpURLConnection)new URL(_server.url("/servlet/image")).openConnection();
    // Enabling output makes the connection send the body as a POST.
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", contentType);
    try (OutputStream out = connection.getOutputStream())
    {
      out.write(body);
    }
    // Reading the status sends the request and waits for the response, so the caller can read its
    // headers.
    connection.getResponseCode();
    return connection;
  }

  private static final String _NS = "http://xmlns.oracle.com/uix/image";

  /**
   * Shared by every test; created in start and stopped in stop.
   */
  private static WebAppServer _server;
}
