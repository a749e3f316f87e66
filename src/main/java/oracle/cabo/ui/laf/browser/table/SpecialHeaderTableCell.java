package oracle.cabo.ui.laf.browser.table;

import java.io.IOException;

import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;

/**
 * TableCell which renders a header cell with a static text label
 */
public class SpecialHeaderTableCell extends HeaderTableCell
{
  public SpecialHeaderTableCell(String textKey)
  {
    _textKey         = textKey;
  }

  public void render(TableRenderingContext context)
    throws IOException
  {
    boolean hasHeaderText = true;
    String cellWidth      = "1";

    if (_textKey == null)
    {
      hasHeaderText = false;
    }
    else
    {
      cellWidth = "1%";
    }
    
    renderSpecialHeaderCell(context, 
                            null, 
                            context.getDefaultHeaderStamp(), 
                            hasHeaderText, 
                            true, 
                            _getText(context), 
                            cellWidth);
  }

  public boolean isRendered(TableRenderingContext context)
  {
    return true;
  }




  private String _getText(TableRenderingContext context)
  {
    return _textKey == null ? BaseLafConstants.NBSP_STRING
                            : BaseLafRenderer.getTranslatedString(context, _textKey);
  }

  private final String _textKey;
}
