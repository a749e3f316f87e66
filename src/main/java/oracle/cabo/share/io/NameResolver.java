package oracle.cabo.share.io;

import java.io.IOException;

/**
 * Turns names (relative or absolute paths, URLs) into input stream providers.
 */
public interface NameResolver
{
  /**
   * The provider of the named source; throws (FileNotFoundException) when there is none.
   */
  public InputStreamProvider getProvider(String name) throws IOException;
}
