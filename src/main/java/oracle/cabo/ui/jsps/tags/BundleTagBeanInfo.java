/*
 * Describes BundleTag's two tag attributes to JavaBeans introspection, mapping "class" to
 * setBundleClass and "name" to setName.
 */
package oracle.cabo.ui.jsps.tags;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class BundleTagBeanInfo extends SimpleBeanInfo
{
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    return _sPropertyDescriptors;
  }

  static private PropertyDescriptor[] _sPropertyDescriptors;
  static {
    try {
      // Write-only properties: no read method, only a setter
      PropertyDescriptor className =
        new PropertyDescriptor("class", BundleTag.class, null,
                               "setBundleClass"
                               );
      PropertyDescriptor name =
        new PropertyDescriptor("name", BundleTag.class, null,
                               "setName"
                               );
      _sPropertyDescriptors = new PropertyDescriptor[]{ className, name };
    }
    catch (IntrospectionException ie)
    {
    }
  }
}
