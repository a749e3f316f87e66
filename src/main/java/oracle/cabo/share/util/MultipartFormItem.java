package oracle.cabo.share.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.Part;

/**
 * One part of a multipart/form-data request.
 */
public class MultipartFormItem
{
  public MultipartFormItem(Part part)
  {
    _part = part;
  }

  /**
   * The part's form field name.
   */
  public String getName()
  {
    return _part.getName();
  }

  public InputStream getInputStream() throws IOException
  {
    return _part.getInputStream();
  }

  /**
   * Copies the part's content to the stream.
   */
  public void writeFile(OutputStream out) throws IOException
  {
    InputStream in = _part.getInputStream();
    try
    {
      in.transferTo(out);
    }
    finally
    {
      in.close();
    }
  }

  private final Part _part;
}
