package oracle.cabo.image.servlet;

import oracle.bali.share.util.WrappingThrowable;

/**
 * Exception for errors that may occur in the image servlet
 *
 */
class TecateServletException extends Exception implements WrappingThrowable
{
  public TecateServletException(String string)
  {
    this(string, null);
  }


  /**
   * The message is null, so getMessage returns null for wrapped exceptions.
   */
  public TecateServletException(Throwable ex)
  {
    this(null, ex);
  }


  public TecateServletException(String string, Throwable ex)
  {
    this(string, ex, false);
  }


  public TecateServletException(String string, Throwable ex, boolean quiet)
  {
    // The wrapped throwable is kept only in _rootCause and is reached through getRootCause, not
    // getCause.
    super(string);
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
