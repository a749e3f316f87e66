package oracle.cabo.ui.jsps.tags;

/**
 * Tag Extra Info for the beans model version of the image tag.
 */
public class ImageTEI extends BaseTagExtraInfo
{
  /**
   * This must name the bean class that ImageTag creates. It is a string, so the compiler will not
   * catch a renamed class.
   */
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.ImageBean";
  }
}
