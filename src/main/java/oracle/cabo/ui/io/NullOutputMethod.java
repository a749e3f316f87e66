package oracle.cabo.ui.io;

import java.io.IOException;

/**
 * An OutputMethod that discards everything written to it; flush() still flushes the output
 * method it stands in for.
 */
public class NullOutputMethod extends OutputMethod
{
  public NullOutputMethod(OutputMethod wrapped)
  {
    _wrapped = wrapped;
  }

  public void startElement(String name)
  {
  }

  public void endElement(String name)
  {
  }

  public void writeAttribute(String name, Object value)
  {
  }

  public void writeURIAttribute(String name, Object value)
  {
  }

  public void writeText(String text)
  {
  }

  public void writeRawText(String text)
  {
  }

  public void flush() throws IOException
  {
    if (_wrapped != null)
      _wrapped.flush();
  }

  private final OutputMethod _wrapped;
}
