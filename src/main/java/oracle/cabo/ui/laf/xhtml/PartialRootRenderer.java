package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.NullOutputMethod;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.NullRenderer;

/**
 * Renderer that is associated with the root node of a partial
 * rendering. 
 */
public class PartialRootRenderer extends BaseRenderer
{
  public void render(RenderingContext rootContext, UINode node)
                 throws IOException
  {
    RenderingContext context       = rootContext;
    PartialRenderingContext pContext = null;
    
    String partialID =
      (String)BaseLafUtils.getRenderingProperty(context, 
                                     PARTIAL_RENDER_ID_PROPERTY);

    // If we have a partial render ID, then use the partial renderer
    if (partialID != null)
    {
      // Without client support the ID is cleared and the whole page renders normally.
      if (!XhtmlLafRenderer.supportsPartialRendering(context))
      {
        // Partial rendering is not supported. Ignore partial render ID
        BaseLafUtils.setRenderingProperty(rootContext, 
                               PARTIAL_RENDER_ID_PROPERTY,
                               null);
      }
      else
      {
        pContext = new PartialRenderingContext(context, partialID);

        // Initialize PARTIAL_RENDER_PROPERTY
        BaseLafUtils.setRenderingProperty(pContext, 
                               PARTIAL_RENDER_PROPERTY,
                               PARTIAL_RENDER_SEARCHING);

        // From here on, children render through the proxy, which discards output until the node
        // with the partial ID is reached.
        context = pContext;
      }
    }

    // Invoke super to render all children
    super.render(context, node);
    
    // Check if reqiured node has been found?
    if ((pContext != null) && !pContext.foundNode())
    {
      context.getErrorLog().logMessage("Node " + partialID
                 + " not found for partial rendering");
    }
  }


  /**
   * RendererManager that forces RendererFactory
   * calls to provide a NullRenderer instance for non-partial rendering
   * contexts (partial render child rendering contexts).
   */
  private static class NullRendererManager extends RendererManager
  {
    public static final RendererManager INSTANCE = new NullRendererManager();
    
    public RendererFactory getFactory(String markupName)
    {
      // Every markup name maps to the NullRenderer, so nodes after the partial root produce
      // nothing.
      return NullRendererFactory.INSTANCE;
    }

    /**
     * Registrations are dropped so the null factory cannot be replaced.
     */
    public void registerFactory(String markupName, RendererFactory factory)
    {
      // Do nothing
    }
    
    public void unregisterFactory(String markupName)
    {
      // Do nothing
    }


    /**
     * Factory that always returns the NullRenderer.
     */
    private static class NullRendererFactory implements RendererFactory
    {
      public static final RendererFactory INSTANCE = 
        new NullRendererFactory();

      public Renderer getRenderer(String markupName)
      {
        return NullRenderer.getInstance();
      }
    }
  }


  private static class PartialRenderingContext extends RenderingContextProxy
  {
    public PartialRenderingContext(RenderingContext context, String partialID)
                                 throws IOException
    {
      if (context == null)
        throw new IllegalArgumentException();
      
      if (partialID == null)
        throw new IllegalArgumentException();
      
      _context   = context;
      _partialID = partialID;

      _output = context.getOutputMethod();
      _nullOutput  = new NullOutputMethod(_output);
    }

    public boolean foundNode()
    {
      return (_partialNode != null);  
    }


    protected RenderingContext getRenderingContext()
    {
      return _context;
    }
 
    public OutputMethod getOutputMethod() throws IOException
    {
      // Output is discarded both before the partial root is found and after it has been popped.
      if (_useNullRendererManager || (_partialNode == null))
        return _nullOutput;
      
      return _output;
    }

    public RendererManager getRendererManager()
    {
      if (_useNullRendererManager)
        return NullRendererManager.INSTANCE;
      
      return getRenderingContext().getRendererManager();
    }

    public void pushRenderedChild(UINode node) 
    {
      RenderingContext context = getRenderingContext();
      context.pushRenderedChild(node);

      Object currentID = node.getAttributeValue(context, UIConstants.ID_ATTR);

      // The partial root is found by equality of its ID attribute with the partial ID; its
      // descendants are then written to real output.
      if ((currentID != null) && currentID.equals(_partialID))
      {
        // Found the partial root node, enable rendering for children
        _partialNode = node;
        
        BaseLafUtils.setRenderingProperty(this, 
                               "_t.gif",
                               null);

        BaseLafUtils.setRenderingProperty(this, 
                               PARTIAL_RENDER_PROPERTY,
                               PARTIAL_RENDER_RENDERING);

        try
        {
          // The prologue writes through the wrapped context's output, which is the real one, not
          // the proxy's null output.
          _renderPartialPrologue(context);
        }
        catch (IOException e)
        {
          context.getErrorLog().log("IOException during partial prologue rendering", e,
                             ErrorLog.ERROR);
        }
      }
    }


