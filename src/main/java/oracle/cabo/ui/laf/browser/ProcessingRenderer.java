package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.partial.PartialPageContext;
import oracle.cabo.ui.partial.PartialPageUtils;

/**
 * Renders a centered table with an icon row and a text row, then a script that reloads the page or
 * fires a partial refresh after a timeout.
 */
public class ProcessingRenderer extends BlafRenderer
{
  protected void renderAttributes(
    RenderingContext context,
    UINode            node
    ) throws IOException
  {
    // The id goes on the table itself. When partial rendering is used, the script's span gets a
    // separate id built from this one.
    renderID(context, node);

    // Just render an unbordered table
    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", null);

    // And we want it centered
    OutputMethod out = context.getOutputMethod();
    out.writeAttribute("align", "center");
  }

  // render the text
  protected void renderContent(
    RenderingContext context,
    UINode            node
    ) throws IOException
  {
    // Row holding the processing icon
    OutputMethod out = context.getOutputMethod();
    out.startElement("tr");
    out.startElement("td");
    out.writeAttribute("align", "center");

    // Get a minimally "cleaned" percent complete
    int percentComplete = _getPercentComplete(context, node);

    // Render the image, either the animation, to indicate
    // that percent complete is not set, or the progress bar,
    // if percent complete is set.
    if (percentComplete != -1)
    {
      // percentComplete is already 0..100 in steps of 5, so it maps to exactly one step icon. The
      // alt text shows the rounded value, e.g. 47 is shown as "45".
      BlafRenderer.renderColorizedIcon(
        context,
        _getProcessingIconKey(percentComplete),
        null, null,
        _getAltText(context, String.valueOf(percentComplete)),
        null);
    }
    else
    {
      // Without a percent complete, the animation stands in for the progress bar.
      renderIcon(context, _ANIMATED_GIF, null, null);
    }
    out.endElement("td");
    out.endElement("tr");

    // Row holding the text
    out.startElement("tr");
    out.startElement("td");
    out.writeAttribute("align", "center");
    // The superclass writes the node's text inside the second row's cell.
    super.renderContent(context, node);
    out.endElement("td");
    out.endElement("tr");
  }

  protected void postrender(
    RenderingContext context,
    UINode            node
    ) throws IOException
  {
    super.postrender(context, node);
    // The script is written after the superclass postrender, so it follows whatever that step
    // emits for the table.
    _renderProcessingScript(context, node);
  }

  protected String getElementName(
    RenderingContext context,
    UINode            node
    )
  {
    return "table";
  }

  /**
   * With partial rendering, the script is wrapped in a span whose id is the element id plus "-pr"
   * (e.g. "proc1" gives "proc1-pr"), and that span is registered as a partial target. Otherwise
   * only the script is written.
   */
  private void _renderProcessingScript(
    RenderingContext  context,
    UINode            node
    ) throws IOException
  {
    String id = _getID(context, node);
    boolean partial = false;
    String partialID = null;

    // Partial output needs an id, because both the span id and the partialTargets value are built
    // from it.
    if (_elementSupportsPartial(context, node, id))
    {
      partial = true;
    }

    OutputMethod out = context.getOutputMethod();
    if (partial)
    {
      // Unique ID needed for adjusting the partialTargets;
      // construct a simple ID by appending something constant to the ID
      partialID = new StringBuffer()
                    .append(id)
                    .append("-pr")
                    .toString();
      // The span needs an id of its own because the table already uses the element id.
      out.startElement("span");
      renderID(context, partialID, false);
    }

    // Generate data to write to the output script
    String scriptContents = _getScriptContents(context, node, id, partial);

    // Output script to page
    ScriptBean scriptBean = new ScriptBean();
    scriptBean.setText(scriptContents);
    scriptBean.render(context);

    if (partial)
    {
      out.endElement("span");
    }
    else
    {
      // A full page refresh needs no partial-target bookkeeping.
      return;
    }

    // We need to add a partial target to the page, even though
    // this element no longer has a true id: we need to make it
    // point to the span.
    PartialPageContext pprContext = PartialPageUtils.getPartialPageContext(context);
    if (pprContext == null)
    {
      // With no partial page context there is nothing to register the span with.
      return;
    }

    _adjustPartialTargetsForScript(context, node, pprContext, id, partialID);

    // Add and remove the partial target so that the partialID
    // is registered as a rendered partial target.
    pprContext.pushRenderedPartialTarget(context, partialID);
    pprContext.popRenderedPartialTarget(context);
  }

