package oracle.cabo.ui;

import java.io.IOException;

/**
 * Writes one kind of node to the rendering context's output.
 */
public interface Renderer
{
  public void render(RenderingContext context, UINode node) throws IOException;
}
