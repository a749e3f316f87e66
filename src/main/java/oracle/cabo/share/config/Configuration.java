package oracle.cabo.share.config;

import java.util.HashMap;
import java.util.Map;

/**
 * A named set of settings: the base URLs of the application's directories (paths starting with
 * "/" are relative to the application's context path), the look-and-feel name, and other
 * properties. Configurations are registered by name; unknown names and null give the default one.
 */
public class Configuration
{
  /** Name of the default configuration. */
  public static final String DEFAULT_NAME = "default";

  /** Key of the application's base directory ("/"). */
  public static final String BASE_DIRECTORY = "baseDir";
  /** Key of the JSP directory holding a.jsp ("/jsps/"). */
  public static final String JSPS_DIRECTORY = "jspDir";
  /** Key of the images directory ("/images/"). */
  public static final String IMAGES_DIRECTORY = "imagesDir";
  /** Key of the script library directory ("/jsLibs/"). */
  public static final String JAVASCRIPT_DIRECTORY = "jsDir";
  /** Key of the style sheet directory ("/styles/"). */
  public static final String STYLES_DIRECTORY = "stylesDir";
  /** Key of the generated-image cache directory ("/images/cache/"). */
  public static final String IMAGES_CACHE_DIRECTORY = "imagesCacheDir";
  /** Key of the look-and-feel name ("blaf"). */
  public static final String LOOK_AND_FEEL = "lookAndFeel";

  /**
   * A configuration with the default settings.
   */
  public Configuration(String name)
  {
    _name = name;
    _properties.put(BASE_DIRECTORY, "/");
    _properties.put(JSPS_DIRECTORY, "/jsps/");
    _properties.put(IMAGES_DIRECTORY, "/images/");
    _properties.put(JAVASCRIPT_DIRECTORY, "/jsLibs/");
    _properties.put(STYLES_DIRECTORY, "/styles/");
    _properties.put(IMAGES_CACHE_DIRECTORY, "/images/cache/");
    _properties.put(LOOK_AND_FEEL, "blaf");
  }

  /**
   * The configuration registered under the name; the default one for null or an unknown name.
   */
  public static Configuration getConfiguration(String name)
  {
    synchronized (_sConfigurations)
    {
      Configuration config = (name == null) ? null : _sConfigurations.get(name);
      return (config != null) ? config : _sConfigurations.get(DEFAULT_NAME);
    }
  }

  /**
   * Registers a configuration under its name (DEFAULT_NAME replaces the default one).
   */
  public static void registerConfiguration(Configuration config)
  {
    synchronized (_sConfigurations)
    {
      _sConfigurations.put(config.getName(), config);
    }
  }

  public String getName()
  {
    return _name;
  }

  /**
   * The base URL of a directory key, such as "/jsps/"; a path starting with "/" is relative to the
   * context path of the application. Null when not set.
   */
  public String getURI(Object key)
  {
    Object uri = getProperty(key);
    return (uri == null) ? null : uri.toString();
  }

  /**
   * The value of a setting, or null.
   */
  public Object getProperty(Object key)
  {
    synchronized (_properties)
    {
      return _properties.get(key);
    }
  }

  /**
   * Sets a setting (a null value removes it).
   */
  public void putProperty(Object key, Object value)
  {
    synchronized (_properties)
    {
      if (value == null)
        _properties.remove(key);
      else
        _properties.put(key, value);
    }
  }

  private static final Map<String, Configuration> _sConfigurations =
    new HashMap<String, Configuration>();

  static
  {
    registerConfiguration(new Configuration(DEFAULT_NAME));
  }

  private final String _name;
  private final Map<Object, Object> _properties = new HashMap<Object, Object>();
}
