package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.TreeWalker;
import oracle.cabo.ui.laf.base.TreeWalkerUtils;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.path.Path;

// This renderer generates a row of links, one for each header found
// under the ancestor node named by the
// UIConstants.ANCESTOR_PATH_ATTR attribute
public class QuickLinksRenderer extends BlafRenderer
                                implements TreeWalker
{
  /**
   * All of the table's rows are written here, which is why renderContent writes nothing.
   */
  protected void prerender(
    RenderingContext  context,
    UINode            node
    ) throws IOException
  {
    super.prerender(context, node);
    // Find the ancestor node and store it as a rendering property
    UINode ancestorNode = _getAncestorToLookUnder(context, node);
    // The ancestor is saved as a rendering property before the walk, so code running during
    // rendering can read it under this key.
    BaseLafRenderer.setRenderingProperty(context,
                                         __QUICK_LINKS_ANCESTOR_NODE_PROPERTY,
                                         ancestorNode);


    OutputMethod out = context.getOutputMethod();
    // Just render an unbordered table
    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", null);

    out.startElement("tr");
    out.startElement("td");
    // A thin top row, 4 pixels high, above the links.
    out.writeAttribute("height", "4");
    // Render a named anchor here for this particular agent OS and
    // application combination
    if ((context.getAgent().getAgentOS() == Agent.OS_MAC) &&
        (context.getAgent().getAgentApplication() == Agent.APPLICATION_IEXPLORER))
    {
      out.startElement("a");
      out.writeAttribute("name", "top");
      out.endElement("a");
    }
    out.endElement("td");
    out.endElement("tr");
    // Start the row holding the links
    out.startElement("tr");
    // One row holds every link; each header adds its own cells to it.
    out.writeAttribute("valign", "top");
    // Render the headers under the ancestor path
    _renderHeadersUnder(context, ancestorNode);
    // Done with the headers so finish the row
    out.endElement("tr");
  }

  protected void renderContent(
    RenderingContext  context,
    UINode            node
    ) throws IOException
  {
    // Don't render anything
  }

  protected void postrender(
    RenderingContext  context,
    UINode            node
    ) throws IOException
  {
    super.postrender(context, node);
    // Render a separator below the links
    renderRepeatingColorizedImage(context, XhtmlLafConstants.SEPARATOR_ICON_KEY);
  }

  protected String getElementName(
    RenderingContext  context,
    UINode            node
    )
  {
    return "table";
  }


  // Renders the headers
  private void _renderHeadersUnder(
    RenderingContext context,
    UINode           ancestorNode
    ) throws IOException
  {
    // Render the headers
    TreeWalkerUtils.walkTree(context, ancestorNode, this, null, true);
  }

  // Lookup the ancestor path defined by the path attribute on this
  // node.  If it's not found, use the current stack root as the ancestor
  private UINode _getAncestorToLookUnder(
    RenderingContext  context,
    UINode            node
    ) throws IOException
  {
    // The path is followed from the root node. If it is unset or cannot be followed, the stack
    // root is used, and a failed path is logged first.
    Path ancestorPath = (Path)node.getAttributeValue(
                                   context,
                                   UIConstants.ANCESTOR_PATH_ATTR);
    if (ancestorPath != null)
    {
      UINode ancestor = ancestorPath.followPath(context,
                                                NodeUtils.getRootUINode(context));
      if (ancestor != null)
        return ancestor;

      BaseLafRenderer.logMessage(context,
                        "Quicklinks ancestor path:" +
                        ancestorPath +
                        " could not be found");
    }

    return NodeUtils.getStackRootUINode(context);
  }

  /**
   * Returns true only if cells were written. A null or empty text writes nothing and does not
   * count as a rendered header.
   */
  private boolean _renderHeader(
    RenderingContext  context,
    UINode            node,
    boolean           firstHeader
    ) throws IOException
  {
    // If no text, then don't render anything
    Object textAttr = node.getAttributeValue(context, UIConstants.TEXT_ATTR);
    if (textAttr == null)
      return false;
    String text = textAttr.toString();
    if (text.length() == 0)
      return false;

    OutputMethod out = context.getOutputMethod();

    // add a tad of padding - if no headers have yet been rendered
    if (firstHeader)
    {
      // Leading padding cell, written only before the first rendered header.
      out.startElement("td");
      out.writeAttribute("width", "30");
      renderSpacer(context, _MIN_SPACE_BT_LINKS, _ONE);
      out.endElement("td");
    }

    out.startElement("td");

    // Align the image with the baseline of the text
    out.writeAttribute("valign", "baseline");

    // Write out an image linking to the name.
    // The browser needs a "#" before the name to avoid
    // reloading the page when we click this link
    out.startElement("a");
    // Link to the shortName if we have one, else use text
    String shortText = _getLinkText(context, node);
    // The href uses the full text even when a shorter link text is shown, so the target anchor
    // name must equal the header text, e.g. "Details" gives "#Details".
    String destination = new StringBuffer().append('#')
                              .append(text)
                              .toString();
    out.writeURIAttribute("href", destination);
    // Substitute the header text in the ALT text
    String altText = formatString(context,
                                  BaseLafRenderer.getTranslatedString(context, _ALT_FORMAT),
                                  new String[] {text});
                                            
    // And insert the image
    BlafRenderer.renderColorizedIcon(context,
                       XhtmlLafConstants.QUICK_LINKS_DOWN_ICON_KEY,
                       null, null, altText, "0");
    
    out.endElement("a");

    out.endElement("td");

    // Spacer between the icon and the text
    out.startElement("td");

    out.writeAttribute("width", "5");

    renderSpacer(context, __SPACE_BT_ICON_TEXT_INTEGER, _ONE);

    out.endElement("td");

    out.startElement("td");
    out.startElement("a");
    // The browser needs a "#" before the name to avoid
    // reloading the page when we click this link
    out.writeURIAttribute("href", destination);

    // If we're not using the full text, use the full text as the title for the link
    if (!text.equals(shortText))
    {
      // When the short text is shown, the full text goes into the title.
      out.writeAttribute("title", text);
    }
    out.writeText(shortText);

    out.endElement("a");
    out.endElement("td");

     // We rendered a header
    return true;
  }

  private String _getLinkText(
    RenderingContext  context,
    UINode            node
    )
  {
    // Use the shortText property to determine the text to use for the link
    Object   shortTextObj = node.getAttributeValue(
                                context,
                                UIConstants.SHORT_TEXT_ATTR);
    if (shortTextObj == null)
    {
      shortTextObj = node.getAttributeValue(context,
                                            UIConstants.TEXT_ATTR);
    }

    if (shortTextObj != null)
    {
      return shortTextObj.toString();
    }

    return null;
  }

  //
  // TreeWalker interface
  //
  public Object walkNode(
    RenderingContext context,
    UINode           node,
    Object           state,
    Path             path)
    throws IOException
  {
    // State holds a Boolean for whether a header has been rendered. Once TRUE it stays TRUE,
    // because a failed render returns the state unchanged.
    if (BaseLafRenderer.isEqualMarlinName(node, "header") ||
        BaseLafRenderer.isEqualMarlinName(node, "hideShowHeader"))
    {
      // State keeps track of whether or not a header has been rendered; the padding cell goes
      // before the first one
      if (_renderHeader(context, node, !Boolean.TRUE.equals(state)))
        return Boolean.TRUE;
    }

    return state;
  }

  /**
   * Headers nested inside a header are not walked, so they get no link.
   */
  public boolean walkChildren(
    RenderingContext context,
    UINode           node,
    Object           state,
    Path             path
    )
  {
    // Don't walk children of headers
    return !(BaseLafRenderer.isEqualMarlinName(node, "header") ||
             BaseLafRenderer.isEqualMarlinName(node, "hideShowHeader"));
  }

  private static final Integer    _ONE = new Integer(1);

  private static final String       _QUICK_LINK_ICON   = "qklkdown.gif";

  private static final String _ALT_FORMAT = "QUICK_LINKS_ALT_FORMAT";

  private static final String _MAX_SPACE_BT_LINKS = "30";
  /**
   * Width of the padding spacer before the first header.
   */
  private static final Integer _MIN_SPACE_BT_LINKS = new Integer(16);
  
  static final String    __SPACE_BT_ICON_TEXT_STRING  = "5";
  
  /**
   * Derived from the string form so that both constants stay equal (5).
   */
  static final Integer   __SPACE_BT_ICON_TEXT_INTEGER =
    new Integer(__SPACE_BT_ICON_TEXT_STRING);

  // rendering property key under which the quicklinks ancestor node is stored
  static final String __QUICK_LINKS_ANCESTOR_NODE_PROPERTY =
    "ancestorNodeProperty";
}
