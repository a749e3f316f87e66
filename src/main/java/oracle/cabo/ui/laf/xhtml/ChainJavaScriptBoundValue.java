package oracle.cabo.ui.laf.xhtml;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.data.BoundValue;

/**
 * A handler (inside a composite) that runs the root node's handler of the attribute first and
 * then the given one (XhtmlLafUtils.getChainedJS).
 */
public class ChainJavaScriptBoundValue implements BoundValue
{
  public ChainJavaScriptBoundValue(AttributeKey rootAttr, BoundValue handler)
  {
    _rootHandler = RootAttributeBoundValue.getBoundValue(rootAttr);
    _handler = handler;
  }

  public Object getValue(RenderingContext context)
  {
    return XhtmlLafUtils.getChainedJS(_rootHandler.getValue(context),
                                      _handler.getValue(context),
                                      false);
  }

  private final BoundValue _rootHandler;
  private final BoundValue _handler;
}
