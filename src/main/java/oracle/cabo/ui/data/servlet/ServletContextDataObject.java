/*
 * Exposes a servlet context's attributes as data, keyed by the select's string form.
 */
package oracle.cabo.ui.data.servlet;

import javax.servlet.ServletContext;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * Data object of the attributes of a ServletContext.
 */
public class ServletContextDataObject implements DataObject
{
  public ServletContextDataObject(ServletContext context)
  {
    _context = context;
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    // A null context or null select gives null instead of throwing; a non-string select such as
    // Integer 5 reads attribute "5".
    return ((_context == null) || (select == null)) ? null
                                                     : _context.getAttribute(select.toString());
  }

  private final ServletContext _context;
}
