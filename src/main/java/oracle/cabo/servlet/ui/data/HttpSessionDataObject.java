package oracle.cabo.servlet.ui.data;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/** Data Object for accessing the properties of HttpSession
 */
public class HttpSessionDataObject extends oracle.cabo.ui.data.servlet.HttpSessionDataObject
{

   /** Create a data object to access HttpSession properties.
   * @param session The HttpSession whose properties are accessed
   */
   public HttpSessionDataObject(HttpSession session)
  {
    // The request form leaves finding the session to the superclass. This subclass adds no
    // behaviour of its own.
    super(session);
  }


  /** Create a data object to access the HttpSession's properties.
   * @param request The HttpServletRequest which the HttpSession's properties
   *     are accessed.
   */
  public HttpSessionDataObject(HttpServletRequest request)
  {
    super(request);
  }
}
