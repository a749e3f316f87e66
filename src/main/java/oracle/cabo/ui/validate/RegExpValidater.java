package oracle.cabo.ui.validate;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Checks that the whole value matches a regular expression (the syntax common to Java and
 * JavaScript).
 */
public class RegExpValidater implements ClientValidater, ServerValidater
{
  public RegExpValidater(String pattern)
  {
    _pattern = pattern;
  }

  public String getClientValidation(RenderingContext context, UINode node)
  {
    return "new _RegExpValidater(" + ValidaterUtils.quote(_pattern) + "," +
           ValidaterUtils.getMessage(context, "DEFAULT_VALIDATION_FORMAT") + ")";
  }

  private final String _pattern;
}
