package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.HTMLOutputMethod;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Renderer of try: renders the indexed children into a buffer and writes it; when their
 * rendering fails, logs the failure and renders the "catch" child instead.
 */
public class TryRenderer extends XhtmlLafRenderer
{
  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    StringWriter buffer = new StringWriter();
    PrintWriter writer = new PrintWriter(buffer);
    RenderingContext bufferContext = new BufferingContext(
      context, new HTMLOutputMethod(writer, BaseLafUtils.getOutputEncoding(context)));
    try
    {
      super.renderContent(bufferContext, node);
      writer.flush();
    }
    catch (IOException | RuntimeException e)
    {
      context.getErrorLog().logError(e);
      renderNamedChild(context, node, node.getNamedChild(context, _CATCH_CHILD), _CATCH_CHILD);
      return;
    }

    context.getOutputMethod().writeRawText(buffer.toString());
  }

  // A context writing to its own output method
  private static final class BufferingContext extends RenderingContextProxy
  {
    BufferingContext(RenderingContext context, OutputMethod out)
    {
      _context = context;
      _out = out;
    }

    public OutputMethod getOutputMethod()
    {
      return _out;
    }

    protected RenderingContext getRenderingContext()
    {
      return _context;
    }

    private final RenderingContext _context;
    private final OutputMethod     _out;
  }

  private static final String _CATCH_CHILD = "catch";
}