  /**
   * Adds the <span> partial target id to the Partial Target list,
   * and removes the element id when no percent complete is set.
   */
  private void _adjustPartialTargetsForScript(
    RenderingContext        context,
    UINode                  node,
    PartialPageContext      pprContext,
    String                  id,
    String                  partialID) throws IOException
  {
    // Any missing piece leaves the target list untouched.
    if ((pprContext == null) || (id == null) || (partialID == null))
    {
      return;
    }

    // Partial Target list contains element partial target.
    // Add the <span> partial target.
    if (id.equals(pprContext.getCurrentPartialTarget()))
    {
      // The span is added only when the element's own id is the current partial target.
      pprContext.addPartialTarget(partialID);

      int percentComplete = _getPercentComplete(context, node);
      if (percentComplete == -1)
      {
        // With no percent complete, the element id is dropped, so only the span stays as a target.
        // With a percent set, the table stays a target as well.
        pprContext.removePartialTarget(id);
      }
    }
  }


  private boolean _elementSupportsPartial(
    RenderingContext  context,
    UINode            node,
    String            id
    )
  {
    if ((id == null) || !XhtmlLafRenderer.supportsPartialRendering(context))
    {
      return false;
    }

    return true;
  }

  private String _getID(
    RenderingContext  context,
    UINode            node
    )
  {
    // The id may be any object, so its string form is used.
    Object idObj = getID(context, node);
    if (idObj == null)
    {
      return null;
    }
    else
    {
      return idObj.toString();
    }
  }


  /**
   * Gets the timeInterval.  If unset or negative, will return
   * a default.
   */
  private static Integer _getTimeIntervalOrDefault(
    RenderingContext  context,
    UINode            node
    )
  {
    Integer intervalInt = (Integer)node.getAttributeValue(
                            context,
                            UIConstants.TIME_INTERVAL_ATTR);
    // A null or negative interval falls back to 5000 ms for setTimeout. Zero is kept as given.
    if ((intervalInt == null) || (intervalInt.intValue() < 0))
    {
      return _TIME_INTERVAL_DEFAULT;
    }
    else
    {
      return intervalInt;
    }
  }


  /**
   * Percent complete will either be -1, if unset, or will be forced
   * to _PERCENT_COMPLETE_MAX max, and a multiple of _PERCENT_MULTIPLE.
   * This makes it easier to know the number of images needed to
   * display the ProgressBar.
   */
  private static int _getPercentComplete(
    RenderingContext  context,
    UINode            node
    )
  {
    // A missing attribute comes back as -1, meaning "not set".
    int percentCompleteInt =
          BaseLafRenderer.getIntAttributeValue(
            context,
            node,
            UIConstants.PERCENT_COMPLETE_ATTR,
            -1);

    // -1 or 0 to 100, multiple of _PERCENT_MULTIPLE
    if (percentCompleteInt < 0)
      return -1;

    // Values are clamped to 100 and rounded down to a multiple of 5, e.g. 47 gives 45, 250 gives
    // 100, 3 gives 0. Negative values were already mapped to -1 above.
    percentCompleteInt = Math.min(percentCompleteInt, _PERCENT_COMPLETE_MAX);
    percentCompleteInt = percentCompleteInt - (percentCompleteInt % _PERCENT_MULTIPLE);
    return percentCompleteInt;
  }


