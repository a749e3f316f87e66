package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * Gives DataObjects by namespace and name; added to a rendering context, which calls init when
 * it is added and cleanup when the rendering ends.
 */
public interface DataProvider
{
  public void init(RenderingContext context);

  public DataObject getDataObject(RenderingContext context, String namespace, String name);

  public void cleanup(RenderingContext context);
}
