package oracle.cabo.share.error;

import javax.servlet.ServletContext;

/**
 * An ErrorLog writing through the servlet context's log.
 */
public class ServletErrorLog extends ErrorLog
{
  /**
   * A log of errors and warnings for the servlet context (System.err when the context is null).
   */
  public static ErrorLog createErrorLog(ServletContext context)
  {
    return (context == null) ? new ErrorLog() : new ServletErrorLog(context);
  }

  protected ServletErrorLog(ServletContext context)
  {
    _context = context;
  }

  @Override
  protected void logImpl(String message, Throwable t, int verbosity)
  {
    if (t == null)
      _context.log(formatEntry(message, null, verbosity));
    else
      _context.log(formatEntry(message, null, verbosity), t);
  }

  private final ServletContext _context;
}
