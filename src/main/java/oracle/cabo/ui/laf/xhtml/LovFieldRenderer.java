package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.BaseRenderer;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.collection.FixedDelegatingAttributeMap;
import oracle.cabo.ui.collection.IndexedAttributeMap;
import oracle.cabo.ui.composite.RootAttributeMap;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.LafTranslatedBoundValue;

/**
 * Renders a field with a button beside it (a list of values field: the button goes to the
 * field's destination) as a composite: a text input taking the field's attributes, a spacer and
 * the icon node, side by side. prerender runs inside the composite, before them, with the field.
 */
public class LovFieldRenderer extends XhtmlLafRenderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    UINode tree;
    synchronized (this)
    {
      if (_tree == null)
        _tree = createCompositeUINode(node);
      tree = _tree;
    }
    UINodeRenderer.renderInCompositeContext(context, node, tree);
  }

  /**
   * Creates the composite tree (shared by every field this renderer draws).
   */
  protected MutableUINode createCompositeUINode(UINode node)
  {
    MutableUINode root = new CompositeRoot();
    root.addIndexedChild(createTextField());
    root.addIndexedChild(createSpacerUINode());
    root.addIndexedChild(createIconUINode());
    return root;
  }

  /**
   * Creates the text input, which takes the field's attributes.
   */
  protected MutableUINode createTextField()
  {
    MarlinBean field = new MarlinBean("textInput");
    field.setAttributeMap(new FixedDelegatingAttributeMap(new IndexedAttributeMap(),
                                                          RootAttributeMap.getAttributeMap()));
    return field;
  }

  protected MutableUINode createSpacerUINode()
  {
    return new SpacerBean(4, 1);
  }

  /**
   * Creates the button going to the field's destination.
   */
  protected MutableUINode createIconUINode()
  {
    ButtonBean button = new ButtonBean();
    button.setAttributeValue(UIConstants.TEXT_ATTR, new LafTranslatedBoundValue("LOV_BUTTON_TEXT"));
    BaseLafUtils.setRootBoundValue(button, UIConstants.DESTINATION_ATTR);
    BaseLafUtils.setRootBoundValue(button, UIConstants.ON_CLICK_ATTR);
    BaseLafUtils.setRootBoundValue(button, UIConstants.SHORT_DESC_ATTR);
    BaseLafUtils.setRootBoundValue(button, UIConstants.DISABLED_ATTR);
    return button;
  }

  /**
   * Called inside the composite, before the text input, with the field node; nothing here.
   */
  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
  }

  // The root of the composite: calls prerender with the field, then renders its children
  private class CompositeRoot extends BaseMutableUINode
  {
    CompositeRoot()
    {
      super(UIConstants.MARLIN_NAMESPACE, "_fieldComposite");
    }

    protected Renderer getRenderer(RenderingContext context)
    {
      return _rootRenderer;
    }
  }

  private final Renderer _rootRenderer = new BaseRenderer()
  {
    protected void prerender(RenderingContext context, UINode node) throws IOException
    {
      LovFieldRenderer.this.prerender(context, context.getParentContext().getAncestorNode(0));
    }
  };

  private UINode _tree;
}
