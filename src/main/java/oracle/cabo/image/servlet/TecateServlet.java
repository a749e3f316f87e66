/*
 * Exposes the inherited image servlet's GET status page and POST image rendering under another
 * class name, adding no behavior.
 */
package oracle.cabo.image.servlet;

public class TecateServlet extends ImageServlet
{
}
