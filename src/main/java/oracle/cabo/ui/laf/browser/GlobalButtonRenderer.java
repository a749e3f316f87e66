/*
 * Renders a global button as an icon, as text, or as an icon stacked over text, writing all of its
 * markup during prerender. The icon is the `ICON_ATTR` URI when one is given. Otherwise the image
 * provider generates an image from `SOURCE_ATTR`, colored by the server style that matches the
 * selected or disabled state. Each button with text or an icon is also appended as a
 * LinkDataObject to a list kept in the rendering context under `__GLOBAL_BUTTONS_KEY`, which every
 * global button rendered with that context shares. Selected buttons lose their destination and
 * onclick, and disabled ones lose their destination. Event handlers are written only on anchors,
 * through `_renderEventHandlersHelper`.
 */
package oracle.cabo.ui.laf.browser;

import java.awt.Color;
import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageProvider;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.image.cache.GlobalButtonKey;
import oracle.cabo.share.config.AccessibilityMode;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.io.DefaultNameResolver;
import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.share.io.ServletNameResolver;
import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.LinkDataObject;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * Renderer for GlobalButton
 */
public class GlobalButtonRenderer extends TecateRenderer
{
  @Override
  protected String getElementName(
    RenderingContext rdctx,
    UINode           node
    )
  {
    // No element name is supplied, because prerender writes all the markup; that is why
    // renderContent is empty.
    return null;
  }

  @Override
  protected boolean usesName()
  {
    return true;
  }
  
  @Override
  protected void renderContent(
    RenderingContext rdctx,
    UINode           node
    )

  {

  }

  
  @Override
  protected void prerender(
    RenderingContext rdctx,
    UINode           node
    ) throws IOException
  {
    super.prerender(rdctx, node);
    
    boolean isDisabled = isDisabled(rdctx, node);
    boolean isSelected = isSelected(rdctx, node);
    
    // Only get the image response if no icon URI is given
    ImageProviderResponse imageResponse = null;


    // A given icon URI wins, and the image provider is consulted only when it is null.
    String iconSrc =TecateRenderer.getURLAttribute(rdctx,  node, UIConstants.ICON_ATTR); 

    if (iconSrc == null)
    {
      String sourceURL = TecateRenderer.getURLAttribute(rdctx, node, UIConstants.SOURCE_ATTR);
      
      if (sourceURL != null)
      {
        getImageName(rdctx, node);
        
        // Figure out which style to use
        String styleName = _getIconStyleName(isDisabled, isSelected);

        Style byNameStyle = TecateRenderer.getStyle(rdctx, node, styleName); 
        Style inlineStyle = getInlineStyle(rdctx, node);
        
        // Colors are resolved from the chosen server style together with the node's inline style.
        Color bgColor =  TecateRenderer.getBackground(rdctx, node, byNameStyle, inlineStyle, styleName);

        Color fgColor = TecateRenderer.getForeground(rdctx, node, byNameStyle, inlineStyle, styleName);
        
        Color parentBackground = TecateRenderer.getSurroundingColor(rdctx);

        int dir = TecateRenderer.getDirection(rdctx, node);

        Key imageKey = new Key(rdctx, sourceURL, fgColor, bgColor,
                                        parentBackground, 
                                        isDisabled, isSelected, dir);

        ImageProvider imageProvider =
          (ImageProvider)rdctx.getProperty("http://xmlns.oracle.com/uix/image",
                                           ImageConstants.IMAGE_PROVIDER_PROPERTY);

        // Without a registered provider, `imageResponse` stays null, so the button can render only
        // its text.
        if (imageProvider != null)
          imageResponse = imageProvider.getImage(rdctx.getImageContext(), imageKey);
      }
    }
    
    // Get the simple attributes
    Object id = getID(rdctx, node);
    Object text = getText(rdctx, node);
    Object styleClass = getStyleClass(rdctx, node);
    // Destination and onclick come from the overrides below, so they are already null for selected
    // (and, for destination, disabled) buttons.
    Object dest = getDestination(rdctx, node);
    Object click = getOnClick(rdctx, node);
    Object target = node.getAttributeValue(rdctx, UIConstants.TARGET_FRAME_ATTR);

  
    boolean hasText = (text != null);
    boolean hasIcon = (iconSrc != null || imageResponse != null);

    // With neither text nor an icon, nothing is rendered and nothing is added to the shared list.
    if (!hasText && !hasIcon)
      return;

    ListDataObjectList buttList = _sGetButtList(rdctx);
                                                                        
    buttList.addItem(new LinkDataObject(id, text, dest, click, target,
                                        null, isSelected, isDisabled));


   // No text
   if (!hasText)
   {
     // An icon-only button passes its text on as the image's alt and tooltip.
     _renderIcon(rdctx, node, iconSrc, imageResponse, text, dest, id);
   }
   // No icon
   else if (!hasIcon)
   {
     _renderText(rdctx, node, text, dest, styleClass, id);
   }
   // icon + text
   else
   {
     _renderTable(rdctx, node, iconSrc, imageResponse, text, dest, styleClass, id);
   }

  }

