package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;

/**
 * Renderer for Footer
 */
public class FooterRenderer extends BlafRenderer
{
  protected String getElementName(
    RenderingContext rdctx,
    UINode           node
    )
  {
    String retval;

    // A `span` root is needed in the privacy case because two sibling tables follow inside it.
    if (_hasPrivacy(rdctx, node))
    {
      retval = "span";
    }
    else
    {
      retval = "table";
    }

    return retval;
  }

  protected void renderContent(
    RenderingContext rdctx,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = rdctx.getOutputMethod();

    boolean hasPrivacy = _hasPrivacy(rdctx, node);

    // In the privacy case this inner table receives the layout attributes below. Without privacy,
    // they land on the root table.
    if (hasPrivacy)
    {
      out.startElement("table");
    }

    boolean hasLinkSeparator = false;

     int linkCount = node.getIndexedChildCount(rdctx);

     // With no indexed children, no row is written. In the privacy case this still leaves an empty
     // inner table.
     if (linkCount > 0)
     {
       // Outer table attributes
         XhtmlLafRenderer.renderLayoutTableAttributes(rdctx, "0", null);
       renderAttribute(rdctx, "align", "center");
       out.startElement("tr");

       // Prepare style classes
       Object linkSepClass = null;
       Object linkClass = null;

       linkSepClass = XhtmlLafUtils.getShortStyleClass(rdctx,
                                                      "OraFieldText");
       linkClass = XhtmlLafUtils.getShortStyleClass(rdctx,
                                                      "OraLinkText");

       for (int i = 0; i < linkCount; i++)
       {
         UINode link = node.getIndexedChild(rdctx, i);

     // skip the links that have rendered=false 
     if(Boolean.FALSE.equals(link.getAttributeValue(rdctx, UIConstants.RENDERED_ATTR)))
       continue;

               // When the editable facet is set, the link is pushed as the rendered child here and
               // popped at the end of the loop body. The pop also happens when the link has no
               // text, so pushes and pops stay paired.
               boolean contextPushed = BaseLafUtils.isEditableFacetSet(rdctx);
               if (contextPushed)
               {
                 rdctx.pushRenderedChild(link);
               }

         // Text is the first `TEXT_ATTR` value found in a preorder walk of the link and its
         // descendants. A null result skips the link entirely.
         Object text = _getLinkText(rdctx, link);

         if (text != null)
         {
           // The separator is written only before the second and later rendered links. For
           // example, three links produce cells in the order link, separator, link, separator,
           // link.
           if (hasLinkSeparator)
           {
             out.startElement("td");
             XhtmlLafRenderer.renderShortStyleClassAttribute(rdctx, linkSepClass);
             out.writeText(_SEPARATOR);
             out.endElement("td");
           }
           else
             hasLinkSeparator = true;

           out.startElement("td");

           Object id = _getLinkID(rdctx, link);
           renderID(rdctx, id, false);

           // Disabled is checked before selected, so a link that is both is written with the
           // disabled style.
           if (isDisabled(rdctx, link))
           {
             XhtmlLafRenderer.renderStyleClassAttribute(rdctx, "OraFieldTextDisabled");
             out.writeText(text);
           }
           else if (BaseLafRenderer.isSelected(rdctx, link))
           {
             XhtmlLafRenderer.renderStyleClassAttribute(rdctx, "OraDataText");
             out.writeText(text);
           }
           else
           {
             Object onClick = getOnClick(rdctx, link);

             out.startElement("a");

             Object destination = link.getAttributeValue(rdctx,
                                        UIConstants.DESTINATION_ATTR);
             // An onclick-only link gets `#` as its href so the anchor stays clickable.
             if (destination == null && onClick != null)
             {
               destination = "#";
             }
             renderEncodedURIAttribute(rdctx, "href", destination);
             XhtmlLafRenderer.renderShortStyleClassAttribute(rdctx, linkClass);

             renderAttribute(rdctx, link, "target", UIConstants.TARGET_FRAME_ATTR);
             renderAttribute(rdctx, "onclick", onClick);
             out.writeText(text);
             out.endElement("a");
           }

           out.endElement("td");
         }

         if (contextPushed)
           rdctx.popRenderedChild();
                 
       } // end for each child

       out.endElement("tr");
     } // end have link children

   if (hasPrivacy)
   {
     // End outer table
     out.endElement("table");

      out.startElement("table");
     XhtmlLafRenderer.renderLayoutTableAttributes(rdctx, "0", "100%");
     out.startElement("tr");

     out.startElement("td");
     XhtmlLafRenderer.renderStyleClassAttribute(rdctx, "OraCopyright");
     renderNamedChild(rdctx, node, "copyright");
     out.endElement("td");

     out.startElement("td");
     XhtmlLafRenderer.renderStyleClassAttribute(rdctx, "OraPrivacy");
     renderNamedChild(rdctx, node, "privacy");
     out.endElement("td");

     out.endElement("tr");
     out.endElement("table");
   }
  }

  private boolean _hasPrivacy(
    RenderingContext rdctx,
    UINode           node
    )
  {
    // Either named child alone is enough to switch the footer into the span-and-two-tables layout.
    return hasNamedChild(rdctx, node, "privacy") ||
           hasNamedChild(rdctx, node, "copyright");
  }

  
  private Object _getLinkText(
    RenderingContext rdctx,
    UINode           node
    )
  {
    return NodeUtils.getPreorderDescendentAttributeValue(rdctx, 
                                                         node,
                                                         UIConstants.TEXT_ATTR);
  }

  private Object _getLinkID(
    RenderingContext rdctx,
    UINode           node
    )
  {
    return NodeUtils.getPreorderDescendentAttributeValue(rdctx, 
                                                         node,
                                                         UIConstants.ID_ATTR);
  }

  /**
   * The separator is a pipe with two no-break spaces on each side.
   */
  private static final String _SEPARATOR = "\u00a0\u00a0|\u00a0\u00a0";
}
