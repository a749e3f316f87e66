/*
 * Loads the English MetadataBundle and checks its display name. It also expects exactly nine keys,
 * so adding or removing a key fails the test.
 */
package oracle.cabo.ui.xml.schemas.resource;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MetadataBundleTest
{
  @Test
  public void testLabels()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(
      "oracle.cabo.ui.xml.schemas.resource.MetadataBundle", Locale.ENGLISH);
    assertEquals("uiXML Components", bundle.getString("DISPLAY_NAME"));
    assertEquals(9, bundle.keySet().size());
  }
}
