/*
 * Supplies display strings keyed by names such as TABLE_PAGE; ListResourceBundle looks keys up in
 * the pairs that getContents returns.
 */
package oracle.cabo.ui.xml.schemas.resource;

import java.util.ListResourceBundle;

public class MetadataBundle extends ListResourceBundle
{

    public MetadataBundle()
    {
    }

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a {key, value} pair; a null key or value makes the bundle throw
     * NullPointerException on its first lookup.
     */
    static final Object contents[][] = {
        {
            "DISPLAY_NAME", "uiXML Components"
        }, {
            "BC4J_PAGE", "uiXML BC4J"
        }, {
            "FORM_PAGE", "uiXML Form"
        }, {
            "LAYOUTS_PAGE", "uiXML Layouts"
        }, {
            "MESSAGE_PAGE", "uiXML Message Components"
        }, {
            "PAGELAYOUT_PAGE", "uiXML pageLayout"
        }, {
            "SIMPLE_PAGE", "uiXML Simple Components"
        }, {
            "TABLE_PAGE", "uiXML Table Components"
        }, {
            "EVENTS_GROUP", "Events"
        }
    };

}
