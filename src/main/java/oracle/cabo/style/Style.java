package oracle.cabo.style;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * A set of CSS properties, such as a style sheet rule's or an inline style attribute's.
 */
public class Style
{
  /**
   * A style of the declarations "name: value; name: value" (null gives an empty style).
   */
  public Style(String declarations)
  {
    if (declarations == null)
      return;

    String[] parts = declarations.split(";");
    for (int i = 0; i < parts.length; i++)
    {
      int colon = parts[i].indexOf(':');
      if (colon > 0)
      {
        String name = parts[i].substring(0, colon).trim().toLowerCase();
        String value = parts[i].substring(colon + 1).trim();
        if ((name.length() > 0) && (value.length() > 0))
          _properties.put(name, value);
      }
    }
  }

  /**
   * The value of a property ("background-color"...), or null.
   */
  public String getProperty(String name)
  {
    return (name == null) ? null : _properties.get(name.toLowerCase());
  }

  /**
   * The colour a property gives ("#rgb", "#rrggbb", "rgb(r,g,b)" or a basic colour name), or null.
   */
  public Color getColor(String name)
  {
    String value = getProperty(name);
    if (value == null)
      return null;

    value = value.toLowerCase();
    try
    {
      if (value.startsWith("#") && (value.length() == 4))
      {
        int rgb = Integer.parseInt(value.substring(1), 16);
        return new Color(((rgb >> 8) & 0xf) * 17, ((rgb >> 4) & 0xf) * 17, (rgb & 0xf) * 17);
      }
      if (value.startsWith("#") && (value.length() == 7))
        return new Color(Integer.parseInt(value.substring(1), 16));
      if (value.startsWith("rgb(") && value.endsWith(")"))
      {
        String[] rgb = value.substring(4, value.length() - 1).split(",");
        return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()),
                         Integer.parseInt(rgb[2].trim()));
      }
    }
    catch (RuntimeException e)
    {
      // a malformed colour gives null
      return null;
    }

    for (int i = 0; i < _COLOR_NAMES.length; i += 2)
      if (_COLOR_NAMES[i].equals(value))
        return new Color(Integer.parseInt(_COLOR_NAMES[i + 1], 16));

    return null;
  }

  private static final String[] _COLOR_NAMES =
  {
    "black", "000000", "white", "ffffff", "red", "ff0000", "green", "008000", "blue", "0000ff",
    "yellow", "ffff00", "gray", "808080", "grey", "808080", "silver", "c0c0c0", "navy", "000080",
    "maroon", "800000", "purple", "800080", "teal", "008080", "olive", "808000", "lime", "00ff00",
    "aqua", "00ffff", "fuchsia", "ff00ff"
  };

  private final Map<String, String> _properties = new HashMap<String, String>();
}
