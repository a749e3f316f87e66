package oracle.cabo.ui.validate;

import java.nio.charset.StandardCharsets;

/**
 * Checks that a value takes at most maximumBytes bytes in UTF-8.
 */
public class Utf8LengthValidater extends ByteLengthValidater
{
  public Utf8LengthValidater(int maximumBytes)
  {
    super(maximumBytes, StandardCharsets.UTF_8);
  }
}
