package oracle.cabo.ui.laf.browser.table;

import java.io.IOException;

import oracle.cabo.ui.laf.xhtml.TableRenderingContext;

/**
 * An interface to allow various types of cells to render in 
 * a table cell.
 */

public interface TableCell
{
  public void render(TableRenderingContext context)
    throws IOException;

  /**
   * Should a table cell be rendered at this location given the context
   * 
   * @param context - the context of the current cell
   * @return true if the value should be rendered
   */
  public boolean isRendered(TableRenderingContext context);
}
