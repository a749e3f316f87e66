package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;
import java.util.ArrayList;

import oracle.cabo.ui.io.OutputMethod;

/**
 * Output method that gives table cells (td, th) with no content a line break, so the cell is
 * drawn; everything else goes to the wrapped output method.
 */
public class BRDefaultingOutputMethod extends OutputMethod
{
  public BRDefaultingOutputMethod(OutputMethod delegate)
  {
    _delegate = delegate;
  }

  public void startElement(String name) throws IOException
  {
    _markContent();
    _delegate.startElement(name);
    _empty.add(Boolean.TRUE);
  }

  public void endElement(String name) throws IOException
  {
    if (!_empty.isEmpty())
    {
      boolean empty = Boolean.TRUE.equals(_empty.get(_empty.size() - 1));
      if (empty && ("td".equals(name) || "th".equals(name)))
        writeDummyContent();
      _empty.remove(_empty.size() - 1);
    }
    _delegate.endElement(name);
  }

  public void writeAttribute(String name, Object value) throws IOException
  {
    _delegate.writeAttribute(name, value);
  }

  public void writeURIAttribute(String name, Object value) throws IOException
  {
    _delegate.writeURIAttribute(name, value);
  }

  public void writeText(String text) throws IOException
  {
    if ((text != null) && (text.length() > 0))
      _markContent();
    _delegate.writeText(text);
  }

  public void writeText(Object text) throws IOException
  {
    if ((text != null) && (text.toString().length() > 0))
      _markContent();
    _delegate.writeText(text);
  }

  public void writeRawText(String text) throws IOException
  {
    if ((text != null) && (text.length() > 0))
      _markContent();
    _delegate.writeRawText(text);
  }

  public void flush() throws IOException
  {
    _delegate.flush();
  }

  /**
   * Writes the content of an empty cell: a br element.
   */
  protected void writeDummyContent() throws IOException
  {
    startElement("br");
    endElement("br");
  }

  private void _markContent()
  {
    if (!_empty.isEmpty())
      _empty.set(_empty.size() - 1, Boolean.FALSE);
  }

  private final OutputMethod _delegate;
  // One entry per open element: still empty or not
  private final ArrayList _empty = new ArrayList();
}
