/*
 * Renders a styled list as a span and passes list state down to its item renderers through shared
 * rendering-context properties: the list style, the indent depth, a running item count and a
 * selected flag. In prerender, each list saves the enclosing list's values in its own local
 * properties and installs its own. Postrender puts the saved values back, so nested lists stack
 * like scopes. StyledItemRenderer reads these properties and stores count+1 for each item it
 * renders, and renderIndexedChild raises the selected flag only around the child at the selected
 * index.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Renderer for styledText.ordered.list
 * and styledText.unordered.list
 */
public class StyledListRenderer extends BlafRenderer
{
  @Override
  protected void renderBetweenIndexedChildren(
    RenderingContext context,
    UINode           node,
    int              index) throws IOException 
  {
    // When the child at this index has the user-invisible role, no separator is rendered at this
    // point.
    if (node.getIndexedChild(context, index).getNodeRole(context).satisfiesRole(UIConstants.USER_INVISIBLE_ROLE))
      return;

    UINode sep = getNamedChild(context, node, "separator");

    if (sep != null)
      renderNamedChild(context, node, sep, "separator");
    else
    {
      // Without a named separator, the default spacer div appears only if prerender found the
      // side-bar spacing flag for this list.
      if (context.getLocalProperty(0, _ADD_SEP, null) != null)
        _DEFAULT_SEPARATOR.render(context);
    }
  }

  @Override
  protected void renderIndexedChild(
    RenderingContext context, 
    UINode           node, 
    int              index
    ) throws IOException
  {
    // Stays -1 when the attribute is absent, so no child index ever matches.
    int selected = -1;
    Integer selectIndex = (Integer)
      node.getAttributeValue(context, UIConstants.SELECTED_INDEX_ATTR);
    if (selectIndex != null)
      selected = selectIndex.intValue();
    
    if (selected == index)
      context.setProperty("http://xmlns.oracle.com/uix/ui", 
                          __STYLED_SELECTED_PROPERTY, 
                          Boolean.TRUE);

    super.renderIndexedChild(context, node, index);

    // Clearing after each child keeps the flag from reaching the next sibling item.
    context.setProperty("http://xmlns.oracle.com/uix/ui", __STYLED_SELECTED_PROPERTY, null);
  }


  protected String getElementName(
    RenderingContext context, 
    UINode           node)
  {
    return "span";
  }


  @Override
  protected void prerender(
    RenderingContext context, 
    UINode           node
    ) throws IOException
  {
    super.prerender(context, node);

    // We'll render the @label immediately.
    UINode label = getNamedChild(context, node, "label");
    // The label is written before any items and before the list state below is set up.
    if (label != null)
      label.render(context);

    // clear out selection setting.
    // This is done so that inner-lists handle the value appropriately.
    context.setProperty("http://xmlns.oracle.com/uix/ui", 
                        __STYLED_SELECTED_PROPERTY, null);

    // Before we reset the __STYLED_LIST_STYLE_PROPERTY,
    // set our private var to the value, so that we
    // can reset the __STYLED_LIST_STYLE_PROPERTY in postrender.
    Object oldStyle = 
      context.getProperty("http://xmlns.oracle.com/uix/ui", __STYLED_LIST_STYLE_PROPERTY);

    // Only a non-null enclosing style is saved; postrender sets the style to null when nothing was
    // saved.
    if (oldStyle != null)
    {
      context.setLocalProperty(_STYLE_PROPERTY, oldStyle);
    }

    String style = BaseLafUtils.getStringAttributeValue(context, node, UIConstants.LIST_STYLE_ATTR);

    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        __STYLED_LIST_STYLE_PROPERTY,
                        style);

    // Before we reset the __STYLED_INDENT_PROPERTY, 
    // set our private var to the old value, so that we
    // can reset the __STYLED_INDENT_PROPERTY in postrender.
    Integer oldIndentInt =
      (Integer) context.getProperty("http://xmlns.oracle.com/uix/ui", __STYLED_INDENT_PROPERTY);

    if (oldIndentInt != null)
      context.setLocalProperty(_INDENT_PROPERTY, oldIndentInt);

    int indent = 0;

    // Example: a top-level list finds no indent and uses 0, and a list nested in it gets 1, so
    // StyledItemRenderer pads its items by 1*15 = 15 pixels.
    if (oldIndentInt != null)
    {
      // Indentation for us is always one-level deeper than that
      // of our parent.
      indent = oldIndentInt.intValue() + 1;
    }

