package oracle.cabo.ui.beans;

/**
 * Text holding a few markup elements.
 */
public class FormattedTextBean extends MarlinBean
{
  public FormattedTextBean()
  {
    super("formattedText");
  }
}
