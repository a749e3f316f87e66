package oracle.cabo.ui.beans;

/**
 * The head of a document: title, style sheet and scripts.
 */
public class HeadBean extends MarlinBean
{
  public HeadBean()
  {
    super("head");
  }
}
