/*
 * Writes a file input: during prerender it registers the field's required and onSubmitValidater
 * checks, then it adds type, size and onchange to the shared form-control attributes.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Renders a file upload input (its form must use upload: usesUpload="true").
 */
public class FileUploadRenderer extends FormElementRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "input";
  }

  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    // The checks are registered under the transformed name, the same name written as the input's
    // name attribute, so the form's checks address this input.
    addValidaters(context, node, getTransformedName(context, node));
    super.prerender(context, node);
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    super.renderAttributes(context, node);
    renderAttribute(context, "type", "file");
    // The size comes from the columns attribute that text inputs also use.
    renderAttribute(context, node, "size", TextInputRenderer.COLUMNS_ATTR);
    renderAttribute(context, node, "onchange", UIConstants.ON_CHANGE_ATTR);
  }

  /**
   * Left empty because a file input element has no content.
   */
  protected void renderContent(RenderingContext context, UINode node)
  {
  }
}
