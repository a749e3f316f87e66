package oracle.cabo.ui.laf.base;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders nothing, not even the children: for nodes a look and feel leaves out.
 */
public class NullRenderer implements Renderer
{
  public static Renderer getInstance()
  {
    return _sInstance;
  }

  public void render(RenderingContext context, UINode node)
  {
  }

  private NullRenderer()
  {
  }

  private static final Renderer _sInstance = new NullRenderer();
}
