/*
 * Browser variant of the date field. It registers a `DateField` library scriptlet together with
 * the two function names it lists, and places an import for that library first among the
 * composite's children. The icon is a `dateButton` bean. Its destination, value, min and max
 * attributes are bound to the root node's values, and its `NodeRef` is bound to the root node
 * itself. DateButtonRenderer reads `NodeRef` to reach the field.
 */
package oracle.cabo.ui.laf.browser;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImportScriptBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.composite.RootBoundValue;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.xhtml.jsLibs.LibraryScriptlet;

public class DateFieldRenderer extends oracle.cabo.ui.laf.xhtml.DateFieldRenderer
{
  static
  {
    LibraryScriptlet lib = new LibraryScriptlet(DateFieldRenderer._DATE_FIELD_LIB,
        null,
        new String[]{"openWindow()", "SimpleDateFormat()"});
    lib.registerSelf();

    // Assigned here because the final field is declared below the static block, and the scriptlet
    // registration above does not depend on it.
    __NODE_REF = AttributeKey.getAttributeKey("NodeRef");
  }

  protected MutableUINode createCompositeUINode(UINode node)
  {
    MutableUINode data = super.createCompositeUINode(node);

    ImportScriptBean impBean = new ImportScriptBean();
    impBean.setNames(new String[]{_DATE_FIELD_LIB});

    // Index 0 places the library import ahead of every child the superclass created.
    data.addIndexedChild(0, impBean);

    return data;
  }

  protected MutableUINode createIconUINode() {
    BaseMutableUINode child = new MarlinBean("dateButton");

    BaseLafUtils.setRootBoundValue(child, UIConstants.DESTINATION_ATTR);
    BaseLafUtils.setRootBoundValue(child, UIConstants.VALUE_ATTR);
    BaseLafUtils.setRootBoundValue(child, UIConstants.MIN_VALUE_ATTR);
    BaseLafUtils.setRootBoundValue(child, UIConstants.MAX_VALUE_ATTR);
    // This binding is how DateButtonRenderer's getOnClick finds the field whose name it passes to
    // `_ldp`.
    child.setAttributeValue(__NODE_REF, RootBoundValue.getBoundValue());

    return child;
  }


  static final AttributeKey __NODE_REF;
  static private final String _DATE_FIELD_LIB = "DateField";
}
