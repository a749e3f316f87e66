package oracle.cabo.ui.laf.html;

/**
 * Class to handle urlInclude nodes.
 */
public class UrlIncludeRenderer
  extends oracle.cabo.ui.laf.base.UrlIncludeRenderer
{
}