  // _getScriptContents:
  //
  // Gets the js for refreshing the page.  Has the following basic format
  // (alignment indicates argument chain):
  //
  // 1 setTimeout("document.location.replace(
  // 2                                       "destination" +
  // 3            "_firePartialChange(   +
  // 4                               ultimateURL        + "&partial="+partialStatus + "&partialTargets=" + ID +
  //                                                                                      "&partial="+partialStatus
  // 5 ","timeInterval");
  private String _getScriptContents(
    RenderingContext  context,
    UINode            node,
    String            id,
    boolean           partial
    )
  {
    // Example with no form, full refresh and a 5000 ms interval:
    // setTimeout("document.location.replace('<url>');",'5000'); where <url> is the destination
    // with the event and source arguments appended.
    Integer timeInterval =_getTimeIntervalOrDefault(context, node);
    String formName = BaseLafRenderer.getParentFormName(context);
    String scriptBeginning = _getStartScript(formName, partial);

    // If formName == null, then we end up with a url destination
    // else, we end up with the URL constructed along with the event object.
    String urlArgs = _getArgumentString(context, node, id, formName, partial);

    //assemble everything
    StringBuffer scriptBuffer = new StringBuffer(_getScriptBufferLength(scriptBeginning, urlArgs, timeInterval));
    // The order is fixed: each piece closes the quoting opened by the previous one.
    scriptBuffer.append(scriptBeginning). // line 1
                 append(urlArgs).  // line 2 - 4
                 append(_MIDDLE_SCRIPT).  // line 5, part 1
                 append(timeInterval). // line 5, part 2
                 append(_END_SCRIPT); // line 5, part 3

    return scriptBuffer.toString();
  }

  /**
   * This method creates the default keys and values for partial and
   * non-partial events.
   */
  private static String[] _getKeysAndValues(
    RenderingContext  context,
    String            id,
    boolean           partial
    )
  {
    // Only the parameter names go through the encoder here. The values are passed on as they are.
    URLEncoder encoder = context.getURLEncoder();

    String eventKey = encoder.encodeParameter("event");
    String eventValue = _BASIC_VALUE;
    String sourceKey = encoder.encodeParameter("source");
    String sourceValue = null;

    String partialTargetsKey = encoder.encodeParameter("partialTargets");
    String partialTargetsValue = null;
    String partialKey = encoder.encodeParameter("partial");
    String partialValue = _PARTIAL_VALUE;


    // A null id leaves source, and partialTargets when partial, as null values.
    if(id != null)
    {
      sourceValue = id;

      if(partial)
      {
        partialTargetsValue = id;
      }
    }

    String[] keysAndValues = null;
    if(partial)
    {
      // Entries alternate key and value. The partial case adds partialTargets=id and partial=true.
      keysAndValues = new String[]{eventKey, eventValue, sourceKey, sourceValue,
                                   partialTargetsKey, partialTargetsValue,
                                   partialKey, partialValue};
    }
    else
    {
      keysAndValues = new String[]{eventKey, eventValue, sourceKey, sourceValue};
    }

    return keysAndValues;
  }


  private static String _getScriptURL(
    RenderingContext  context,
    String            urlDestination,
    String            id,
    boolean           partial
    )
  {
    return BaseLafRenderer.appendURLArguments(
      urlDestination,
      _getKeysAndValues(context, id, partial));
  }



  /**
   * This is only an initial capacity: StringBuffer grows if the estimate is short.
   */
  private static int _getScriptBufferLength(String scriptBeginning, String urlArgs, Integer timeInterval)
  {
    // Assemble the parts to get the length
    return scriptBeginning.length() + urlArgs.length() + _MIDDLE_SCRIPT.length() +
           timeInterval.toString().length() + 3 + _END_SCRIPT.length();
  }


  // Gets the script that starts out like:
  // setTimeout("document.location.replace("
  private static String _getStartScript(String formName, boolean partial)
  {
    // One of four script starts, chosen by whether the refresh is partial and whether a parent
    // form exists.
    String scriptBegin = null;
    if(partial)
    {
      if(formName == null)
      {
        scriptBegin = _START_SCRIPT_PARTIAL;
      }
      else
      {
        scriptBegin = _START_SCRIPT_PARTIAL_FORM;
      }
    }
    else
    {
      if(formName == null)
      {
        scriptBegin = _START_SCRIPT_FULL;
      }
      else
      {
        scriptBegin = _START_SCRIPT_FULL_FORM;
      }
    }

    return scriptBegin;
  }

