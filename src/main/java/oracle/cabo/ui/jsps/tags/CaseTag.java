package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class CaseTag extends BaseNamedChildTag
{
  /**
   * @see javax.servlet.jsp.tagext.Tag#doStartTag()
   */
  public int doStartTag() throws JspException
  {
    // The parent is looked up through TagUtils rather than getParent.
    Tag parent = TagUtils.getUIXTagParent(this);

    // Ensure that the parent is the switcher tag.
    if (!(parent instanceof SwitcherTag))
    {
      // A case outside a switcher fails at start, before any base-tag work runs.
      throw new JspException("<case> may only be used inside of <switchers>");
    }

    // The parent check must come first, so super.doStartTag only runs for a correctly placed case.
    return super.doStartTag();
  }

  /**
   * Set the name of the switch case.
   *
   * @param value the name of the switch case
   * @see SwitcherTag
   */
  public void setName(String value)
  {
    _name = value;
  }

  /**
   * The case name is the child name, and it is null if setName was never called.
   */
  protected String getChildName()
  {
    return _name;
  }

 private String _name;
}
