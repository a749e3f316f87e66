/*
 * Renders a disclosure control: a link, made of an icon and text, that asks to hide or show,
 * followed by the node's children only when it is disclosed. prerender sets a rendering-context
 * property that children can read to tell they sit inside the control, and postrender clears it.
 * renderHideShow builds the link from the table render stage, the id attributes and an enclosing
 * header id. With a form it emits a JavaScript onclick that submits the form, writing the helper
 * script once per context. Without one it builds a URL carrying event parameters, optionally
 * routed through a partial-page handler.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.FormValueRenderer;
import oracle.cabo.ui.laf.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.xhtml.table.RenderStage;
import oracle.cabo.ui.partial.PartialPageRendererUtils;

/**
 * Renderer for the Hide/Show bean
 */

public class HideShowRenderer extends BlafRenderer
{  
  /**
   * Width of the hide/show icon
   */
  static public final String HIDE_SHOW_ICON_WIDTH = "16";


  protected String getElementName(
    RenderingContext context,
    UINode            node
    )
  {
    return("span");
  }

  
  ///// RENDERING-CONTEXT PROPERTIES ///////////////////////////////////////////
  static final Object __IN_HIDE_SHOW_PROPERTY = new Object();


  
  protected void prerender(
    RenderingContext context,
    UINode            node
    ) throws IOException
  {
    // The property is set after the superclass prerender, so it covers only this node's own
    // content and children.
    super.prerender(context, node);

    // So that children of the HideShow know that they're inside one
    context.setProperty(
      "http://xmlns.oracle.com/uix/ui", 
      __IN_HIDE_SHOW_PROPERTY, 
      Boolean.TRUE); 
  }


  protected void postrender(
    RenderingContext context,
    UINode            node
    ) throws IOException
  {
    // Cleared to null before the superclass postrender, so nodes rendered after this one no longer
    // see the marker.
    context.setProperty(
      "http://xmlns.oracle.com/uix/ui", 
      __IN_HIDE_SHOW_PROPERTY, 
      null); 

    super.postrender(context, node);
  }


  protected void renderContent(
    RenderingContext context,
    UINode            node
    ) throws IOException
  {
    // The link is always written, while the children are rendered only in the disclosed state.
    boolean disclosed = isDisclosed(context, node);
    renderHideShow(context, node, this, disclosed, getFormName(context, node));
    if (disclosed == true)
      super.renderContent(context, node);
  }


  protected static boolean isDisclosed(
    RenderingContext context,
    UINode            node
    ) throws IOException
  {
    Object disclosed = node.getAttributeValue(context, 
                                               UIConstants.DISCLOSED_ATTR);
    // Only a Boolean TRUE counts, so a null attribute or a String such as "true" yields false.
    return Boolean.TRUE.equals(disclosed);
  }
  
