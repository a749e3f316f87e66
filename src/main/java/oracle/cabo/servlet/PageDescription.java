package oracle.cabo.servlet;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * What the controller renders for a page.
 */
public abstract class PageDescription
{
  /**
   * Writes the page to the context's response.
   */
  public abstract void render(BajaContext context, Page page)
    throws IOException, ServletException;
}