  private static String _getArgumentString(
    RenderingContext  context,
    UINode            node,
    String            id,
    String            formName,
    boolean           partial
    )
  {
    String scriptArgs = null;

    // In a form, the arguments become 'formName','0',eventObject, so the call submits through the
    // form instead of loading a URL.
    if(formName != null)
    {
      //a form is present, so the arguments are
      //$(formName)$,0,$(eventObj)$

      String jsEventObject =
        XhtmlLafUtils.encodeJSEventObject(context,
                                          formName,
                                          _getKeysAndValues(context, id, partial));

      //quotes, commas and the "0"
      int scriptLength = 7 + formName.length();
      if(jsEventObject != null)
      {
        // The fixed 7 covers two quotes around the form name, a comma, '0' (three characters) and
        // a trailing comma. The event object's length is added only when it is non-null.
        scriptLength += jsEventObject.length();
      }

      StringBuffer buffer = new StringBuffer(scriptLength);
      buffer.append("\'").
             append(formName).
             append("\',\'0\',").
             append(jsEventObject);

      scriptArgs = buffer.toString();
    }
    else
    {
      //assume a partial or full destination (String)
      String destination = _getDestinationString(context, node);
      // Without a form, the single argument is the quoted destination URL with the event arguments
      // appended.
      String ultimateURL = _getScriptURL(context, destination, id, partial);

      // Couple with the quotes, place into a buffer
      StringBuffer buffer = new StringBuffer(ultimateURL.length() + 2);
      buffer.append("\'").
             append(ultimateURL).
             append("\'");

      scriptArgs = buffer.toString();
    }

    return scriptArgs;
  }


  private static String _getDestinationString(RenderingContext  context,
                                              UINode            node
                                             )
  {
    // An unset destination falls back to the encoder's default URL, or to "" if that is null as
    // well.
    Object destination = node.getAttributeValue(context,
                                                UIConstants.DESTINATION_ATTR);
    //Get the default URL if the destination is not set.
    String returnURL = null;
    if(destination == null)
    {
      //meaning the destination attribute is not set.
      URLEncoder encoder = context.getURLEncoder();
      String defaultURL = encoder.getDefaultURL();
      if(defaultURL == null)
      {
        defaultURL = "";
      }
      returnURL = defaultURL;

    }
    else
    {
      returnURL = destination.toString();
    }

    return returnURL.toString();
  }