  /**
   * Renders the Hide Show Sentence. 
   */
  protected static void renderHideShow(
    RenderingContext  context,
    UINode            hideShow,
    BlafRenderer      renderer,
    boolean           disclosed,
    String            formName
    ) throws IOException
  {
    OutputMethod om = context.getOutputMethod();


    // get the current render stage if we are in a table
    boolean         atColumn     = false;
    // 0 means outside a table or in another stage; 1 is the data stage, which scopes partial
    // targets to the table id and uses the row index as value; 2 is stage 10, which suppresses the
    // icon and uses "all" as value.
    int             idMode       = 0;
    TableRenderingContext table  = 
      TableRenderingContext.getTableRenderingContext(context);
        
    // get table stage info if we're in a table
    if ( table != null )
    {
      int             stage       = table.getRenderStage().getStage();
      
      if ( stage == 40 )
        atColumn = true;
      else if ( stage == RenderStage.DATA_STAGE )
        idMode = 1;
      else if ( stage == 10 )
        idMode = 2;
    }
    
    
    URLEncoder  encoder = context.getURLEncoder();
    String      eventParam = encoder.encodeParameter("event");
    // The event requests the opposite of the current state, so a disclosed node sends "hide".
    String      eventValue = disclosed
                                        ? "hide"
                                        : "show";
    String      sourceParam = encoder.encodeParameter("source");
    String      ptParam = encoder.encodeParameter("partialTargets");
    String      pParam = encoder.encodeParameter("partial");

    String[]    partialTargets = null;
    // An explicit id wins. Otherwise, outside column and stage-10 rendering, the id comes from an
    // enclosing header. The last branch runs only when atColumn is set or idMode is 2, both of
    // which need a non-null table.
    Object      uniqueId = hideShow.getAttributeValue(context, 
                                                      UIConstants.ID_ATTR);
                                                      
    // figure out the id for the Hide Show
    if ( uniqueId != null )
    {
      if ( idMode == 1 )
        partialTargets = XhtmlLafUtils.getPartialTargets(context, hideShow,
                             table.getTableAttribute(UIConstants.ID_ATTR));
      else
        partialTargets = XhtmlLafUtils.getPartialTargets(context, hideShow); 
    }
    else if ( !atColumn && (idMode != 2) )
    {
      Object headerId = BaseLafRenderer.getRenderingProperty(context,
                          HeaderRenderer.__HEADER_ID_PROPERTY);
      
      if ( headerId != null )
      {      
        // header present? uniqueId is now the headerId
        uniqueId = headerId;
        partialTargets = XhtmlLafUtils.getPartialTargets(context, hideShow, 
                headerId);
      }
    }
    else
    {
      // else, we're in the table. Get id, name and partialTargets info
      // from the iterator.
      uniqueId = table.getTableName();
      partialTargets = table.getPartialTargets();
    }
         
    // When no id can be found, for example outside a table with no enclosing header, the source
    // sent is an empty string.
    String      idValue = (uniqueId != null) ? uniqueId.toString() : _EMPTY_STRING;
    String      valueParam = encoder.encodeParameter("value");
    String      valueValue = BaseLafUtils.getStringAttributeValue(context, 
                                     hideShow, UIConstants.VALUE_ATTR);
    // Only a missing value attribute is derived. Inside a column or data row on row 3 it becomes
    // "3", in stage 10 it becomes "all", and otherwise it stays null and is left out.
    if ( valueValue == null )
    {
      // use the current row index if we're rendering a row of a table
      if( atColumn || (idMode == 1) )
        valueValue = IntegerUtils.getString(table.getCurrentRow());
      else if( idMode == 2 )
        valueValue = "all";
    }
    String  partialTargetsValue = PartialPageRendererUtils.encodePartialTargets(
                                    partialTargets);
 
    String      clickHandler = null;
    String      href = null;
    // With a form name the click submits that form by script. Without one the link is a plain URL,
    // or a partial-page handler when partial targets exist.
    if (formName != null)
    {
      // Make sure we render the function for submitting the form
      if (context.getProperty("http://xmlns.oracle.com/uix/ui", 
            _HIDE_SHOW_SUBMIT_JAVASCRIPT_RENDERED) == null)
      {
        // The script defines _submitHideShow(a,v,b,c,d,p), with a the form name, v the validation
        // flag, b the event, c the source, d the value and p the partial targets. The encoded
        // parameter names become object keys. A non-empty p routes through _submitPartialChange
        // and anything else through submitForm. It returns false, so the anchor does not also
        // follow its href.
        String script = new StringBuffer()
          .append("function _submitHideShow(a,v,b,c,d,p) ")
          .append("{var o = {")
          .append(eventParam).append(":b")
          .append(",")
          .append(sourceParam).append(":c")
          .append("};")
          .append("if (d!=(void 0)) o.")
          .append(valueParam)
          .append("=d;")
          .append("if (p) {o.")
          .append(ptParam)
          .append("=p;")
          .append("_submitPartialChange(a,v,o);} ")
          .append("else ")
          .append("submitForm(a,v,o);")
          .append("return false;}")
          .toString();
        
        om.startElement("script");
        XhtmlLafRenderer.renderScriptDeferAttribute(context);
        om.writeText(script);
        om.endElement("script");

        // The flag is set once the script is written, so later hide/show nodes rendered in the
        // same context reuse the same function.
        context.setProperty("http://xmlns.oracle.com/uix/ui",
                            _HIDE_SHOW_SUBMIT_JAVASCRIPT_RENDERED, 
                            Boolean.TRUE);
      }

      // The event and source fields, plus value only when one exists, are registered on the form
      // so the submit function has fields to fill. The partial fields are added only when partial
      // targets exist.
      FormValueRenderer.addNeededValue(context, formName,
            eventParam, sourceParam,
            (valueValue == null) ? null : valueParam, null);

      if (partialTargetsValue != null)
        FormValueRenderer.addNeededValue(context, formName,
              ptParam, pParam, null, null);
          
      // The unvalidated attribute is passed as 0 and its absence as 1 in the v argument.
      boolean unvalidated = Boolean.TRUE.equals(
        hideShow.getAttributeValue(context, UIConstants.UNVALIDATED_ATTR));
  
      // Do an early sizing on the StringBuffer just to make sure it
      // doesn't need to reallocate its char[].
      int initialStringLength = 41 +
                                formName.length() +
                                eventValue.length() +
                                idValue.length();
      // Each absent value is written as the literal null, so four characters are reserved in its
      // place.
      if (valueValue != null)
        initialStringLength += valueValue.length();
      else
        initialStringLength += 4;
      if (partialTargetsValue != null)
        initialStringLength += partialTargetsValue.length();
      else
        initialStringLength += 4;

      StringBuffer buffer = new StringBuffer(initialStringLength);
      // With form f, validation on, disclosed, id h1, value 3 and no partial targets, the handler
      // reads return _submitHideShow('f',1,'hide','h1','3',null).
      buffer.append("return _submitHideShow('")
            .append(formName)    // formName
            .append("',")        //
            .append(unvalidated ? '0' : '1') // unvalidated
            .append(",'")        
            .append(eventValue)  // eventValue 
            .append("','")       //
            .append(idValue)     // source
            .append("',");       //

      if (valueValue != null)
      {
        buffer.append("'") 
              .append(valueValue)
              .append("'");
      }
      else
      {
        buffer.append("null");
      }

      buffer.append(",");

      if (partialTargetsValue != null)
      {
        buffer.append("'") 
              .append(partialTargetsValue)
              .append("'");
      }
      else
      {
        buffer.append("null");
      }
      
      buffer.append(")");
      clickHandler = buffer.toString();
      href = "#";
    }
    else
    {
      // Pairs alternate parameter name and value, with the destination attribute falling back to
      // the encoder's default URL.
      String dest = BaseLafUtils.getStringAttributeValue(context,
                                  hideShow, UIConstants.DESTINATION_ATTR);
      if (dest == null)
        dest = context.getURLEncoder().getDefaultURL();
      String[] defaultParams = 
      {
        eventParam, eventValue, 
        sourceParam, idValue,
        valueParam, valueValue,
        ptParam, partialTargetsValue                  
      };
      href = BaseLafRenderer.appendURLArguments(dest, defaultParams);
      // For partial rendering the built URL goes into the click handler and href becomes "#",
      // since the anchor still needs an href.
      if (partialTargetsValue != null)
      {
        clickHandler = XhtmlLafUtils.getFirePartialChangeHandler(href);
        href = "#";
      }
      // HTML anchor's need a href if they have an onclick handler,
      // so set href="#" if we're doing client-sde partial processing
    }

    // selected text
    boolean isSelected = Boolean.TRUE.equals(hideShow.getAttributeValue(context,
      UIConstants.SELECTED_ATTR));


    // render as a table if selected, or if our agent is IE5 on Mac
    // and we're not in the column or static stage of a table
    if ( isSelected || !(atColumn || (idMode == 2) ||
             !_isIE5OnMac(context)) )
    {
      // This branch runs when the node is selected, or on Mac Internet Explorer outside column and
      // stage-10 rendering. The closing block repeats the same test, so the start and end elements
      // stay matched.
      om.startElement("table");
      om.writeAttribute("width", "100%");
      om.writeAttribute("cellpadding", "0");
      om.writeAttribute("cellspacing", "0");
      if ( HtmlLafRenderer.isNetscape(context) )
        om.writeAttribute("border", "0");
      
      om.startElement("tr");
      om.startElement("td");
 
      if ( isSelected )
        XhtmlLafRenderer.renderStyleClassAttribute(context, "p_OraSelected");
    }
    // otherwise render hide show as a SPAN
    else
    {
      om.startElement("span");
    }

    
    // if a prompt subtag is used
    UINode    promptBean = hideShow.getNamedChild(context, "prompt");
    
    // hide or show link
    om.startElement("a");
    // Without navigation support the anchor gets neither onclick nor href and is written as bare
    // markup.
    if (BaseLafRenderer.supportsNavigation(context))
    {
      om.writeAttribute("onclick", clickHandler);
      om.writeAttribute("href", BaseLafRenderer.encodeURL(context, href));
    }
    // render the icon only if we aren't in the static stage
    if( idMode != 2 )
      _renderIcon(context, renderer, disclosed, atColumn);
    
    // if a prompt subtag is not present, render the statement
    if (promptBean == null)
      om.writeText(_getHideShowText(context, hideShow, renderer, disclosed));
    
    om.endElement("a");
    
    // if a prompt subtag is present, render the subbean or text
    if (promptBean != null)
    {
      // The prompt child is rendered after the anchor closes, so it sits outside the link, while
      // the default text sits inside it.
      promptBean.render(context);
    }

    // end table or span
    if ( isSelected || !(atColumn || (idMode == 2) ||
             !_isIE5OnMac(context)) )
    {
      om.endElement("td");
      om.endElement("tr");
      om.endElement("table");
    }
    else
    {
      om.endElement("span");
      // only add a break when we aren't in the column or static stage
      if (!atColumn && (idMode != 2))
      {
        // The line break separates a standalone span from what follows. It is left out in column
        // and stage-10 rendering, where the control stays inline.
        om.startElement("br");
        om.endElement("br");
      }
    }
  }

