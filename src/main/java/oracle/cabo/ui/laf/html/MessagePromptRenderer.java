package oracle.cabo.ui.laf.html;

import oracle.cabo.ui.RenderingContext;

/**
 * Renderer for messagePrompt
 *
 */
public class MessagePromptRenderer extends oracle.cabo.ui.laf.xhtml.MessagePromptRenderer
{
  @Override
  protected String getDefaultImageAlignment(RenderingContext arc)
  {
    // Netscape gets top alignment instead of absmiddle
    if (HtmlLafRenderer.isNetscape(arc))
    {
      return "top";
    }
    else
    {
      return "absmiddle";
    }
  }
}
