package oracle.cabo.servlet.ui.data;

import javax.servlet.ServletRequest;

/** Data Object for accessing the properties of ServletRequest
 */
public class ServletRequestDataObject
       extends oracle.cabo.ui.data.servlet.ServletRequestDataObject

{
     
   /**
   * Create a data object to access ServletRequest attributes.
   * @param request The ServletRequest whose attributes are accessed.
   */
  public ServletRequestDataObject(ServletRequest request)
  {
    // All attribute access is inherited from the superclass.
    super(request);
  }
}
