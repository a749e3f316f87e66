package oracle.cabo.ui.html;

import oracle.cabo.ui.BaseMutableUINode;

/**
 * A plain HTML element: rendered as itself, with its attributes and children.
 */
public class HTMLWebBean extends BaseMutableUINode
{
  public HTMLWebBean(String element)
  {
    super(HTMLRendererFactory.HTML_NAMESPACE, element);
  }
}
