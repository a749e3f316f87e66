/*
 * Renders process steps as a table with one row per visible child step. The list style is either
 * "growing" or "checked", and anything else counts as growing. Growing lists only the first
 * stepsComplete visible steps, each with a number such as "1." Checked lists every visible step
 * and puts a check icon beside the completed ones. In both styles each row ends with a 2-pixel
 * spacer cell and a cell holding the child.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * Renderer for processSteps.
 * It does not render any attributes.
 */
public class ProcessStepsRenderer extends BlafRenderer
{
  /**
   * Returns null instead of an element name. The table that renderContent writes is the only
   * markup for the node.
   */
  protected String getElementName(RenderingContext context, UINode node)
  {
    return null;
  }

  /**
   * An empty override, so no attributes are written for the node itself. The id is written on the
   * table instead.
   */
  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
  }


  // RENDER THE CONTENT
  protected void renderContent (RenderingContext context, UINode node) throws IOException
  {
    // Nothing is written when there are no visible children.
    if (getVisibleIndexedChildCount(context, node) <= 0) return;
    int stepsComplete = _getStepsCompleteAttributeValue(context, node);
    String listStyle = _getListStyleAttributeValue(context, node);
    // A growing list with zero or negative completed steps would have no rows, so even the empty
    // table is skipped.
    if (stepsComplete <= 0 && _LIST_TYPE_GROWING.equals(listStyle)) return;

    // GET THE OUTPUT METHOD
    OutputMethod om = context.getOutputMethod();
    om.startElement("table");
    renderID(context, node);
    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", null);

    _renderProcessStepsRows(context, node, om, stepsComplete, listStyle);

    om.endElement("table");
  }

  private static int _getStepsCompleteAttributeValue(RenderingContext context, UINode node)
  {
    // A missing value counts as 0 completed steps.
    Integer value = (Integer)node.getAttributeValue(context, UIConstants.STEPS_COMPLETE_ATTR);
    return (value != null) ? value.intValue() : 0;
  }

  private static String _getListStyleAttributeValue(RenderingContext context, UINode node)
  {
    // Only the exact string "checked" chooses the checked style. Null or any other value gives
    // "growing".
    String checked = (String)node.getAttributeValue(context, UIConstants.LIST_STYLE_ATTR);
    return (_LIST_TYPE_CHECKED.equals(checked)) ? _LIST_TYPE_CHECKED : _LIST_TYPE_GROWING;
  }

  private void _renderProcessStepsRows(RenderingContext context,
                                       UINode node,
                                       OutputMethod om,
                                       int stepsComplete,
                                       String listStyle) throws IOException
  {

    // stepCount includes hidden children, while count numbers only the visible ones. Example:
    // children A, hidden B and C with stepsComplete 2 render as "1." A and "2." C.
    int      stepCount  = node.getIndexedChildCount(context);
    int      count      = 0;

    for (int i = 0; i < stepCount; i++)
    {
      if(BaseRenderer.skipNode(context,node.getIndexedChild(context, i)))
      {
        continue;
      }

      if (_LIST_TYPE_GROWING.equals(listStyle))
      {
        // The loop stops once stepsComplete visible steps are shown, so later steps are never
        // rendered.
        if(count >= stepsComplete)
        {
          break;
        }
        om.startElement("tr");

        // RENDER THE STEP NUMBER
        om.startElement("td");
        // Step numbers start at 1 and take a trailing period, so the third visible step shows
        // "3.".
        Integer stepOrd  = new Integer(count + 1);
        String  stepText = stepOrd.toString();
        StringBuffer stepTextSB = new StringBuffer();
        stepTextSB.append(stepText).append('.');
        stepText = stepTextSB.toString();

        XhtmlLafRenderer.renderStyleClassAttribute(
                                                   context,
                                                   "OraProcessingStatusVariable"
                                                   );
        // reading direction 2 is right-to-left
        if (context.getLocaleContext().getReadingDirection() == LocaleContext.READING_DIRECTION_RIGHT_TO_LEFT)
        {
          // In right-to-left locales the number cell is marked nowrap.
          om.writeAttribute("nowrap", Boolean.TRUE);
        }
        om.writeText(stepText);
        om.endElement("td");

        _renderProcessStepsIndexedChildColumn(context, node, om, i);

        om.endElement("tr");
      }
      else
      {
        om.startElement("tr");

        om.startElement("td");

        // Every visible step gets a row, but only the first stepsComplete get the check icon. The
        // rest keep an empty first cell so the columns line up.
        if (count < stepsComplete)
        {
          BlafRenderer.renderColorizedIcon(context,
                                     XhtmlLafConstants.PROCESS_CHECK_ICON_KEY,
                                           null, null, _PROCESS_STEP_COMPLETE_ALT, null);
        }
        om.endElement("td");

        _renderProcessStepsIndexedChildColumn(context, node, om, i);

        om.endElement("tr");
      }

      // count goes up only for steps that were not skipped.
      count++;
    }
  }


  /**
   * The index passed in is the child's raw index, so hidden children shift nothing in the output.
   */
  private void _renderProcessStepsIndexedChildColumn(RenderingContext context,
                                                     UINode node,
                                                     OutputMethod om,
                                                     int index) throws IOException
  {
    om.startElement("td"); // Spacer so text isn't right on screen edge
    renderSpacer(context, 2, 1);
    om.endElement("td");


    // RENDER THE <STEP> TEXT
    om.startElement("td");
    XhtmlLafRenderer.renderStyleClassAttribute(
                                               context,
                                               "OraProcessingStatusFixed"
                                               );

    renderIndexedChild(context, node, index);

    om.endElement("td");
  }

  // CONSTANTS
  private static final String _LIST_TYPE_GROWING = "growing";
  /**
   * Only these two style names are recognized. The alt text is fixed English and is not localized
   * here.
   */
  private static final String _LIST_TYPE_CHECKED = "checked";
  private static final String _PROCESS_STEP_COMPLETE_ALT = "Process step is complete";
}
