package oracle.cabo.share.xml;

import org.xml.sax.Locator;

/**
 * Logs parsing problems with the position in the document.
 */
public final class ParseErrorUtils
{
  /**
   * Logs the message on the context's error log.
   * @param level 0 for an error, 1 for a warning
   */
  public static void log(
    ParseContext context,
    String       message,
    Throwable    t,
    int          level
    )
  {
    Locator locator = context.getLocator();
    if (locator != null)
      message = message + " (" + locator.getSystemId() + ", line " + locator.getLineNumber() + ")";

    context.getErrorLog().log(message, t, level + 1);
  }

  private ParseErrorUtils()
  {
  }
}
