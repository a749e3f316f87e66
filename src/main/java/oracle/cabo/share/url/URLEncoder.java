package oracle.cabo.share.url;

/**
 * Encodes the URLs and parameter names that rendered pages write.
 */
public interface URLEncoder
{
  /**
   * The name to write for the parameter (its encoded form in the page's URLs and forms).
   */
  public String encodeParameter(String key);

  /**
   * The URL to write for the given one (for example with session information added).
   */
  public String encodeURL(String url);

  /**
   * The URL that posts back to the current page; may be null.
   */
  public String getDefaultURL();
}
