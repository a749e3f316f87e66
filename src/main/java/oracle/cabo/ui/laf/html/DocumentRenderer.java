package oracle.cabo.ui.laf.html;

/**
 * Renderer for <document>
 */
public class DocumentRenderer extends oracle.cabo.ui.laf.xhtml.DocumentRenderer
{
  @Override
  protected String getLangAttrName()
  {
    return "lang";
  }

  @Override
  protected String getDocumentNamespace()
  {
    return null;
  }
}
