/*
 * Overrides writeDummyContent so the wrapped output method's filler content is a single
 * non-breaking space character, written through writeText.
 */
package oracle.cabo.ui.laf.pdaHtml;

import java.io.IOException;

import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.xhtml.BRDefaultingOutputMethod;

public class NBSPDefaultingOutputMethod extends BRDefaultingOutputMethod
{
    public NBSPDefaultingOutputMethod(
        OutputMethod delegate
        )
    {
      super(delegate);
    }

    protected void writeDummyContent()
    throws IOException
    {
      writeText('\u00a0');
    }
}
