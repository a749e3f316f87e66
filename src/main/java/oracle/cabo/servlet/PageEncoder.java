package oracle.cabo.servlet;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.state.State;

/**
 * Writes and reads the controller's URLs:
 * <code>&lt;context&gt;&lt;servlet&gt;/&lt;page name&gt;?_p.&lt;property&gt;=v&amp;_s.&lt;state key&gt;=v&amp;event=e&amp;&lt;parameter&gt;=v</code>.
 */
public class PageEncoder
{
  /** The request parameter naming the event. */
  public static final String EVENT_PARAM = "event";

  PageEncoder(BajaContext context)
  {
    _context = context;
  }

  /**
   * Returns the URL of the page (properties and state included).
   */
  public String encodePageURL(Page page)
  {
    return encodePageAndEvent(true, page, null, null);
  }

  /**
   * Returns the URL sending the event with the parameters to the request's page.
   */
  public String encodeEventURL(String event, Map parameters)
  {
    return encodePageAndEvent(true, _context.getPage(), event, parameters);
  }

  /**
   * Returns the URL sending the event (may be null) with the parameters (may be null) to the page
   * (null: the request's URL), with the page's state when withState is true.
   */
  public String encodePageAndEvent(
    boolean withState,
    Page    page,
    String  event,
    Map     parameters)
  {
    HttpServletRequest request = _context.getServletRequest();
    String url = (page == null) ? request.getRequestURI() :
      request.getContextPath() + request.getServletPath() + "/" +
      _encode(page.getName()).replace("+", "%20").replace("%2F", "/");
    return _encode(url, page, withState, event, parameters);
  }

  /**
   * Returns the URL sending the event with the parameters to the destination URL, adding the
   * page's properties and state when the page is not null.
   */
  public String encodePageAndEvent(
    String destination,
    Page   page,
    String event,
    Map    parameters)
  {
    return _encode(destination, page, true, event, parameters);
  }

  /**
   * Returns the page the request's URL names (null when it names none), with its properties and
   * state (empty when the URL carries none).
   */
  Page decodePage()
  {
    HttpServletRequest request = _context.getServletRequest();
    String path = request.getPathInfo();
    if ((path == null) || (path.length() < 2) || path.contains(".."))
      return null;

    Page page = new Page(path.substring(1));
    MutableState state = new MutableState();
    for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet())
    {
      String name = entry.getKey();
      if (name.startsWith(_PROPERTY_PREFIX))
        page.setProperty(name.substring(_PROPERTY_PREFIX.length()), entry.getValue()[0]);
      else if (name.startsWith(_STATE_PREFIX))
        state.putValue(name.substring(_STATE_PREFIX.length()), entry.getValue()[0]);
    }

    page.setState(state);
    return page;
  }

  private String _encode(
    String  url,
    Page    page,
    boolean withState,
    String  event,
    Map     parameters)
  {
    StringBuilder query = new StringBuilder();
    if (page != null)
    {
      for (Iterator<String> names = page.getPropertyNames(); names.hasNext();)
      {
        String name = names.next();
        _append(query, _PROPERTY_PREFIX + name, page.getProperty(name));
      }

      State state = page.getState();
      if (withState && (state != null))
      {
        for (Iterator<Object> keys = state.getKeys(); keys.hasNext();)
        {
          Object key = keys.next();
          _append(query, _STATE_PREFIX + key, state.getValue(key));
        }
      }
    }

    _append(query, EVENT_PARAM, event);
    if (parameters != null)
    {
      for (Object entry : parameters.entrySet())
        _append(query, String.valueOf(((Map.Entry)entry).getKey()), ((Map.Entry)entry).getValue());
    }

    if (query.length() > 0)
      url = url + ((url.indexOf('?') < 0) ? '?' : '&') + query;

    return _context.getServletResponse().encodeURL(url);
  }

  private static void _append(StringBuilder query, String name, Object value)
  {
    if (value == null)
      return;

    if (query.length() > 0)
      query.append('&');
    query.append(_encode(name)).append('=').append(_encode(value.toString()));
  }

  private static String _encode(String text)
  {
    return URLEncoder.encode(text, StandardCharsets.UTF_8);
  }

  private final BajaContext _context;

  private static final String _PROPERTY_PREFIX = "_p.";
  private static final String _STATE_PREFIX = "_s.";
}
