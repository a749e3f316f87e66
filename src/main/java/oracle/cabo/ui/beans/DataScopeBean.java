package oracle.cabo.ui.beans;

/**
 * Renders its children with the data object given by its currentData attribute.
 */
public class DataScopeBean extends MarlinBean
{
  public DataScopeBean()
  {
    super("dataScope");
  }
}
