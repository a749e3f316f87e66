package oracle.cabo.ui.jsps;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.HeadBean;
import oracle.cabo.ui.beans.ScriptBean;

/**
 * Little JSP to create the cache for the client-side JavaScript
 * code cache.
 */
class JavaScriptCacheJSP
{
  /**
   * Process a request and render the cache page for it.
   */
  public static void service(PageContext pageContext) throws IOException
  {

    JspUtils.setContentType(pageContext);
    ServletRenderingContext rs = new ServletRenderingContext(pageContext);

    JspUtils.configureRenderingContext(pageContext, rs);

    //
    // Create document
    //
    DocumentBean document = new DocumentBean();
    HeadBean  head = new HeadBean();
    ScriptBean script = new ScriptBean();
    script.setText("var cached=new Object();");
    head.addIndexedChild(script);
    document.setMetaContainer(head);

    HttpServletResponse response = (HttpServletResponse) pageContext.getResponse();
    response.addHeader("Cache-Control", "public");

    // Expire one year from now (date header takes milliseconds)
    response.addDateHeader("Expires", System.currentTimeMillis() + (60L*60L*24L*365L*1000L));

    // Render the document
    document.render(rs);
  }
}
