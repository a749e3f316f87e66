package oracle.cabo.ui.io;

import java.io.IOException;

/**
 * Writes markup: elements, attributes and text, escaping as its content type needs. Text and
 * attribute values that are escaped text of the output method's content type
 * (EscapedTextFactory) are written as they are.
 */
public abstract class OutputMethod
{
  public abstract void startElement(String name) throws IOException;

  public abstract void endElement(String name) throws IOException;

  /**
   * Writes an attribute of the element just started; a null value writes nothing.
   */
  public abstract void writeAttribute(String name, Object value) throws IOException;

  /**
   * Writes an attribute whose value is prefix followed by suffix.
   */
  public void writeAttribute(String name, Object prefix, Object suffix) throws IOException
  {
    writeAttribute(name, (suffix == null) ? prefix : String.valueOf(prefix) + suffix);
  }

  /**
   * Writes an attribute holding a URI, encoding the characters a URI may not hold.
   */
  public abstract void writeURIAttribute(String name, Object value) throws IOException;

  public abstract void writeText(String text) throws IOException;

  /**
   * Writes the text's string; an output method writes escaped text of its own content type as it
   * is.
   */
  public void writeText(Object text) throws IOException
  {
    if (text != null)
      writeText(text.toString());
  }

  public void writeText(char ch) throws IOException
  {
    writeText(String.valueOf(ch));
  }

  /**
   * Writes text as it is, without escaping.
   */
  public abstract void writeRawText(String text) throws IOException;

  public void writeRawText(char ch) throws IOException
  {
    writeRawText(String.valueOf(ch));
  }

  public abstract void flush() throws IOException;
}