    public void popRenderedChild() 
    {
      RenderingContext context = getRenderingContext();
      // Must be computed before the pop, since afterwards the partial root is no longer rendered
      // ancestor 0.
      boolean endingPartialRoot = 
          ((_partialNode != null) &&
           (_partialNode == context.getRenderedAncestorNode(0)));

      context.popRenderedChild();

      // If we just popped the partial root (this exits the partial
      // root scope), we disable rendering of further nodes.
      if (endingPartialRoot)
      {
        // After the partial root closes, the rest of the tree goes through the NullRendererManager
        // and renders nothing.
        _useNullRendererManager = true;
        
        BaseLafUtils.setRenderingProperty(this, 
                               PARTIAL_RENDER_PROPERTY,
                               PARTIAL_RENDER_DONE);

        try
        {
          _renderPartialEpilogue(context);
        }
        catch (IOException e)
        {
          context.getErrorLog().log("IOException during partial epilogue rendering", e,
                             ErrorLog.ERROR);
        }
      }
    }

    public Object clone()
    {
      PartialRenderingContext clone = (PartialRenderingContext)cloneHelper();
      // The wrapped context is cloned too, so the clone does not share rendered-child state with
      // this proxy.
      clone._context = (RenderingContext)_context.clone();
        
      return clone;
    }

    private void _renderPartialPrologue(RenderingContext context) throws IOException
    {
      // Write the document start -- HTML, HEAD with JavaScript and BODY
      OutputMethod out = context.getOutputMethod();

      out.startElement("html");
      
      // Begin head
      out.startElement("head");
      
      XhtmlLafUtils.addLib(context, "MarlinCore");

      // End head
      out.endElement("head");
      
      out.startElement("body");

      // Capacity is 16 for "_partialChange('" plus the ID plus 2 for "')"; an ID "ab" gives 20.
      StringBuffer buffer = new StringBuffer(16 + _partialID.length() + 2);
      buffer.append("_partialChange('");
      buffer.append(_partialID);
      buffer.append("')");

      // Written straight after body starts, before any child content, so it becomes an attribute
      // of the body element.
      out.writeAttribute("onload", buffer.toString());
    }

    private void _renderPartialEpilogue(RenderingContext context) throws IOException
    {
      // Closes the body and html elements opened by the prologue; both methods run only once, tied
      // to one partial root.
      OutputMethod out = context.getOutputMethod();
 
      // Render document end
      out.endElement("body");
      out.endElement("html");
    }

    private RenderingContext _context;


    private String           _partialID;

    // The UINode node for the current partial rendering section
    private transient UINode  _partialNode;

    // The current OutputMethod
    private transient OutputMethod _output;

    // The current NullOutputMethod
    private transient OutputMethod _nullOutput;

    // If true, NullRenderer should be used instead
    private transient boolean _useNullRendererManager;    
  }


  /**
   * Rendering property that is set by this
   * renderer to indicate the status of the partial rendering.
   */
  public static final Object PARTIAL_RENDER_PROPERTY   = "partialRender";

  /**
   * Value for the PARTIAL_RENDER_PROPERTY indicating that
   * only the nodes outside of the partial render node are
   * being searched.
   */
  public static final Object PARTIAL_RENDER_SEARCHING = 
      new Object();


  /**
   * Value for the PARTIAL_RENDER_PROPERTY indicating that
   * only the nodes inside of the partial render node are
   * being rendered.
   */
  public static final Object PARTIAL_RENDER_RENDERING = 
      new Object();

  /**
   * Value for the PARTIAL_RENDER_PROPERTY indicating that
   * partial rendering has finished and the rest of the children
   * will rendered.
   */
  public static final Object PARTIAL_RENDER_DONE = 
      new Object();


  /**
   * Rendering property that contains the ID of the node of
   * interest during a partial rendering.
   * @see PartialRootRenderer
   */
  public static final Object PARTIAL_RENDER_ID_PROPERTY
    = "partialRenderId";
}