  /**
   * Declared final and empty, so the superclass's normal handler output never appears on this
   * element. Anchors call `_renderEventHandlersHelper` instead.
   */
  protected final void renderEventHandlers(
    RenderingContext rdctx,
    UINode           node
    ) throws IOException
  {
    // Render no event handlers here; links render them
    // through _renderEventHandlersHelper
  }


  private void _renderEventHandlersHelper(RenderingContext rdctx,
                                          UINode node) throws IOException
  {
    super.renderEventHandlers(rdctx, node);
  }

  private void _renderIcon(RenderingContext rdctx, UINode  node,
                           Object iconSrc, ImageProviderResponse imageResponse,
                           Object text, Object dest, Object id)
    throws IOException
  {
    OutputMethod out = rdctx.getOutputMethod();

    // Inform image renderer that there is an icon
    rdctx.setProperty("http://xmlns.oracle.com/uix/ui",
                      __HAS_IMAGE, Boolean.TRUE);

    // No icon URI
    if (iconSrc == null)
    {
      out.startElement("span");
      
      renderID(rdctx, id, false);
      
      // Render the image if we have one
      renderImage(rdctx, node, imageResponse, false, null, text, dest);
      
      out.endElement("span");
    }

    // Icon URI
    else
    {
      // Start link
      boolean isLink = (dest != null);

      // Without a destination, as with a selected or disabled button, the icon is written as a
      // bare `img` with no anchor.
      if (isLink)
      {
        out.startElement("a");
        
        renderEncodedURIAttribute(rdctx, "href", dest);
        
        // Render target
        renderAttribute(rdctx, node, "target", UIConstants.TARGET_FRAME_ATTR);
        
        _renderEventHandlersHelper(rdctx, node);

      }

      out.startElement("img");

      renderID(rdctx, id, false);
      
      renderURIAttribute(rdctx, "src", iconSrc);

      // Alt/Tooltip
      XhtmlLafRenderer.renderAltAndTooltipForImage(rdctx, text);

      // `border="0"` keeps the image free of a border inside the link.
      renderAttribute(rdctx, "border", IntegerUtils.getInteger(0));
            
      renderAttribute(rdctx, node, "width", UIConstants.WIDTH_ATTR);
      renderAttribute(rdctx, node, "height", UIConstants.HEIGHT_ATTR);

      out.endElement("img");

      if (isLink)
      {
        out.endElement("a");
      }
    }
  }

  private void _renderText(RenderingContext rdctx, UINode  node,
                           Object text, Object dest, Object styleClass,
                           Object id)
    throws IOException
  {

    OutputMethod out = rdctx.getOutputMethod();

    // Start link
    boolean isLink = (dest != null);

    if (isLink)
    {
      out.startElement("a");
      renderEncodedURIAttribute(rdctx, "href", dest);
      

      // Render target
      renderAttribute(rdctx, node, "target", UIConstants.TARGET_FRAME_ATTR);
      _renderEventHandlersHelper(rdctx, node);
    }

    // Render span
    out.startElement("span");

    renderID(rdctx, id, false);

    if (styleClass != null)
      XhtmlLafRenderer.renderStyleClassAttribute(rdctx, styleClass);
    out.writeText(text);
    out.endElement("span");


    if (isLink)
      out.endElement("a");
  }
  
  private void _renderTable(RenderingContext rdctx, UINode  node,
                            Object iconSrc, ImageProviderResponse imageResponse,
                            Object text, Object dest,
                            Object styleClass, Object id)
    throws IOException

  {
    // Open table
    OutputMethod out = rdctx.getOutputMethod();

    out.startElement("table");
    // The table carries the node's id, and the icon and text parts below are rendered with a null
    // id.
    renderID(rdctx, node);
    
    XhtmlLafRenderer.renderLayoutTableAttributes(rdctx, "0", "0", null);
    
    // Open icon row
    out.startElement("tr");

    out.startElement("td");
    renderAttribute(rdctx, "align", "center");

    // In screen reader mode, render the icon without alt text or link
    Object iconText;
    Object iconDest;
    
    // In screen reader mode, the icon gets an empty alt and no link, so only the text row carries
    // the label and destination.
    if (AccessibilityMode.isScreenReaderMode(rdctx.getConfiguration()))
    {
      iconText = "";
      iconDest = null;
    }
    else
    {
      iconText = text;
      iconDest = dest;
    }
    
    _renderIcon(rdctx, node, iconSrc, imageResponse, iconText, iconDest, null);
    
    out.endElement("td");

    out.endElement("tr");

    // Open text row
    out.startElement("tr");

    out.startElement("td");
    renderAttribute(rdctx, "align", "center");

    _renderText(rdctx, node, text, dest, styleClass, null);
    
    out.endElement("td");

    out.endElement("tr");

    // End table
    out.endElement("table");
  }
  
