package oracle.cabo.ui.laf.xhtml;

/**
 * Renders a piece of text.
 *
 */
public class SortableStyledTextRenderer extends StyledTextRenderer
{
}
