package oracle.cabo.ui.laf.html;

import java.io.IOException;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.jsps.GenericEntry;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Renderer for frameBorderLayout
 */

public class FrameBorderLayoutRenderer extends oracle.cabo.ui.laf.xhtml.FrameBorderLayoutRenderer
{
  protected void renderContent(
    RenderingContext arc, 
    UINode           node
    ) throws IOException
  {
    boolean isNS = HtmlLafRenderer.isNetscape(arc);
    OutputMethod output = arc.getOutputMethod();    
    boolean writeScriptFrame = false;
    
    // On Netscape, wrap the outermost frameset in another frameset
    // that contains a hidden script cache frame
    if (isNS)
    {       
       writeScriptFrame = arc.getProperty("http://xmlns.oracle.com/uix/ui", _SCRIPT_FRAME_WRITTEN_KEY) == null;
    }        
          
    if (writeScriptFrame)
    {
      output.startElement("frameset");
      output.writeAttribute("rows", "*,0");   
      // Reload if the frameset gets resized and the script frame is not cached
      output.writeAttribute("onresize", _FRAMESET_ONRESIZE);
      // Mark the script frame as written, so that nested frameBorderLayouts
      // don't write it again
      arc.setProperty("http://xmlns.oracle.com/uix/ui", 
                      _SCRIPT_FRAME_WRITTEN_KEY, Boolean.TRUE);
    }
    
    super.renderContent(arc, node);
    
    if (writeScriptFrame)
    {
      output.startElement("frame");
      output.writeAttribute("frameborder", "0");
      output.writeAttribute("marginwidth", "0");
      output.writeAttribute("marginheight", "0");
      output.writeAttribute("title", "");
      output.writeAttribute("name", _SCRIPT_FRAME_NAME);
      output.writeAttribute("noresize", Boolean.TRUE);
      String sharedJspDir = BaseLafUtils.getSharedConfiguredURL(
                                arc, Configuration.JSPS_DIRECTORY);
      output.writeAttribute("src", sharedJspDir, GenericEntry.getJSP("jsCache"));
      output.endElement("frame");
      output.endElement("frameset");
      // Reset the value of the current flag
      arc.setProperty("http://xmlns.oracle.com/uix/ui", _SCRIPT_FRAME_WRITTEN_KEY, null);
    }

  }


  private static final String _SCRIPT_FRAME_NAME    = "_uixJS";
  private static final String _FRAMESET_ONRESIZE    = 
                              "if(!frames['" + _SCRIPT_FRAME_NAME + "'].cached){location.reload();}";
  private static final Object _SCRIPT_FRAME_WRITTEN_KEY = new Object();
}
