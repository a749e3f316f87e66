package oracle.cabo.image;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;

/**
 * What image rendering needs of its surroundings.
 */
public interface ImageContext
{
  public ErrorLog getErrorLog();

  public Configuration getConfiguration();
}
