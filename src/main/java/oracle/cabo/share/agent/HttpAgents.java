/*
 * Classifies an HTTP User-Agent header by substring markers, then builds an Agent from it.
 * getAgent sets the type first, and both the OS and the application depend on that type. It then
 * fills a capability map from the type and application and wraps everything in an AgentImpl.
 * mergeCapabilities starts from an existing agent's capabilities, overlays key/value pairs and
 * returns a new AgentImpl with the same type, application, version and OS.
 */
package oracle.cabo.share.agent;

import java.util.HashMap;
import java.util.Map;

/**
 * Agents made from HTTP User-Agent headers.
 */
public final class HttpAgents
{
  /**
   * The agent a User-Agent header describes (a desktop agent of unknown application for null).
   * PDA agents are those whose header names Windows CE, PalmOS, PocketPC or "PDA".
   */
  public static Agent getAgent(String userAgent)
  {
    // A null header becomes "", so no marker matches and the result is a desktop agent with
    // unknown OS, unknown application and version "".
    String ua = (userAgent == null) ? "" : userAgent;

    int type = Agent.TYPE_DESKTOP;
    // PDA markers are checked before phone markers, so a header naming both is a PDA.
    if (_contains(ua, _PDA_MARKERS))
      type = Agent.TYPE_PDA;
    else if (_contains(ua, _PHONE_MARKERS))
      type = Agent.TYPE_PHONE;

    int os = Agent.OS_UNKNOWN;
    // A PDA's OS is always OS_PDA whatever else the header names. Otherwise "Win" wins over "Mac"
    // and the Unix markers, so a header with "Windows" and "X11" gives OS_WINDOWS.
    if (type == Agent.TYPE_PDA)
      os = Agent.OS_PDA;
    else if (ua.indexOf("Win") >= 0)
      os = Agent.OS_WINDOWS;
    else if (ua.indexOf("Mac") >= 0)
      os = Agent.OS_MAC;
    else if (_contains(ua, _UNIX_MARKERS))
      os = Agent.OS_UNIX;

    int application = Agent.APPLICATION_UNKNOWN;
    String version = null;
    // Internet Explorer is tested first, so its "Mozilla/…compatible" prefix never makes it
    // Netscape. For example, "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)" gives version
    // "6.0". A Trident header without "MSIE " falls back to the token after "rv:".
    if ((ua.indexOf("MSIE") >= 0) || (ua.indexOf("Trident/") >= 0))
    {
      application = Agent.APPLICATION_IEXPLORER;
      version = _getVersion(ua, "MSIE ");
      if (version == null)
        version = _getVersion(ua, "rv:");
    }
    else if (type != Agent.TYPE_DESKTOP)
    {
      // A phone or PDA that is not Internet Explorer is a handheld with no version, and it is
      // never tested for Mozilla markers.
      application = Agent.APPLICATION_HANDHELD;
    }
    else if (_contains(ua, _MOZILLA_MARKERS))
    {
      application = Agent.APPLICATION_MOZILLA;
      // The first version marker present, in _MOZILLA_VERSIONS order, wins. A header with both
      // "Chrome/" and "Version/" takes the Chrome token.
      for (int i = 0; (version == null) && (i < _MOZILLA_VERSIONS.length); i++)
        version = _getVersion(ua, _MOZILLA_VERSIONS[i]);
    }
    else if (ua.startsWith("Mozilla/") && (ua.indexOf("compatible") < 0))
    {
      // Reached only by a "Mozilla/" header without "compatible" or any Gecko-like marker. For
      // example, "Mozilla/4.79 [en] (X11)" gives "4.79".
      application = Agent.APPLICATION_NETSCAPE;
      version = _getVersion(ua, "Mozilla/");
    }

    boolean desktop = (type == Agent.TYPE_DESKTOP);
    Boolean full = Boolean.valueOf(desktop);
    Map<Object, Object> caps = new HashMap<Object, Object>();
    caps.put(Agent.CAP_INTRINSIC_EVENTS, full);
    caps.put(Agent.CAP_SCRIPTING_SPEED,
             desktop ? Agent.SCRIPTING_SPEED_CAP_FAST : Agent.SCRIPTING_SPEED_CAP_NONE);
    caps.put(Agent.CAP_NAVIGATION, Boolean.TRUE);
    caps.put(Agent.CAP_EDITING, Boolean.TRUE);
    // Partial rendering is only on for desktop Internet Explorer or Mozilla agents, never for
    // Netscape or unknown ones.
    caps.put(Agent.CAP_PARTIAL_RENDERING,
             Boolean.valueOf(desktop && (application == Agent.APPLICATION_IEXPLORER ||
                                         application == Agent.APPLICATION_MOZILLA)));
    caps.put(Agent.CAP_STYLE_ATTRIBUTES, desktop ? Agent.STYLES_EXTERNAL : Agent.STYLES_INTERNAL);
    caps.put(Agent.CAP_MULTIPLE_WINDOWS, full);
    caps.put(Agent.CAP_DISABLED_FORM_ELEMENTS, full);
    caps.put(Agent.CAP_TEXT_PRESENTATION, Boolean.TRUE);

    // version is still null when no version marker matched; it is stored as "" so getAgentVersion
    // never returns null.
    return new AgentImpl(type, application, (version == null) ? "" : version, os, caps);
  }

