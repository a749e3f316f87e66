/*
 * Declares an empty subclass, so every inherited member comes unchanged from BLAFBundle.
 */
package oracle.cabo.ui.laf.browser.resource;

public class BLAFBundle_en extends BLAFBundle
{
}
