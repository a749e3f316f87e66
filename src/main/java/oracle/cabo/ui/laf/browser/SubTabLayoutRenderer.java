/*
 * Renders a layout whose named child "subTabs" is drawn twice, once above and once below the
 * layout's other content, so the same tab bar frames it. Before each draw it stores "top" or
 * "bottom" under the sub tab bar's orientation key in the context, which the bar reads when its
 * own orientation is unset or "default"; the key is reset to null afterwards. While each bar
 * renders, this layout's encoded partial targets are stored as the link-container partial targets
 * and cleared again, so only the bar sees them. With an ID, everything is wrapped in a span
 * carrying it.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.partial.PartialPageRendererUtils;

///////////////////////////////////////////////////////////////////////////////

/**
 * Browser renderer for the sub tab layout
 */
public class SubTabLayoutRenderer extends BlafRenderer
{
  /**
   * We don't generate a layout table.
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode node)
  {
    return null;
  }


  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod output = context.getOutputMethod();

    Object id = getID(context, node);
    // The span exists only to carry the ID; without one no wrapper is written, and the closing tag
    // below is guarded by the same test.
    if (id != null)
    {
      output.startElement("span");
      renderID(context, node);
    }
    
    String encodedPartialTargets = _getEncodedPartialTargets(context, node, id);

    UINode subTabs = node.getNamedChild(context, "subTabs");

    if (subTabs != null)
    {
      // Top pass                         
      context.setProperty("http://xmlns.oracle.com/uix/ui",
                          SubTabBarRenderer.__ORIENTATION_KEY,
                          "top");

      _renderSubTabChild(context, subTabs, encodedPartialTargets);
    }

    // Runs between the two bar passes, so the content sits between the top and bottom bars; with
    // no subTabs child, only this runs.
    super.renderContent(context, node);   // Renders the contents

    if (subTabs != null)
    {
      // Bottom pass
      context.setProperty("http://xmlns.oracle.com/uix/ui",
                          SubTabBarRenderer.__ORIENTATION_KEY,
                          "bottom");

      _renderSubTabChild(context, subTabs, encodedPartialTargets);
    }

    // Cleared so a sub tab bar rendered later, outside this layout, does not inherit "bottom".
    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        SubTabBarRenderer.__ORIENTATION_KEY,
                        null);

    if (id != null)
    {
      output.endElement("span");
    }
  }

  private static final void _renderSubTabChild(
    final RenderingContext context,
    final UINode           node,
    final String           partialTargets
    )
    throws IOException
  {
    OutputMethod output = context.getOutputMethod();

    // Include the partial targets in case they are needed.
    _setPartialTargets(context, partialTargets);

    output.startElement("div");
    output.writeAttribute("style", "padding-top:2;");

    node.render(context);
    
    output.endElement("div");

    // Reset after the bar so the content rendered next does not pick up these partial targets.
    _setPartialTargets(context, null);
  }

  /**
   * Returns the Encoded partial targets string to be passed while rendering
   * children components.
   */
  private static String _getEncodedPartialTargets(
    RenderingContext     context,
    UINode               node,
    Object               id)
  {
    return PartialPageRendererUtils.encodePartialTargets(
                                      XhtmlLafUtils.getPartialTargets(context,
                                                                      node,
                                                                      id));

  }


  private static void _setPartialTargets(
    final RenderingContext context,
    final String           value)
  {
    context.setProperty("http://xmlns.oracle.com/uix/ui",
                          XhtmlLafConstants.LINK_CONTAINER_PARTIAL_TARGETS_PROPERTY,
                          value);
  }

}
