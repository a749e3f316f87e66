package oracle.cabo.ui.laf.base;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Renders a urlInclude node: the content found at its source URL (relative to the request's
 * URL), written into the page as it is. A source that cannot be read is logged and renders
 * nothing.
 */
public class UrlIncludeRenderer extends BaseRenderer
{
  @Override
  public void render(RenderingContext context, UINode node) throws IOException
  {
    Object source = node.getAttributeValue(context, UIConstants.SOURCE_ATTR);
    if (source == null)
      return;

    StringBuilder content = new StringBuilder();
    try
    {
      URLConnection connection = new URL(_getBaseURL(context), source.toString()).openConnection();
      Reader in = new InputStreamReader(connection.getInputStream(), _getCharset(connection));
      try
      {
        char[] buffer = new char[4096];
        for (int count; (count = in.read(buffer)) >= 0; )
          content.append(buffer, 0, count);
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException e)
    {
      context.getErrorLog().log("Cannot include " + source, e, ErrorLog.WARNING);
      return;
    }

    context.getOutputMethod().writeRawText(content.toString());
  }

  private static URL _getBaseURL(RenderingContext context) throws IOException
  {
    Object request = context.getProperty(UIConstants.MARLIN_NAMESPACE, "ServletRequest");
    if (!(request instanceof HttpServletRequest))
      return null;

    return new URL(((HttpServletRequest)request).getRequestURL().toString());
  }

  // The charset named by the content type, or UTF-8.
  private static Charset _getCharset(URLConnection connection)
  {
    String type = connection.getContentType();
    int index = (type == null) ? -1 : type.toLowerCase().indexOf("charset=");
    if (index >= 0)
    {
      try
      {
        return Charset.forName(type.substring(index + 8).replace("\"", "").trim());
      }
      catch (IllegalArgumentException e)
      {
        // fall through to UTF-8
      }
    }

    return Charset.forName("UTF-8");
  }
}
