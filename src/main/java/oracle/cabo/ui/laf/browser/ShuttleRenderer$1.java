/*
 * Declares an empty package-private class with no fields or methods.
 */
package oracle.cabo.ui.laf.browser;

class ShuttleRenderer$1
{
}
