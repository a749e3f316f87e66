package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * Renderer for message text with an optional tip.
 */
public class MessageTextRenderer extends XhtmlLafRenderer
{
  /**
   * No element name is returned because renderContent writes its own enclosing span element.
   */
  protected String getElementName(
    RenderingContext context, 
    UINode            node)
  {
    return null;
  }

  protected void renderContent(
    RenderingContext context, 
    UINode            node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    Object message = node.getAttributeValue(context, UIConstants.MESSAGE_ATTR);
    Object tip = node.getAttributeValue(context, UIConstants.TIP_ATTR);

    //
    // Message/tip handling
    //
	  
    // CSS styles may be supported but it is still important to know
    // whether we can apply three style classes for the tip/message
    // This information is also used for correct separator handling.
    boolean supportsStyleAttributes = BaseLafRenderer.supportsStyleAttributes(context);
    // True only when style attributes are unsupported, so at most one of the two styling paths is
    // taken for any client.
    boolean supportsStyleElements = (
            !supportsStyleAttributes &&
            BaseLafRenderer.supportsTextPresentation(context));
    
    // Determine message type ("error", "warning", "info")
    Object messageType = node.getAttributeValue(context,
                                   UIConstants.MESSAGE_TYPE_ATTR);
    boolean isError   = ("error".equals(messageType));
    
    // Determin if message, tip or both need to be rendered
    boolean hasTip     = (tip     != null);
    boolean hasMessage = (message != null);
      
    // Get a span to enclose all our children
    // this prevents styling changes from affecting any enclosing elements
    out.startElement("span");
    
    // since we are enclosing all our elements in a span (see above)
    // we need to output the IDref here
    renderID(context, node);
      
    // An error message with a tip needs two separately styled runs: the message in the error class
    // and the tip in the info class.
    if (hasTip && hasMessage && isError)
    {
      //
      // Render error message (in OraInlineErrorText) followed by a line-break
      // and info text (in OraInlineInfoText)
      //
      
      // Render error message using error text style class (possibly
      // as span element).
      String errorStyleClass = "OraInlineErrorText";
      if (supportsStyleAttributes)
      {
        // Render span element and use style property
        out.startElement("span");
        renderStyleClassAttribute(context, errorStyleClass);
      }
      else if (supportsStyleElements)
      {
        startRenderingStyleElements(context, null, errorStyleClass);
      }
      renderPossiblyFormattedText(context, message);
      if (supportsStyleAttributes)
      {
        out.endElement("span");
      }
      else if (supportsStyleElements)
      {
        XhtmlLafUtils.endRenderingStyleElements(context);
      }
        
      // Render line break between error message and info text 
      out.startElement("br");
      out.endElement("br");
        
      // Render info text using info text style class (possibly
      // as span element).
      String infoStyleClass = "OraInlineInfoText";
      if (supportsStyleAttributes)
      {
        // Render span element and use style property
        out.startElement("span");
        renderStyleClassAttribute(context, infoStyleClass);
      }
      else if (supportsStyleElements)
      {
        startRenderingStyleElements(context, null, infoStyleClass);
      }
      renderPossiblyFormattedText(context, tip);
      if (supportsStyleAttributes)
      {
        out.endElement("span");
      }
      else if (supportsStyleElements)
      {
        XhtmlLafUtils.endRenderingStyleElements(context);
      }
    }
    else if (hasTip || hasMessage)
    {
      //
      // Render message and/or tip using either info or error text style
      // class (tip has precedence).
      //
        
      // Determine style class
      String styleClass;
      // With a tip present, the info class is used for the whole run, even when the message type
      // is "error".
      if (hasTip)
      {
        styleClass = "OraInlineInfoText";
      }
      else
      {
        styleClass = isError?"OraInlineErrorText":"OraInlineInfoText";
      }

      // This attribute lands on the enclosing span opened above, so one class covers both message
      // and tip and no inner span needs closing.
      if (supportsStyleAttributes)
      {
        // Use style property
        renderStyleClassAttribute(context, styleClass);
      }
      else if (supportsStyleElements)
      {
        startRenderingStyleElements(context, null, styleClass);
      }
      
      // Render message, if present
      if (hasMessage)
        renderPossiblyFormattedText(context, message);

      // Render line-break between message and tip.
      if (hasTip && hasMessage)
      {
        out.startElement("br");
        out.endElement("br");
      }

      // Render tip, if present
      if (hasTip)
        renderPossiblyFormattedText(context, tip);
        
      // Only the style-element path opened anything of its own to close here.
      if (supportsStyleElements)
      {
        XhtmlLafUtils.endRenderingStyleElements(context);
      }
    }
    
    // End span element which encloses all children
    out.endElement("span");
  }
}
