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
    /**
     * This is filled in by the first conditional below and reused by the second.
     */
    static Class bundleTagClass;
  static {
    // If IntrospectionException is thrown, _sPropertyDescriptors stays null, and
    // getPropertyDescriptors returns null.
    try {
      // Write-only properties: no read method, only a setter
      PropertyDescriptor className =
        new PropertyDescriptor("class", bundleTagClass == null ? bundleTagClass = classForName("oracle.cabo.ui.jsps.tags.BundleTag") : bundleTagClass, null,
                               "setBundleClass"
                               );
      PropertyDescriptor name =
        new PropertyDescriptor("name", bundleTagClass == null ? bundleTagClass = classForName("oracle.cabo.ui.jsps.tags.BundleTag") : bundleTagClass, null,
                               "setName"
                               );
      _sPropertyDescriptors = new PropertyDescriptor[]{ className, name };
    }
    catch (IntrospectionException ie)
    {
    }
  }
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // The checked exception is rethrown as an Error so a failure can leave the static
            // initializer.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