  /**
   * Checks if we are on Mac and using IE5
   */
  private static boolean _isIE5OnMac( 
      RenderingContext context)
  {
    // Only the operating system and the application are compared, so the browser version is not
    // checked.
    return ((context.getAgent().getAgentOS() == Agent.OS_MAC) &&
            (context.getAgent().getAgentApplication() == Agent.APPLICATION_IEXPLORER));
  }
  

  /**
   * Each state takes the node's own text attribute when set, and otherwise the translated default
   * for that state.
   */
  private static Object _getHideShowText(
    RenderingContext  context,
    UINode            hideShow,
    BlafRenderer      renderer,
    boolean           disclosed
    )
  {
    Object text = null;
    if (disclosed)
    {
      text = hideShow.getAttributeValue(context, 
                                   UIConstants.DISCLOSED_TEXT_ATTR);
      if (text == null)
        text = BaseLafRenderer.getTranslatedValue(context, _HIDE_STRING);
    }
    else
    {
      text = hideShow.getAttributeValue(context,
                                   UIConstants.UNDISCLOSED_TEXT_ATTR);
      if (text == null)
        text = BaseLafRenderer.getTranslatedValue(context, _SHOW_STRING);
    }
    
    return text;
  }
  

  /**
   * Passes columnNode as false, so the vertical-align style is always written on this path.
   */
  static public void renderIcon(
    RenderingContext  context,
    BlafRenderer      renderer,
    boolean           disclosed
    ) throws IOException
  {
    _renderIcon(context, renderer, disclosed, false);
  }


