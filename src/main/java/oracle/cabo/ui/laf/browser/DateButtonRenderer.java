/*
 * Renders the button that opens a date picker for a date field, as an image link whose click runs
 * a client-side script call instead of navigating. prerender asks the page to include a registered
 * scriptlet that writes the `_configName`, `_enc` and `_contextURI` script variables. getOnClick
 * builds an `_ldp(...)` call from the parent form name, the field's transformed name and optional
 * min, max and destination values. The field node comes from the `NodeRef` attribute that
 * DateFieldRenderer binds on this button. The image falls back to the colorized date picker icon,
 * and the tooltip to a translated string.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.browser.jsLibs.JspDirScriptlet;
import oracle.cabo.ui.laf.xhtml.ImageRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.laf.xhtml.jsLibs.Scriptlet;

public class DateButtonRenderer extends ImageRenderer
{
  // Set before the static block below registers the scriptlet under it.
  static private final Object _DATE_BUTTON_SCRIPTLET_KEY = new Object();

  /**
   * Registration runs at class load, so the scriptlet exists under its key before any prerender
   * can request it.
   */
  static
  {
    (new DBScriptlet()).registerSelf();
  }

  protected void prerender(
    RenderingContext rdctx,
    UINode           node
    ) throws IOException
  {
    // Requests the scriptlet by key so the script variables it writes become part of the page
    // along with this button.
    XhtmlLafUtils.addLib(rdctx, _DATE_BUTTON_SCRIPTLET_KEY);
    super.prerender(rdctx, node);
  }

  protected Object getSource(
    RenderingContext rdctx,
    UINode           node
    )
  {
    Object src = super.getSource(rdctx, node);

    // The colorized date picker icon is used only when the superclass yields no source for the
    // node.
    if (src == null)
    {
      src = XhtmlLafRenderer.getColorizedIconURI(rdctx,
                                 XhtmlLafConstants.DATE_PICKER_ICON_KEY);
    }

    return src;
  }


  protected Object getShortDesc(
    RenderingContext rdctx,
    UINode           node
    )
  {
    // No tooltip is produced in inaccessible mode; otherwise the `DATE_BUTTON_TIP` translation is
    // returned.
    if (BaseLafRenderer.isInaccessibleMode(rdctx))
      return null;

    return BaseLafRenderer.getTranslatedValue(rdctx, "DATE_BUTTON_TIP");
  }



  protected Object getOnClick(
    RenderingContext rdctx,
    UINode           node
    )
  {
    String retval = null;

    // `DateFieldRenderer.createIconUINode` binds `NodeRef` to the root node. If it resolves to
    // null, no onclick is produced and this method returns null.
    UINode fieldNode = (UINode)
        node.getAttributeValue(rdctx, DateFieldRenderer.__NODE_REF);

    if (fieldNode != null)
    {
      StringBuffer buff = new StringBuffer(100);
      buff.append("_ldp('");
      buff.append(BaseLafRenderer.getParentFormName(rdctx));
      buff.append("','");
      buff.append(getTransformedName(rdctx, fieldNode));
      buff.append('\'');


      String minTime = _getLongDate(rdctx, node, UIConstants.MIN_VALUE_ATTR);
      String maxTime = _getLongDate(rdctx, node, UIConstants.MAX_VALUE_ATTR);
      Object onSelect = node.getAttributeValue(rdctx,
                                               UIConstants.DESTINATION_ATTR);
      // Arguments are positional, so min is written whenever any later argument exists, with
      // `(void 0)` as an undefined placeholder. For example, with only destination `x` set, the
      // result is `_ldp('f','n',(void 0),(void 0),'x'); return false`. With only min 1000 set, it
      // is `_ldp('f','n',1000); return false`.
      if ((minTime != null) || (maxTime != null) || (onSelect != null))
      {
        buff.append(',');

        if (minTime != null)
        {
          buff.append(minTime);
        }
        else
        {
          buff.append("(void 0)");
        }
      }

      if ((maxTime != null) || (onSelect != null))
      {
        buff.append(',');

        if (maxTime != null)
        {
          buff.append(maxTime);
        }
        else
        {
          buff.append("(void 0)");
        }
      }

      if (onSelect != null)
      {
        buff.append(",'");
        buff.append(onSelect);
        buff.append('\'');
      }

      // `return false` keeps the browser from following the `#` href that getDestination supplies.
      buff.append("); return false");
      retval = buff.toString();
    }

    return retval;
  }
  protected Object getDestination(
    RenderingContext rdctx,
    UINode           node
    )
  {
    return "#";
  }

  /**
   * Produces the attribute as epoch milliseconds in decimal text, or null when it is absent or not
   * convertible. For example, a Date 1000 ms after the epoch yields `1000`.
   */
  private static String _getLongDate(
    RenderingContext rdctx,
    UINode           node,
    AttributeKey     keyAttr
    )
  {
    String retval = null;
    Date attrValue = _getTimeAttrDate(rdctx, node, keyAttr, null);

    if (attrValue != null)
      retval = String.valueOf(attrValue.getTime());

    return retval;
  }

  private static Date _getTimeAttrDate(
    RenderingContext rdctx,
    UINode           node,
    AttributeKey     keyAttr,
    Date             defVal
    )
  {
    // Numbers are taken as epoch milliseconds and Calendars through `getTime`. Any other type
    // leaves `defVal`, which is null for this class's only caller.
    Date retval = defVal;

    Object attrVal = node.getAttributeValue(rdctx, keyAttr);

    if (attrVal instanceof Date)
      retval = (Date)attrVal;
    else if (attrVal instanceof Number)
      retval = new Date(((Number)attrVal).longValue());
    else if (attrVal instanceof Calendar)
      retval = ((Calendar)attrVal).getTime();
    // also accept a date string; unparsable strings yield the default
    else if (attrVal instanceof String)
    {
      try
      {
        // Uses the `Date(String)` constructor, whose `IllegalArgumentException` on bad input is
        // swallowed below.
        retval = new Date((String)attrVal);
      }
      catch (IllegalArgumentException iae)
      {
      }
    }

    return retval;
  }

  protected void renderHAlign(
    RenderingContext rdctx,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = rdctx.getOutputMethod();
    // Writes `align="absmiddle"` for every node, ignoring any alignment attribute on it.
    out.writeAttribute("align", "absmiddle");
  }

  /**
   * Writes the page-level script variables for the date button. The JSP directory scriptlet is
   * embedded first, and then the variables are written as single-quoted JavaScript strings.
   */
  static private class DBScriptlet extends Scriptlet
  {
    public DBScriptlet()
    {
      super();
    }

    public Object getScriptletKey()
    {
      return _DATE_BUTTON_SCRIPTLET_KEY;
    }

    protected void outputScriptletContent(
      RenderingContext rdctx
      ) throws IOException
    {
      JspDirScriptlet.sharedInstance().embedInScriptTag(rdctx);

      OutputMethod out = rdctx.getOutputMethod();
      out.writeText("var _configName='");
      out.writeText(rdctx.getConfiguration().getName());
      out.writeText("';");

      String enc = BaseLafUtils.getOutputEncoding(rdctx);

      // `_enc` is written only when an output encoding is known, and `_contextURI` only when the
      // context URI property is set.
      if (enc != null)
      {
        out.writeText("var _enc='");
        out.writeText(enc);
        out.writeText("';");
      }

      String contextURI = (String)rdctx.getProperty("http://xmlns.oracle.com/uix/ui",
                                                    RenderingContext.CONTEXT_URI_PROPERTY);
      if (contextURI != null)
      {
        out.writeText("var _contextURI='");
        out.writeText(contextURI);
        out.writeText("';");
      }
    }
  }

}
