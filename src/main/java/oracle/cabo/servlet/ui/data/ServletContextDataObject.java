package oracle.cabo.servlet.ui.data;

import javax.servlet.ServletContext;

/** Data Object for accessing the properties of ServletContext
 */
public class ServletContextDataObject 
       extends oracle.cabo.ui.data.servlet.ServletContextDataObject
{

  /**
   * Create a data object to access ServletContext properties.
   * @param servletContext The ServletContext whose properties are accessed.
   */
  public ServletContextDataObject(ServletContext servletContext)
  {
    // All property access is inherited; this subclass only provides the type in this package.
    super(servletContext);
  }
}
