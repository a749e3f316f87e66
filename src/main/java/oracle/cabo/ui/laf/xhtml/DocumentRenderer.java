package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer of document: the html element, with the document namespace, language and direction,
 * holding the "metaContainer" child (the head) and then the indexed children.
 */
public class DocumentRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "html";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    renderAttribute(context, "xmlns", getDocumentNamespace());
    LocaleContext locale = context.getLocaleContext();
    if (locale != null)
      renderAttribute(context, getLangAttrName(), locale.getIANALocaleString());
    if (isRightToLeft(context))
      renderAttribute(context, "dir", "rtl");
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
    renderNamedChild(context, node, node.getNamedChild(context, _META_CONTAINER_CHILD),
                     _META_CONTAINER_CHILD);
    super.renderContent(context, node);
  }

  /**
   * The name of the attribute giving the document's language.
   */
  protected String getLangAttrName()
  {
    return "xml:lang";
  }

  /**
   * The namespace of the document element, or null for none.
   */
  protected String getDocumentNamespace()
  {
    return "http://www.w3.org/1999/xhtml";
  }

  private static final String _META_CONTAINER_CHILD = "metaContainer";
}
