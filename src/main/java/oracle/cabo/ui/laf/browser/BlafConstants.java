package oracle.cabo.ui.laf.browser;

import oracle.cabo.ui.laf.html.HtmlLafConstants;

/**
 * Constants of the browser look and feel; its icon keys are the *_ICON_KEY constants it
 * inherits.
 */
public interface BlafConstants extends HtmlLafConstants
{
}
