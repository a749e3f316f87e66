package oracle.cabo.ui.beans;

/**
 * The body of a document.
 */
public class BodyBean extends MarlinBean
{
  public BodyBean()
  {
    super("body");
  }
}