  private static void _renderIcon(
    RenderingContext  context,
    BlafRenderer      renderer,
    boolean           disclosed,
    boolean           columnNode
    ) throws IOException
  {
    IconKey key;
    String altKey;

    if (disclosed)
    {
      key = XhtmlLafConstants.HIDE_SHOW_HIDE_ICON_KEY;
      altKey = _HIDE_STRING_ALT;
    }
    else
    {
      key = XhtmlLafConstants.HIDE_SHOW_SHOW_ICON_KEY;
      altKey = _SHOW_STRING_ALT;
    }    
    
    Object alternativeText = 
                BaseLafRenderer.getTranslatedValue(context, altKey); 
    
    OutputMethod om = context.getOutputMethod();

    // start the SPAN
    om.startElement("span");
    // don't vertical align if we're rendering a row of a IE5X-ForMac table
    if( !columnNode || !_isIE5OnMac(context) )
      om.writeAttribute("style", "vertical-align:middle");
    
    // The icon key and translated alternative text both follow the disclosed state, so the image
    // and its alt text stay consistent.
    renderColorizedIcon(context, key, null, null, alternativeText, "0");
    
    om.endElement("span");
  }
  

  private static final String _EMPTY_STRING = "";
  /**
   * Translation keys for the default link text and the icon alt text of each state.
   */
  private static final String _HIDE_STRING = "HIDE_SHOW_DISCLOSED";
  private static final String _SHOW_STRING = "HIDE_SHOW_UNDISCLOSED";
  private static final String _HIDE_STRING_ALT = "HIDE_SHOW_DISCLOSED_ALT";
  private static final String _SHOW_STRING_ALT = "HIDE_SHOW_UNDISCLOSED_ALT";
  /**
   * Key of the context property that records whether the submit script was already written.
   */
  private static final String _HIDE_SHOW_SUBMIT_JAVASCRIPT_RENDERED = 
    "_hideShowJS";
  
}
