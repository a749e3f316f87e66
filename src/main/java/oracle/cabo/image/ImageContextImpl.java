package oracle.cabo.image;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;

/**
 * An ImageContext holding a configuration and an error log; a null one is taken from the context
 * provider, when there is one.
 */
public class ImageContextImpl implements ImageContext
{
  /**
   * @param contextProvider context asked for what this one lacks, or null
   * @param collationStrength accepted for callers; no image type compares text, so it is unused
   */
  public ImageContextImpl(
    ImageContext  contextProvider,
    Configuration configuration,
    ErrorLog      errorLog,
    Integer       collationStrength
    )
  {
    _contextProvider = contextProvider;
    _configuration = configuration;
    _errorLog = errorLog;
  }

  public ErrorLog getErrorLog()
  {
    if ((_errorLog == null) && (_contextProvider != null))
      return _contextProvider.getErrorLog();

    return _errorLog;
  }

  public Configuration getConfiguration()
  {
    if ((_configuration == null) && (_contextProvider != null))
      return _contextProvider.getConfiguration();

    return _configuration;
  }

  private final ImageContext  _contextProvider;
  private final Configuration _configuration;
  private final ErrorLog      _errorLog;
}
