package oracle.cabo.ui.laf.xhtml;

/**
 * Renders a formParameter: a hidden input (its value, if any) that scripts set before
 * submitting, as a formValue is rendered.
 */
public class FormParameterRenderer extends FormValueRenderer
{
}
