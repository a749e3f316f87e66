package oracle.cabo.share.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * A source of input streams that can report whether its source changed and keep one result
 * made from it.
 */
public interface InputStreamProvider
{
  /**
   * A new stream over the source, from its start.
   */
  public InputStream openInputStream() throws IOException;

  /**
   * A name for messages, or null.
   */
  public String getDisplayName();

  /**
   * An object identifying the source (equal for the same source), or null.
   */
  public Object getIdentifier();

  /**
   * True when the source changed since the stream was last opened.
   */
  public boolean hasSourceChanged();

  /**
   * The result set by setCachedResult, or null.
   */
  public Object getCachedResult();

  public void setCachedResult(Object result);
}
