/*
 * Uses the HTML document renderer unchanged for this look and feel.
 */
package oracle.cabo.ui.laf.pdaHtml;

public class DocumentRenderer
  extends oracle.cabo.ui.laf.html.DocumentRenderer
{
}
