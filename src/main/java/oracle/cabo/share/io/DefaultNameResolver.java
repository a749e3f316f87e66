/*
 * Turns a name into a URLProvider. It uses an existing file under the base directory first, then
 * the name resolved against the base URL, or the name as an absolute URL when there is no base
 * URL. The provider records the source's last-modified time on each open and compares it with a
 * fresh connection to detect changes.
 */
package oracle.cabo.share.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Resolves names as files below a base directory, then as URLs relative to a base URL, then as
 * absolute URLs.
 */
public class DefaultNameResolver implements NameResolver
{
  /**
   * Either base may be null.
   */
  public DefaultNameResolver(File baseDirectory, URL baseURL)
  {
    _baseDirectory = baseDirectory;
    _baseURL = baseURL;
  }

  public InputStreamProvider getProvider(String name) throws IOException
  {
    if (name == null)
      throw new FileNotFoundException();

    if (_baseDirectory != null)
    {
      File file = new File(_baseDirectory, name);
      // Only an existing regular file is taken; a missing file or a directory falls through to URL
      // resolution.
      if (file.isFile())
        return new URLProvider(file.toURI().toURL());
    }

    URL url;
    try
    {
      // A name with its own scheme replaces the base URL. No existence check happens here, so a
      // missing URL source fails only when it is opened.
      url = (_baseURL != null) ? new URL(_baseURL, name) : new URL(name);
    }
    catch (MalformedURLException e)
    {
      throw new FileNotFoundException(name);
    }

    return new URLProvider(url);
  }

  /**
   * A provider reading a URL; the source changed when its last-modified time did.
   */
  protected static class URLProvider implements InputStreamProvider
  {
    public URLProvider(URL url)
    {
      _url = url;
    }

    public InputStream openInputStream() throws IOException
    {
      URLConnection connection = _url.openConnection();
      // Recorded on every open, so hasSourceChanged compares against the latest open; before any
      // open the stored time is 0.
      _lastModified = connection.getLastModified();
      return connection.getInputStream();
    }

    public String getDisplayName()
    {
      return _url.toString();
    }

    public Object getIdentifier()
    {
      return _url.toString();
    }

    public boolean hasSourceChanged()
    {
      try
      {
        // Opens a new connection for each check. Any IOException counts as a change, so callers
        // reload rather than keep a result they can no longer verify.
        return _url.openConnection().getLastModified() != _lastModified;
      }
      catch (IOException e)
      {
        return true;
      }
    }

    public Object getCachedResult()
    {
      return _cachedResult;
    }

    public void setCachedResult(Object result)
    {
      _cachedResult = result;
    }

    private final URL _url;
    private long _lastModified;
    private Object _cachedResult;
  }

  private final File _baseDirectory;
  private final URL _baseURL;
}
