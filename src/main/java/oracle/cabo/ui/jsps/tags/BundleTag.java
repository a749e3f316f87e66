/*
 * Registers a resource bundle as a data provider for the enclosing UIX tag, but only once both the
 * bundle class and the data name have been set. Under a rendering-context parent, it adds a
 * provider to the rendering context that answers lookups for just this one name. Under a
 * data-scope parent, it stores the bundle provider inside a table provider kept on the parent
 * node's provider attribute. Any other parent causes an error, and the tag never evaluates its
 * body.
 */
package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.provider.BundleDataProvider;
import oracle.cabo.ui.data.provider.TableDataProvider;

public class BundleTag extends BaseTag
{
  @Override
  public int doStartTag() throws JspException
  {
    // If either attribute is missing, the tag registers nothing and simply skips its body.
    if ((_class != null) && (_name != null))
    {
      PageContext pc = getPageContext();
      RenderingContext arc = RenderingContextTag.__getRenderingContext(pc,
                                                                      true);

      Tag parent = getParent();

      if (parent instanceof RenderingContextTag)
      {
        arc.addDataProvider(new FixedBundleDataProvider(_class, _name));
      }
      else if (parent instanceof DataScopeTag)
      {
        MutableUINode uiParent = ((DataScopeTag) parent).getUINode();
        Object o = uiParent.getAttributeValue(arc, UIConstants.PROVIDER_ATTR);

        // A provider of any other type already attached to the data scope cannot be extended, so
        // the tag refuses rather than replace it.
        if ((o != null) && !(o instanceof TableDataProvider))
          throw new JspException("Cannot add <uix:bundle> to " +
                                 "<uix:dataScope>; providers have already " +
                                 "been attached.");

        TableDataProvider provider;
        if (o == null)
          provider = new TableDataProvider();
        else
          provider = (TableDataProvider) o;

        // The bundle is keyed under the empty scope and the tag's name, which reuses an existing
        // table provider or fills a new one.
        provider.put("", _name, BundleDataProvider.getDataProvider(_class));
        uiParent.setAttributeValue(UIConstants.PROVIDER_ATTR, provider);
      }
      else
        throw new JspException("<uix:bundle> must be an immediate child of " +
                               "<uix:renderingContext> or <uix:dataScope>");
    }

    return SKIP_BODY;
  }

  @Override
  public int doEndTag()
  {
    return EVAL_PAGE;
  }

  public void setBundleClass(String value)
  {
    _class = value;
  }

  public void setName(String value)
  {
    _name = value;
  }

  private static class FixedBundleDataProvider extends BundleDataProvider
  {
    protected FixedBundleDataProvider(String bundleClass, String name)
    {
      super(bundleClass);
      _dataName = name;
    }

    public DataObject getDataObject(
      RenderingContext arc,
      String           dataScope,
      String           dataName)
    {
      // This provider answers only lookups with an empty scope and exactly this name; every other
      // lookup returns null.
      if ("".equals(dataScope) && _dataName.equals(dataName))
      {
        return super.getDataObject(arc, dataScope, dataName);
      }

      return null;
    }

    private final String _dataName;
  }

  private String _class;
  private String _name;
}
