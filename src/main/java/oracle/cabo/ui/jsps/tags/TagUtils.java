package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.tagext.Tag;

/**
 * Helpers for the library's tags.
 */
public class TagUtils
{
  /**
   * Returns the nearest enclosing tag of this library (tags of other libraries between are
   * skipped), or null.
   */
  public static Tag getUIXTagParent(Tag tag)
  {
    Tag parent = tag.getParent();
    while ((parent != null) && !(parent instanceof BaseTag))
      parent = parent.getParent();

    return parent;
  }

  private TagUtils()
  {
  }
}
