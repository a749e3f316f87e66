package oracle.cabo.ui.laf.html;

import java.io.IOException;
import java.util.Enumeration;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.StackLayoutRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 *
 * For Nodes rendered as these "verboseNote" nodes, render a table displaying
 * information including the UIXs position within the document, as well as
 * the attribute and children names and node values.  This is useful for
 * debugging and accessibility testing.
 *
 * Currently, these are printed out followed by an "hr" element (so that each
 * node's info is prettily segregated)
 */
public class VerboseRenderer extends StackLayoutRenderer
{

  @Override
  protected void renderChild(
    RenderingContext context,
    UINode           child) throws IOException
  {
    // Note that the verboseNote must precede the rendered node in the
    //  document, which sucks!!  Oh well...
    if("verboseNote".equals(child.getLocalName()))
    {
      // A verboseNote node only stores its text, tip, describe ID and show-position values on the
      // context for the next non-note child, so the note must come before the node it annotates.
      context.setProperty(_UI_NAMESPACE,
                      _NEXT_VERBOSE_TEST,
                      child.getAttributeValue(context, UIConstants.TEXT_ATTR));
      context.setProperty(_UI_NAMESPACE,
                      _NEXT_VERBOSE_TIP,
                      child.getAttributeValue(context, UIConstants.TIP_ATTR));
      context.setProperty(_UI_NAMESPACE,
                      _NEXT_VERBOSE_ID,
                      child.getAttributeValue(context, HtmlLafConstants.__VERBOSE_DESCRIBE_ID_ATTR));
      context.setProperty(_UI_NAMESPACE,
                      _NEXT_VERBOSE_SHOW_POS,
                      child.getAttributeValue(context, HtmlLafConstants.__VERBOSE_SHOW_POSITION_ATTR));
      // Don't render the node
      return;
    }

    // These are read before the clear below and before the child renders, so each note applies to
    // exactly one following child and does not leak into nodes rendered from inside it.
    String nextVerboseTest = (String)
       context.getProperty(_UI_NAMESPACE,
                       _NEXT_VERBOSE_TEST);

    String nextVerboseTip = (String)
       context.getProperty(_UI_NAMESPACE,
                       _NEXT_VERBOSE_TIP);

    String nextVerboseID = (String)
       context.getProperty(_UI_NAMESPACE,
                       _NEXT_VERBOSE_ID);

    String nextVerboseShowPos = (String)
       context.getProperty(_UI_NAMESPACE,
                       _NEXT_VERBOSE_SHOW_POS);


    // Now, clear out the info
    context.setProperty(_UI_NAMESPACE,
                    _NEXT_VERBOSE_TEST,
                    null);
    context.setProperty(_UI_NAMESPACE,
                    _NEXT_VERBOSE_TIP,
                    null);
    context.setProperty(_UI_NAMESPACE,
                    _NEXT_VERBOSE_ID,
                    null);
    context.setProperty(_UI_NAMESPACE,
                    _NEXT_VERBOSE_SHOW_POS,
                    null);

    // Compute the node whose attributes and contents in "thisNode"
    DescribeNodeInfo descNodeInfo = _getDescribeNode(context, child, nextVerboseID);
    // When the note's describe ID matches a node, thisNode is that node, which may be the child
    // itself or one of its descendants. Otherwise it is the child.
    UINode           thisNode     = descNodeInfo.thisNode;

    // Render the child
    super.renderChild(context, child);

    // The description table is written after the child's own output.
    OutputMethod out = context.getOutputMethod();

    // Head the table
    out.startElement("table");
    out.writeAttribute("border", IntegerUtils.getString(1));
    out.writeAttribute("cellpadding", IntegerUtils.getString(0));
    out.writeAttribute("width", "50%");

    // Display the node name
    out.startElement("tr");
    out.startElement("th");
    out.writeAttribute("colspan", IntegerUtils.getString(2));
    out.writeAttribute("align", "left");

    // Use the dark heading
    XhtmlLafRenderer.renderStyleClassAttribute(context,
                              "OraDarkHeaderSubSub");

    out.writeText("Node:  " + thisNode.getLocalName());
    out.endElement("th");
    out.endElement("tr");

    // Only the first separator row, whether before the position row or the test/note row, uses the
    // very dark style. Every later section separator uses the medium style.
    boolean renderedSeparatorRow = false;

    // Display the position, if requested and if it makes any sense
    if(((descNodeInfo.parentNode != null) &&
       ((nextVerboseShowPos == null) ||
        Boolean.valueOf(nextVerboseShowPos))))
    {
      // The position row needs a parent, so it appears only when a describe ID matched a node
      // below the child. A missing show-position value means show it. Boolean.valueOf treats any
      // value other than "true" (in any case) as false.
      _renderSeparatorRow(context, out, "OraBGColorVeryDark");
      renderedSeparatorRow = true;

      out.startElement("tr");
      out.startElement("th");
      out.writeAttribute("colspan", IntegerUtils.getString(2));
      out.writeAttribute("align", "left");

      // place holds the decimal index for an indexed child or the child name for a named child.
      String preText = descNodeInfo.wasIndexed
         ? "Indexed child ("
         : "Named child (";
      preText = "Position:  " +
                preText + descNodeInfo.place +
                ") of parent \"";

      out.writeText(preText + descNodeInfo.parentNode.getLocalName() + "\"");
      out.endElement("th");
      out.endElement("tr");
    }


    // Output any test/note
    if ((nextVerboseTest != null) ||
        (nextVerboseTip  != null))
    {

      if(!renderedSeparatorRow)
      {
        _renderSeparatorRow(context, out, "OraBGColorVeryDark");
        renderedSeparatorRow = true;
      }

      out.startElement("tr");
      out.startElement("th");
      out.writeAttribute("colspan", IntegerUtils.getString(2));
      out.writeAttribute("align", "left");

      if(nextVerboseTest != null)
      {
        out.writeText("Test: " + nextVerboseTest);
      }

      // The line break appears only when both a test and a note are shown.
      if((nextVerboseTest != null) &&
         (nextVerboseTip  != null))
      {
        out.startElement("br");
        out.endElement("br");
      }


      if(nextVerboseTip != null)
      {
        out.writeText("Note: " + nextVerboseTip);
      }

      out.endElement("th");
      out.endElement("tr");
    }

    // Display the attributes
    if(renderedSeparatorRow)
        _renderSeparatorRow(context, out, "OraBGColorMedium");
    else
        _renderSeparatorRow(context, out, "OraBGColorVeryDark");

    Enumeration attrNames = thisNode.getAttributeNames(context);
    _renderHeaderRows(out, " Attribute Name ", " Attribute Value ");

    // A null enumeration and an empty enumeration both produce a single "None" row.
    if((attrNames != null) && (attrNames.hasMoreElements()))
    {
      while(attrNames.hasMoreElements())
      {
        AttributeKey attrKey   = (AttributeKey) attrNames.nextElement();
        Object       attrValue = thisNode.getAttributeValue(context, attrKey);
        String       valStr    = (attrValue != null)
                                  ? attrValue.toString()
                                  : null;

        out.startElement("tr");
        out.startElement("td");
        out.writeText(attrKey.getAttributeName());
        out.endElement("td");
        out.startElement("td");
        out.writeText(valStr);
        out.endElement("td");
        out.endElement("tr");
      }
    }
    else
    {
      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("colspan", IntegerUtils.getString(2));
      out.writeAttribute("align", "left");
      out.writeText("None");
      out.endElement("td");
      out.endElement("tr");
    }

    // Display the named children
    _renderSeparatorRow(context, out, "OraBGColorMedium");

    Enumeration childNames = thisNode.getChildNames(context);
    _renderHeaderRows(out, " Child Name ", " Child ");

    if((childNames != null) && (childNames.hasMoreElements()))
    {
      while(childNames.hasMoreElements())
      {
        String  childKeyName = childNames.nextElement().toString();
        UINode  childValue   = thisNode.getNamedChild(context, childKeyName);
        String  valStr       = (childValue != null)
                                  ? childValue.toString()
                                  : null;

        out.startElement("tr");
        out.startElement("td");
        out.writeText(childKeyName);
        out.endElement("td");
        out.startElement("td");
        out.writeAttribute("nowrap", Boolean.TRUE);
        out.writeText(valStr);
        out.endElement("td");
        out.endElement("tr");
      }
    }
    else
    {
      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("colspan", IntegerUtils.getString(2));
      out.writeAttribute("align", "left");
      out.writeText("None");
      out.endElement("td");
      out.endElement("tr");
    }


    // Display the indexed children
    _renderSeparatorRow(context, out, "OraBGColorMedium");

    // Every index from 0 to count - 1 gets a row, even when getIndexedChild returns null for it.
    int numIndexedChildren = thisNode.getIndexedChildCount(context);
    _renderHeaderRows(out, " Child Index ", " Child ");

    if(numIndexedChildren > 0)
    {
      for(int i = 0; i < numIndexedChildren; i++)
      {
        String  childKeyIndex = IntegerUtils.getString(i);
        UINode  childValue    = thisNode.getIndexedChild(context, i);
        String  valStr        = (childValue != null)
                                  ? childValue.toString()
                                  : null;

        out.startElement("tr");
        out.startElement("td");
        out.writeText(childKeyIndex);
        out.endElement("td");
        out.startElement("td");
        out.writeAttribute("nowrap", Boolean.TRUE);
        out.writeText(valStr);
        out.endElement("td");
        out.endElement("tr");
      }
    }
    else
    {
      out.startElement("tr");
      out.startElement("td");
      out.writeAttribute("colspan", IntegerUtils.getString(2));
      out.writeAttribute("align", "left");
      out.writeText("None");
      out.endElement("td");
      out.endElement("tr");
    }

    // Close the table
    out.endElement("table");
    // A horizontal rule follows every table so that descriptions of consecutive nodes stay
    // visually apart.
    out.startElement("hr");
    out.endElement("hr");
  }

  /**
   * Writes a 1x1 spacer row spanning both columns, styled with the given background style class.
   */
  private void _renderSeparatorRow (
    RenderingContext       context,
    OutputMethod          out,
    String                bgColor) throws IOException
  {
    // Spacer row in the given background style
    out.startElement("tr");
    out.startElement("td");
    out.writeAttribute("colspan", IntegerUtils.getString(2));
    XhtmlLafRenderer.renderStyleClassAttribute(context, bgColor);
    renderSpacer(context, 1, 1);
    out.endElement("td");
    out.endElement("tr");
  }

  /**
   * The second header cell takes 100% width, so the first column stays as narrow as its content.
   */
  private void _renderHeaderRows (
    OutputMethod         out,
    String                firstColHead,
    String                secondColHead) throws IOException
  {
    out.startElement("tr");
    out.startElement("th");
    out.writeAttribute("nowrap", Boolean.TRUE);
    out.writeText(firstColHead);
    out.endElement("th");
    out.startElement("th");
    out.writeAttribute("width", "100%");
    out.writeAttribute("nowrap", Boolean.TRUE);
    out.writeText(secondColHead);
    out.endElement("th");
    out.endElement("tr");
  }


  // Get's the "describe" node.  If the node has an "describeID" (which
  //    is the "describe" analog of "ID"), we'll search the tree to
  //    find the first node with that ID.  If so, and we match, then
  //    we'll return a bogus wrapper:  the parent's attributes and
  //    children will be ignored.  This is only useful if the
  //    describeID refers to a child (or later) node
  //
  // Return the node to "describe"
  private DescribeNodeInfo _getDescribeNode(
    RenderingContext       context,
    UINode                node,
    String                 describeID)
  {
    // With no describe ID, the child describes itself and has no parent, so no position row is
    // shown.
    if(describeID == null)
    {
      return new DescribeNodeInfo(node, null, false, null);
    }

    DescribeNodeInfo foundNode =
      _getPreorderDescendentByID(context, false, null, null, node, describeID);

    // An ID that matches nothing falls back to describing the child itself, the same as having no
    // ID.
    if(foundNode == null)
      return new DescribeNodeInfo(node, null, false, null);
    else
      return foundNode;
  }

  // Do the preorder search.
  // INVARIANT: The node passed in is not a placeholder (it's not a "null" with
  //    with a place string).
  private DescribeNodeInfo _getPreorderDescendentByID(
    RenderingContext                 context,
    boolean                         inputNodeWasIndexed,
    String                          inputNodePlace,
    UINode                         inputParentNode,
    UINode                         inputNode,
    String                          describeID)
  {
    // An empty child slot holds nothing to find
    if (inputNode == null)
      return null;

    // First, see if we have it
    String nodeID = inputNode.getNodeID();
    // The search is preorder, so a node is tested before its children. Indexed children are
    // searched before named children, and the first match wins. If the starting node itself
    // matches, its parent is null and the position row is skipped.
    if((nodeID != null) && (nodeID.equals(describeID)))
      return new DescribeNodeInfo(inputNode,
                                  inputParentNode,
                                  inputNodeWasIndexed,
                                  inputNodePlace);

    // Get the children.  Check indexed first.
    int numIdxChildren = inputNode.getIndexedChildCount(context);

    DescribeNodeInfo foundNodeInfo = null;

    // Iterate through the nodes
    for(int i = 0; i < numIdxChildren; i++)
    {
      UINode idxChild = inputNode.getIndexedChild(context, i);
      // The index is passed as a string because it becomes the place shown in the position row.
      foundNodeInfo =
        _getPreorderDescendentByID(context,
                                   true,
                                   IntegerUtils.getString(i),
                                   inputNode,
                                   idxChild,
                                   describeID);

      // If we found an ID, return it.
      if(foundNodeInfo != null)
        break;
    }

    // We can only check the rest of the nodes if we haven't found an ID yet
    if(foundNodeInfo == null)
    {
      Enumeration childNames = inputNode.getChildNames(context);

      if(childNames != null)
      {
        while(childNames.hasMoreElements())
        {
          String childNameStr = (String) childNames.nextElement();
          UINode childNode = inputNode.getNamedChild(context, childNameStr);

          // For a named child, its name becomes the place and wasIndexed is false.
          foundNodeInfo =
            _getPreorderDescendentByID(context,
                                       false,
                                       childNameStr,
                                       inputNode,
                                       childNode,
                                       describeID);
          if(foundNodeInfo != null)
            break;
        }
      }
    }

    // The result is null when neither this node nor any of its descendants has the ID.
    return foundNodeInfo;
  }


  /**
   * Holds the node to describe plus, when it was found by ID, its parent and how it is reached
   * from that parent. parentNode is null whenever no search match occurred.
   */
  private static class DescribeNodeInfo
  {
    public UINode  thisNode = null;
    public UINode  parentNode = null;
    public boolean wasIndexed = false;
    public String  place = null;

    public DescribeNodeInfo()
    {
    }

    public DescribeNodeInfo(
      UINode  inputThisNode,
      UINode  inputParent,
      boolean inputWasIdx,
      String  inputPlace)
    {
      thisNode = inputThisNode;
      parentNode = inputParent;
      wasIndexed = inputWasIdx;
      place = inputPlace;
    }

  }


  /**
   * These keys store the pending note values on the rendering context between renderChild calls.
   */
  private static final String _UI_NAMESPACE = "http://xmlns.oracle.com/uix/ui";

  private static final String _NEXT_VERBOSE_TEST = "nextVerboseTest";
  private static final String _NEXT_VERBOSE_TIP = "nextVerboseTip";
  private static final String _NEXT_VERBOSE_ID = "nextVerboseID";
  private static final String _NEXT_VERBOSE_SHOW_POS = "nextVerboseShowPos";

}