  /**
   * An agent like the given one whose capabilities are replaced by the key/value pairs
   * (key, value, key, value...).
   */
  public static Agent mergeCapabilities(Agent agent, Object[] capabilities)
  {
    Map<Object, Object> caps = new HashMap<Object, Object>();
    // An AgentImpl's map is copied whole, keeping any extra keys. Any other Agent is asked only
    // for the nine CAP_* keys, and null answers are stored as null values.
    if (agent instanceof AgentImpl)
      caps.putAll(((AgentImpl)agent)._capabilities);
    else
      for (Object key : _ALL_CAPABILITIES)
        caps.put(key, agent.getCapability(key));

    // Pairs are applied in order, so a key given twice keeps its later value. A trailing key
    // without a value is skipped.
    for (int i = 0; i + 1 < capabilities.length; i += 2)
      caps.put(capabilities[i], capabilities[i + 1]);

    return new AgentImpl(agent.getAgentType(), agent.getAgentApplication(),
                         agent.getAgentVersion(), agent.getAgentOS(), caps);
  }

  private static boolean _contains(String s, String[] markers)
  {
    for (int i = 0; i < markers.length; i++)
      if (s.indexOf(markers[i]) >= 0)
        return true;
    return false;
  }

  // the token after the marker, up to a space, ';' or ')'; null without the marker
  private static String _getVersion(String ua, String marker)
  {
    int start = ua.indexOf(marker);
    if (start < 0)
      return null;

    start += marker.length();
    int end = start;
    // The token runs to the first space, ';' or ')' or to the end of the header. A marker at the
    // very end gives "".
    while ((end < ua.length()) && (" ;)".indexOf(ua.charAt(end)) < 0))
      end++;

    return ua.substring(start, end);
  }

  /**
   * Keeps the capability map it is given as is. getAgent and mergeCapabilities each pass a newly
   * built map.
   */
  private static final class AgentImpl implements Agent
  {
    AgentImpl(int type, int application, String version, int os, Map<Object, Object> capabilities)
    {
      _type = type;
      _application = application;
      _version = version;
      _os = os;
      _capabilities = capabilities;
    }

    public int getAgentType()
    {
      return _type;
    }

    public int getAgentApplication()
    {
      return _application;
    }

    public String getAgentVersion()
    {
      return _version;
    }

    public int getAgentOS()
    {
      return _os;
    }

    public Object getCapability(Object key)
    {
      return _capabilities.get(key);
    }

    private final int _type;
    private final int _application;
    private final String _version;
    private final int _os;
    private final Map<Object, Object> _capabilities;
  }

  private HttpAgents()
  {
  }

  private static final String[] _PDA_MARKERS =
    { "Windows CE", "PalmOS", "Palm OS", "PocketPC", "PDA" };
  private static final String[] _PHONE_MARKERS = { "UP.Browser", "WAP", "Symbian" };
  private static final String[] _UNIX_MARKERS = { "Linux", "X11", "SunOS", "Unix", "BSD" };
  private static final String[] _MOZILLA_MARKERS =
    { "Gecko", "Firefox", "Chrome", "Safari", "AppleWebKit" };
  private static final String[] _MOZILLA_VERSIONS = { "Firefox/", "Chrome/", "Version/", "rv:" };
  private static final Object[] _ALL_CAPABILITIES =
  {
    Agent.CAP_INTRINSIC_EVENTS, Agent.CAP_SCRIPTING_SPEED, Agent.CAP_NAVIGATION, Agent.CAP_EDITING,
    Agent.CAP_PARTIAL_RENDERING, Agent.CAP_STYLE_ATTRIBUTES, Agent.CAP_MULTIPLE_WINDOWS,
    Agent.CAP_DISABLED_FORM_ELEMENTS, Agent.CAP_TEXT_PRESENTATION
  };
}
