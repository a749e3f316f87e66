/*
 * Builds a switcher node whose renderer resolves the childName attribute, which may be bound and
 * evaluated per rendering context, and otherwise the defaultCase attribute, both set through the
 * tag's setters. A single stateless renderer is shared by every such node.
 */
package oracle.cabo.ui.jsps.tags;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Renders one of its case children: the one named by childName, else the one named by
 * defaultCase, else none. The node renders itself in any look and feel.
 */
public class SwitcherTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new BaseMutableUINode(UIConstants.MARLIN_NAMESPACE, "switcher")
    {
      @Override
      protected Renderer getRenderer(RenderingContext context)
      {
        return _RENDERER;
      }
    };
  }

  public void setChildName(String value)
  {
    setAttributeValue(_CHILD_NAME_ATTR, value);
  }

  public void setChildNameBinding(String value)
  {
    // The binding form stores a parsed bound value, so the child name is computed at each
    // rendering rather than fixed when the tag runs.
    setBoundAttributeValue(_CHILD_NAME_ATTR, parseBoundValue(value));
  }

  public void setDefaultCase(String value)
  {
    setAttributeValue(_DEFAULT_CASE_ATTR, value);
  }

  private static class SwitcherRenderer extends BaseRenderer
  {
    @Override
    protected void renderContent(RenderingContext context, UINode node) throws IOException
    {
      // The default case is tried only when childName is unset or names no child; e.g. childName
      // "b" with no child "b" and defaultCase "a" renders "a".
      if (!_renderCase(context, node, _CHILD_NAME_ATTR))
        _renderCase(context, node, _DEFAULT_CASE_ATTR);
    }

    private boolean _renderCase(RenderingContext context, UINode node, AttributeKey key)
      throws IOException
    {
      Object name = node.getAttributeValue(context, key);
      // A null name skips the lookup; a non-String name is matched by its toString form.
      UINode child = (name == null) ? null : node.getNamedChild(context, name.toString());
      if (child == null)
        return false;

      renderNamedChild(context, node, child, name.toString());
      // Returning true tells renderContent not to try the default case.
      return true;
    }
  }

  private static final AttributeKey _CHILD_NAME_ATTR = AttributeKey.getAttributeKey("childName");
  private static final AttributeKey _DEFAULT_CASE_ATTR =
    AttributeKey.getAttributeKey("defaultCase");
  private static final Renderer _RENDERER = new SwitcherRenderer();
}