  private static String _getIconStyleName(boolean isDisabled,
                                          boolean isSelected)
  {
    
    // Selected takes precedence over disabled, so a button that is both uses the selected style.
    if (isSelected)
      return _SERVER_SELECTED_STYLE_NAME;

    if (isDisabled)
      return _SERVER_DISABLED_STYLE_NAME;

    return _SERVER_ENABLED_STYLE_NAME;

  }

  protected static boolean isSelected(RenderingContext rdctx, UINode node)
  {
      // Only `Boolean.TRUE` counts as selected; null or any other value is false.
      return (Boolean.TRUE.equals(
                  node.getAttributeValue(rdctx, UIConstants.SELECTED_ATTR)));
  }

  protected Object getStyleClass(
    RenderingContext rdctx,
    UINode           node
    )
  {
    Object styleClass = super.getStyleClass(rdctx, node);

    // A default class is chosen by state only when the superclass yields none, with the same
    // selected-over-disabled precedence.
    if (styleClass == null)
    {
      styleClass = isSelected(rdctx, node) ?
                   "OraGlobalButtonTextSelected" :
                   (isDisabled(rdctx, node) ?
                    "OraGlobalButtonTextDisabled" :
                    "OraGlobalButtonText");
    }

    return styleClass;
  }

  
  // override getOnClick to return null if item is Selected
  //
  protected Object getOnClick(
    RenderingContext rdctx,
    UINode           node
    )
  {
    // A selected button gets no onclick, so clicking the current button does nothing.
    if (isSelected(rdctx, node))
      return null;

    return super.getOnClick(rdctx, node);
  }


  // override getDestination to return null if item is Selected/Disabled
  //
  protected Object getDestination(
    RenderingContext rdctx,
    UINode           node
    )
  {
    // Both disabled and selected buttons get a null destination, which makes the render helpers
    // skip the anchor.
    if (isDisabled(rdctx, node) || isSelected(rdctx, node))
      return null;

    return super.getDestination(rdctx, node);
  }

  
  private static ListDataObjectList _sGetButtList(RenderingContext rdctx)
  {
    ListDataObjectList buttList;
    
    buttList = (ListDataObjectList)
      rdctx.getProperty("http://xmlns.oracle.com/uix/ui", __GLOBAL_BUTTONS_KEY);

    // The list is created lazily with an initial capacity of 10 and stored in the context. Every
    // later global button rendered with that context appends to it.
    if (buttList == null)
    {
      buttList = new ListDataObjectList(10);
      rdctx.setProperty("http://xmlns.oracle.com/uix/ui",
                        __GLOBAL_BUTTONS_KEY, buttList);
    }

    return buttList;
  }
  
  static private final String _SERVER_ENABLED_STYLE_NAME ="BLAFServerGlobalButtonIconEnabled";
  static private final String _SERVER_DISABLED_STYLE_NAME="BLAFServerGlobalButtonIconDisabled";
  static private final String _SERVER_SELECTED_STYLE_NAME="BLAFServerGlobalButtonIconSelected";
  
  /**
   * Plain Object instances serve as identity keys for rendering-context properties, so they cannot
   * collide with string-named properties.
   */
  static final Object __GLOBAL_BUTTONS_KEY = new Object();
  
  static final Object __HAS_IMAGE = new Object();

  /**
   * Image cache key that resolves the source URI through a servlet name resolver. It keeps the
   * rendering context so the servlet request and servlet context can be looked up when the image
   * is built.
   */
  private static class Key extends GlobalButtonKey
  {
    public Key(RenderingContext context,
          String          uri,
          Color           foreground,
          Color           background,
          Color           surroundingColor,
          boolean         disabled,
          boolean         selected,
          int             direction)
    {
      super(context.getImageContext(),
            uri, foreground, background, surroundingColor,
            disabled, selected, null);
      _context = context;
    }

    @Override
    protected InputStreamProvider getInputStreamProvider(String uri)
    {
      // The request and servlet context are read from rendering-context properties named
      // `ServletRequest` and `ServletContext`.
      ServletRequest request =(ServletRequest)_context.getProperty(
                                                         "http://xmlns.oracle.com/uix/ui",
                                                         "ServletRequest");
      ServletContext sc=(ServletContext)_context.getProperty(
                                                         "http://xmlns.oracle.com/uix/ui",
                                                         "ServletContext");
        DefaultNameResolver res=new ServletNameResolver(request,sc);
        InputStreamProvider sp=null;
        try
        {
            sp =res.getProvider(uri);
        }
        catch(IOException ie)
        {
            // An IOException is logged at `DETAIL` level, and the method then returns a null
            // provider.
            _context.getErrorLog().log("Could not resolve global button source icon",ie,ErrorLog.DETAIL);
        }


        return sp;
    }
    
    private RenderingContext _context;
  }
}
