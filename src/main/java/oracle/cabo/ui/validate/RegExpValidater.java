package oracle.cabo.ui.validate;

import java.util.regex.Pattern;

import oracle.cabo.share.nls.LocaleContext;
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
    _compiled = Pattern.compile(pattern);
  }

  public String getClientValidation(RenderingContext context, UINode node)
  {
    return "new _RegExpValidater(" + ValidaterUtils.quote(_pattern) + "," +
           ValidaterUtils.getMessage(context, "DEFAULT_VALIDATION_FORMAT") + ")";
  }

  public boolean isValid(LocaleContext context, String value)
  {
    return (value != null) && _compiled.matcher(value).matches();
  }

  private final String  _pattern;
  private final Pattern _compiled;
}
