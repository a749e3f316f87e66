package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseErrorUtils;

/**
 * Resolves "prefix:name" strings against the namespace prefixes in scope.
 */
public final class NamespaceUtils
{
  /**
   * Returns the namespace and name of "prefix:name"; a name without a prefix is in the default
   * namespace. Null, after logging an error, when the prefix is not bound.
   */
  public static NamespaceURI createNamespaceURI(ParseContext context, String qname)
  {
    int colon = qname.indexOf(':');
    String prefix = (colon < 0) ? "" : qname.substring(0, colon);
    String namespace = context.getNamespaceURI(prefix);
    if ((namespace == null) && (colon >= 0))
    {
      ParseErrorUtils.log(context, "Namespace prefix \"" + prefix + "\" of \"" + qname +
                          "\" is not bound", null, 0);
      return null;
    }

    return new NamespaceURI(namespace, qname.substring(colon + 1));
  }

  private NamespaceUtils()
  {
  }
}
