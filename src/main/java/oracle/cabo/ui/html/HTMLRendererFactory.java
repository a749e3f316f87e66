/*
 * Registers one shared factory under the HTML namespace. For every element name it hands back the
 * same stateless renderer. That renderer opens an element named by the node's local name in
 * prerender, writes each of the node's attributes into the open start tag, and closes the element
 * in postrender.
 */
package oracle.cabo.ui.html;

import java.io.IOException;
import java.util.Enumeration;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders the nodes of the HTML namespace as HTML elements of their own name, with their
 * attributes and indexed children.
 */
public class HTMLRendererFactory implements RendererFactory
{
  /**
   * The namespace of plain HTML elements.
   */
  public static final String HTML_NAMESPACE = "http://www.w3.org/TR/REC-html40";

  /**
   * Registers the factory on the manager for the HTML namespace.
   */
  public static void registerSelf(RendererManager manager)
  {
    manager.registerFactory(HTML_NAMESPACE, _INSTANCE);
  }

  /**
   * The name is ignored, so an unknown local name is still written as an element of that name and
   * is not rejected.
   */
  public Renderer getRenderer(String name)
  {
    return _RENDERER;
  }

  private static final class ElementRenderer extends BaseRenderer
  {
    protected void prerender(RenderingContext context, UINode node) throws IOException
    {
      OutputMethod out = context.getOutputMethod();
      out.startElement(node.getLocalName());
      Enumeration keys = node.getAttributeNames(context);
      while (keys.hasMoreElements())
      {
        Object key = keys.nextElement();
        // Attribute names that are not already AttributeKey objects are looked up by their string,
        // so getAttributeValue always receives a key.
        AttributeKey attrKey = (key instanceof AttributeKey)
                               ? (AttributeKey) key
                               : AttributeKey.getAttributeKey(key.toString());
        // How a null or Boolean value comes out is left to the output method; HTMLOutputMethod
        // skips null and FALSE and writes a bare name for TRUE.
        out.writeAttribute(attrKey.getAttributeName(), node.getAttributeValue(context, attrKey));
      }
    }

    protected void postrender(RenderingContext context, UINode node) throws IOException
    {
      // This must be the same local name prerender used, since HTMLOutputMethod matches end calls
      // against its stack of open names by name.
      context.getOutputMethod().endElement(node.getLocalName());
    }
  }

  private static final RendererFactory _INSTANCE = new HTMLRendererFactory();
  /**
   * The renderer has no fields, so one instance serves every node of the namespace.
   */
  private static final Renderer _RENDERER = new ElementRenderer();
}