    // Set the property.
    context.setProperty("http://xmlns.oracle.com/uix/ui", 
                        __STYLED_INDENT_PROPERTY,
                        new Integer(indent));

 

    // Before we reset the __STYLED_COUNT_PROPERTY, 
    // set our private var to the old value, so that we
    // can reset the __STYLED_COUNT_PROPERTY in postrender.
    Object oldCount =
      context.getProperty("http://xmlns.oracle.com/uix/ui", __STYLED_COUNT_PROPERTY);

    if (oldCount != null)
      context.setLocalProperty(_COUNT_PROPERTY, oldCount);

    // Resetting to zero restarts numbering for this list. Each item reads the count and then
    // stores count+1, so items get indices 0, 1, 2, which the decimal style shows as "1.", "2.",
    // "3.".
    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        __STYLED_COUNT_PROPERTY,
                        BaseLafConstants.ZERO);


    // Add a spacer between the list and items if the sidebar sets
    // the flag
    if (context.getProperty("http://xmlns.oracle.com/uix/ui", 
                                                            SideBarRenderer.__ADD_SIDE_BAR_SPACING_PROPERTY)!= null) {
        // The flag is consumed here so that lists nested inside this one do not also add spacing;
        // the local marker affects only this list's separators.
        context.setLocalProperty(_ADD_SEP, Boolean.TRUE);
        context.setProperty("http://xmlns.oracle.com/uix/ui", 
                            SideBarRenderer.__ADD_SIDE_BAR_SPACING_PROPERTY, null);
      }
      
  }

  @Override
  protected void postrender(
    RenderingContext context, 
    UINode           node
    ) throws IOException
  {
    // Restoring the enclosing values lets an outer list continue with its own style, depth and
    // numbering after a nested list ends.
    Object oldStyle =
      context.getLocalProperty(0, _STYLE_PROPERTY, null);

    if (oldStyle != null)
      context.setProperty("http://xmlns.oracle.com/uix/ui",
                          __STYLED_LIST_STYLE_PROPERTY,
                          oldStyle);
    else
      context.setProperty("http://xmlns.oracle.com/uix/ui",
                          __STYLED_LIST_STYLE_PROPERTY,
                          null);

    Object oldIndentInt =
      context.getLocalProperty(0, _INDENT_PROPERTY, null);

    if (oldIndentInt != null)
      context.setProperty("http://xmlns.oracle.com/uix/ui", 
                          __STYLED_INDENT_PROPERTY, 
                          oldIndentInt);
    else
      context.setProperty("http://xmlns.oracle.com/uix/ui", 
                          __STYLED_INDENT_PROPERTY, 
                          null);

    Object oldCount =
      context.getLocalProperty(0, _COUNT_PROPERTY, null);

    // Unlike style and indent, the count is left as it is when nothing was saved, so a top-level
    // list leaves its final count in the context.
    if (oldCount != null)
      context.setProperty("http://xmlns.oracle.com/uix/ui", 
                          __STYLED_COUNT_PROPERTY, 
                          oldCount);

    super.postrender(context, node);
  }

  static private final UINode _createDefaultSeparator()
  {
    // A div holding a 1-by-10 spacer, built once and shared by every render of this class.
    BaseMutableUINode sep = new HTMLWebBean("div");
    sep.addIndexedChild(new SpacerBean(1, 10));
    return sep;
  }

  /**
   * Keys for the local properties that hold the enclosing list's values between prerender and
   * postrender.
   */
  private static final Object 
    _COUNT_PROPERTY = new Object();
  private static final Object 
    _INDENT_PROPERTY = new Object();
  private static final Object 
    _STYLE_PROPERTY = new Object();

  // Note: these are used by the StyledItem!
  static final Object 
    __STYLED_COUNT_PROPERTY = new Object();
  static final Object 
    __STYLED_INDENT_PROPERTY = new Object();
  static final Object 
    __STYLED_LIST_STYLE_PROPERTY = new Object();
  static final Object 
    __STYLED_SELECTED_PROPERTY = new Object();

  /**
   * Local marker that prerender sets when side-bar spacing is requested.
   */
  static private final Object _ADD_SEP = new Object();
  static private final UINode _DEFAULT_SEPARATOR = _createDefaultSeparator();
}
