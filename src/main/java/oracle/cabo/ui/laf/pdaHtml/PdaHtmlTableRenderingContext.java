package oracle.cabo.ui.laf.pdaHtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;

/**
 * This class represents the context required to render both 
 * a table and it's contained children. It is used for HTML 
 * look and feels.
 */
public final class PdaHtmlTableRenderingContext
    extends TableRenderingContext
{

    PdaHtmlTableRenderingContext(RenderingContext context, UINode table)
    {
        super(context, table);
    }

    /**
     * Each call wraps the given output in a new NBSPDefaultingOutputMethod. This is the only
     * behavior that differs from TableRenderingContext.
     */
    protected OutputMethod createDefaultingOutputMethod(OutputMethod output)
    {
        return new NBSPDefaultingOutputMethod(output);
    }

}
