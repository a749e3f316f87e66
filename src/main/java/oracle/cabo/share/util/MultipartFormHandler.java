package oracle.cabo.share.util;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

/**
 * Reads the parts of a multipart/form-data request in the order the container gives them, through
 * the Servlet 3.1 getParts(). The servlet must have a multipart configuration (a
 * multipart-config element in web.xml).
 */
public class MultipartFormHandler
{
  /**
   * Whether the request's content type is multipart/form-data.
   */
  public static boolean isMultipartRequest(HttpServletRequest request)
  {
    String contentType = request.getContentType();

    return ((contentType != null) &&
            contentType.regionMatches(true, 0, _MULTIPART_TYPE, 0,
                                      _MULTIPART_TYPE.length()));
  }

  public MultipartFormHandler(HttpServletRequest request)
  {
    _request = request;
  }

  /**
   * The next part, or null after the last.
   *
   * @throws IOException if the request cannot be read or the servlet has no multipart
   *   configuration
   */
  public MultipartFormItem getNextPart() throws IOException
  {
    if (_parts == null)
    {
      try
      {
        _parts = _request.getParts().iterator();
      }
      catch (ServletException se)
      {
        throw new IOException(se);
      }
      catch (IllegalStateException ise)
      {
        throw new IOException(ise);
      }
    }

    return _parts.hasNext() ? new MultipartFormItem((Part)_parts.next()) : null;
  }

  private static final String _MULTIPART_TYPE = "multipart/form-data";

  private final HttpServletRequest _request;
  private Iterator _parts;
}
