package oracle.cabo.ui;

/**
 * Gives the renderer for a node's local name, within one namespace.
 */
public interface RendererFactory
{
  /**
   * Returns the renderer for the name, or null.
   */
  public Renderer getRenderer(String name);
}
