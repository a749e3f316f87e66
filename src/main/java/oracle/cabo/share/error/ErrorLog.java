package oracle.cabo.share.error;

import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.bali.share.util.WrappingThrowable;

/**
 * Logs errors and messages by verbosity: 1 errors, 2 warnings and messages, 3 details.
 * A log records the entries whose verbosity is at most its own; this one writes to System.err.
 */
public class ErrorLog
{
  /** Verbosity of errors. */
  public static final int ERROR = 1;
  /** Verbosity of warnings and messages. */
  public static final int WARNING = 2;
  /** Verbosity of details. */
  public static final int DETAIL = 3;

  /**
   * A log recording errors and warnings.
   */
  public ErrorLog()
  {
    this(WARNING);
  }

  /**
   * A log recording the entries of at most the given verbosity.
   */
  public ErrorLog(int verbosity)
  {
    _verbosity = verbosity;
  }

  /**
   * True when entries of this verbosity are recorded.
   */
  public boolean matchesVerbosity(int verbosity)
  {
    return verbosity <= _verbosity;
  }

  /**
   * Logs a message and/or throwable (either may be null) at a verbosity; a WrappingThrowable's
   * root cause is logged as its cause.
   */
  public void log(String message, Throwable t, int verbosity)
  {
    // a wrapping throwable's root cause is handed on as its cause, so its trace shows it
    if ((t instanceof WrappingThrowable) && (t.getCause() == null) &&
        (((WrappingThrowable)t).getRootCause() != null))
      t.initCause(((WrappingThrowable)t).getRootCause());
    if (((message != null) || (t != null)) && matchesVerbosity(verbosity))
      logImpl(message, t, verbosity);
  }

  /**
   * Logs a message as a warning.
   */
  public void logMessage(String message)
  {
    log(message, null, WARNING);
  }

  /**
   * Logs a throwable as an error.
   */
  public void logError(Throwable t)
  {
    log(null, t, ERROR);
  }

  /**
   * Writes an entry that matches the verbosity.
   */
  protected void logImpl(String message, Throwable t, int verbosity)
  {
    System.err.println(formatEntry(message, t, verbosity));
  }

  /**
   * The text of an entry: level, message and the throwable's stack trace.
   */
  protected String formatEntry(String message, Throwable t, int verbosity)
  {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    pw.print((verbosity <= ERROR) ? "ERROR: " : (verbosity == WARNING) ? "WARNING: " : "DETAIL: ");

    if (message != null)
      pw.print(message);

    if (t != null)
    {
      if (message != null)
        pw.println();
      t.printStackTrace(pw);
    }

    pw.flush();
    return sw.toString().trim();
  }

  private final int _verbosity;
}
