/*
 * Answers icon lookups from a flat array that alternates icon keys and their icons.
 */
package oracle.cabo.ui.laf.xhtml;

import oracle.cabo.ui.laf.base.Icon;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.LafIconProvider;

/**
 * Gives icons from an array of alternating icon keys and icons.
 */
public class IconArrayLafIconProvider extends LafIconProvider
{
  public IconArrayLafIconProvider(Object[] keysAndIcons)
  {
    _keysAndIcons = keysAndIcons;
  }

  protected Icon getIcon(IconKey key)
  {
    // Stops before a trailing key that has no icon after it; keys match by identity, not equals,
    // and a miss gives null.
    for (int i = 0; i + 1 < _keysAndIcons.length; i += 2)
    {
      if (_keysAndIcons[i] == key)
        return (Icon) _keysAndIcons[i + 1];
    }
    return null;
  }

  private final Object[] _keysAndIcons;
}
