package oracle.cabo.image.servlet;

import oracle.bali.share.util.WrappingThrowable;

/**
 * Exception for errors that may occur in the image servlet
 *
 */
class TecateServletException extends Exception implements WrappingThrowable
{
  public TecateServletException(String message)
  {
    this(message, null);
  }


  /**
   * The message is null, so getMessage returns null for wrapped exceptions.
   */
  public TecateServletException(Throwable ex)
  {
    this(null, ex);
  }


  public TecateServletException(String message, Throwable ex)
  {
    this(message, ex, false);
  }


  public TecateServletException(String message, Throwable ex, boolean quiet)
  {
    // The wrapped throwable is kept only in _rootCause and is reached through getRootCause, not
    // getCause.
    super(message);
    _rootCause = ex;
    _quiet = quiet;
  }
  
  public Throwable getRootCause()
  {
    return _rootCause;
  }

  public boolean isQuiet ()
  {
    return _quiet;
  }

  private Throwable _rootCause;

  // whether the error should be kept out of the error log
  private boolean _quiet;

} // end class TecateServletException