  // Given a percent complete value from 0 to 100, return an icon that
  // represents a distance along this progress.  So, if percentComplete ==
  // 50, return a Half-Full Icon.   If percentComplete == 80, return an icon
  // that is 80% along the path.
  private static IconKey _getProcessingIconKey(int percentComplete)
  {
    // NOTE: the steps here match _PERCENT_MULTIPLE used
    // in _getPercentComplete

    if (percentComplete < 5)
    {
      // Input is a multiple of 5 from 0 to 100, so each threshold matches exactly one value, e.g.
      // 45 returns the FORTY_FIVE key. 100 reaches the final return.
      return XhtmlLafConstants.PROCESSING_ZERO_ICON_KEY;
    }
    if (percentComplete < 10)
    {
      return XhtmlLafConstants.PROCESSING_FIVE_ICON_KEY;
    }
    if (percentComplete < 15)
    {
      return XhtmlLafConstants.PROCESSING_TEN_ICON_KEY;
    }
    if (percentComplete < 20)
    {
      return XhtmlLafConstants.PROCESSING_FIFTEEN_ICON_KEY;
    }
    if (percentComplete < 25)
    {
      return XhtmlLafConstants.PROCESSING_TWENTY_ICON_KEY;
    }
    if (percentComplete < 30)
    {
      return XhtmlLafConstants.PROCESSING_TWENTY_FIVE_ICON_KEY;
    }
    if (percentComplete < 35)
    {
      return XhtmlLafConstants.PROCESSING_THIRTY_ICON_KEY;
    }
    if (percentComplete < 40)
    {
      return XhtmlLafConstants.PROCESSING_THIRTY_FIVE_ICON_KEY;
    }
    if (percentComplete < 45)
    {
      return XhtmlLafConstants.PROCESSING_FORTY_ICON_KEY;
    }
    if (percentComplete < 50)
    {
      return XhtmlLafConstants.PROCESSING_FORTY_FIVE_ICON_KEY;
    }
    if (percentComplete < 55)
    {
      return XhtmlLafConstants.PROCESSING_FIFTY_ICON_KEY;
    }
    if (percentComplete < 60)
    {
      return XhtmlLafConstants.PROCESSING_FIFTY_FIVE_ICON_KEY;
    }
    if (percentComplete < 65)
    {
      return XhtmlLafConstants.PROCESSING_SIXTY_ICON_KEY;
    }
    if (percentComplete < 70)
    {
      return XhtmlLafConstants.PROCESSING_SIXTY_FIVE_ICON_KEY;
    }
    if (percentComplete < 75)
    {
      return XhtmlLafConstants.PROCESSING_SEVENTY_ICON_KEY;
    }
    if (percentComplete < 80)
    {
      return XhtmlLafConstants.PROCESSING_SEVENTY_FIVE_ICON_KEY;
    }
    if (percentComplete < 85)
    {
      return XhtmlLafConstants.PROCESSING_EIGHTY_ICON_KEY;
    }
    if (percentComplete < 90)
    {
      return XhtmlLafConstants.PROCESSING_EIGHTY_FIVE_ICON_KEY;
    }
    if (percentComplete < 95)
    {
      return XhtmlLafConstants.PROCESSING_NINETY_ICON_KEY;
    }
    if (percentComplete < 100)
    {
      return XhtmlLafConstants.PROCESSING_NINETY_FIVE_ICON_KEY;
    }
    return XhtmlLafConstants.PROCESSING_ONE_HUNDRED_ICON_KEY;
  }


  //
  // The alt text is the translated format filled in with the
  // percent complete.
  //
  private String _getAltText(RenderingContext context,
                             String           percentComplete
                             )
  {
    // If inaccessible, return null
    if (BaseLafRenderer.isInaccessibleMode(context))
      return null;

    // The translated format is filled with the rounded percent as a string, e.g. "45".
    String args[] = new String[] { percentComplete };
    String format = BaseLafRenderer.getTranslatedString(context, _PROCESSING_ICON_FORMAT);

    return formatString(context, format, args);
  }


  // Script start for a full page refresh
  private static final String _START_SCRIPT_FULL = "setTimeout(\"document.location.replace(";

  // Script start for a partial page refresh
  private static final String _START_SCRIPT_PARTIAL = "setTimeout(\"_firePartialChange(";

   //Constants for the partial and non-partial cases within a form
  private static final String _START_SCRIPT_PARTIAL_FORM = "setTimeout(\"_submitPartialChange(";
  private static final String _START_SCRIPT_FULL_FORM = "setTimeout(\"submitForm(";

  /**
   * Closes the quoted interval argument and the setTimeout call.
   */
  private static final String _END_SCRIPT = "');";

  /**
   * Ends the quoted call string and opens the quoted interval argument.
   */
  private static final String _MIDDLE_SCRIPT = ");\",'";

  /**
   * Milliseconds, as setTimeout expects.
   */
  private static final Integer _TIME_INTERVAL_DEFAULT = new Integer(5000);

  private static final String _BASIC_VALUE = "refresh";

  // If using progress bar, make sure that the UINode sends out only
  // multiples of this number
  private static final int _PERCENT_COMPLETE_MAX = 100;
  /**
   * Must match the 5-step thresholds in _getProcessingIconKey, or some values would have no icon
   * of their own.
   */
  private static final int _PERCENT_MULTIPLE = 5;
  private static final String _ANIMATED_GIF = "process_animation.gif";
  private static final String _PROCESSING_ICON_FORMAT =
    "PROCESSING_ICON_FORMAT";

  private static final String _PARTIAL_VALUE="true";
}
