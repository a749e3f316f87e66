/*
 * Resolves data objects during rendering. A provider taken from the current UIEventResult, if
 * there is one, is asked first for every namespace and key. Only when it returns nothing does the
 * controller namespace get served from the current page, its state, the event result, the request,
 * the session or the servlet context. init and cleanup only forward to that wrapped provider,
 * which is fixed at construction.
 */
package oracle.cabo.servlet.ui.data;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.state.State;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.data.DictionaryData;

/**
 * DataProvider implementation which is used during UIX Controller.  Supports the
 * binding namespace "http://xmlns.oracle.com/uix/controller" and the
 * following properties:
 *
 * <table><tbody>
 * <tr><th>Property</th><th>Description</th><tr>
 * <tr><td>page</td><td>Accesses the current Page</td><tr>
 * <tr><td>pageState</td><td>Accesses the State object for the current Page</td></tr>
 * <tr><td>eventResult</td><td>Accesses the EventResult (used for resetting default
 *                         property values)</td></tr>
 * <tr><td>servletContext</td><td></td></tr>
 * <tr><td>servletRequest</td><td></td></tr>
 * <tr><td>httpSession</td><td></td></tr>
 */

public class BajaDataProvider implements DataProvider
{
    /**
     * Create a BajaDataProvider which wraps an existing data provider
     * that's put up on an EventResult object.
     * @see UIEventResult
     */
    public BajaDataProvider(BajaContext bajaContext)
    {
        // Only a UIEventResult carries a provider. Any other result, or none at all, leaves
        // _resultProvider null, so every lookup falls through to the handling below.
        EventResult eventResult = EventResult.getEventResult(bajaContext);
        if (eventResult instanceof UIEventResult)
            _resultProvider = ((UIEventResult)eventResult).getDataProvider();
    }


    public DataObject getDataObject(
        RenderingContext rc,
        String namespace,
        String key)
    {
        if (_resultProvider != null)
        {
            // The wrapped provider is checked before the namespace test, so it can supply "page"
            // or any other controller key in place of the built-in objects.
            DataObject provided = _resultProvider.getDataObject(rc, namespace, key);
            if (provided != null)
                return provided;
        }

        // Handle the UIX Controller namespace
        if (namespace.equals("http://xmlns.oracle.com/uix/controller"))
        {
            // page, pageState and eventResult fall back to this shared empty object when their
            // source is null, so bindings receive an empty object rather than null. For example, a
            // request with no current Page asking for "pageState" gets this object.
            DataObject dataObject = _sEmptyDataObject;
            BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);

            if ("page".equals(key))
            {
                Page page = BajaRenderingContext.getPage(rc);
                if (page != null)
                {
                    dataObject = new PageDataObject(page);
                }
            }
            else if ("pageState".equals(key))
            {
                Page page = BajaRenderingContext.getPage(rc);
                if (page != null)
                {
                    State state = page.getState();
                    if (state != null)
                    {
                        dataObject = new StateDataObject(state);
                    }
                }
            }
            else if ("eventResult".equals(key))
            {
                EventResult eventResult =
                    EventResult.getEventResult(bajaContext);
                if (eventResult != null)
                {
                    dataObject = new EventResultDataObject(eventResult);
                }
            }
            else if ("httpSession".equals(key))
            {
                // httpSession, servletRequest and servletContext return at once and skip the empty
                // fallback; each call builds a new wrapper.
                return new HttpSessionDataObject(
                      bajaContext.getServletRequest());
            }
            else if ("servletRequest".equals(key))
            {
                return new ServletRequestDataObject(
                      bajaContext.getServletRequest());
            }
            else if ("servletContext".equals(key))
            {
                // The servlet context is looked up as a service with a null argument.
                ServletContext servletContext = (ServletContext)
                    bajaContext.getService(ServletContext.class, null);
                return new ServletContextDataObject(servletContext);
            }
            else
            {
                // An unknown key in this namespace is logged and then still returns the empty
                // object, not null.
                rc.getErrorLog().logMessage(
                    "Unknown DataObject for " +
                    "UIX Controller (Baja) namespace");
            }

            return dataObject;
        }

        // Other namespaces reach this point only when the wrapped provider is absent or returned
        // null. A null namespace fails on the equals call above.
        return null;
    }


    public void init(RenderingContext rc)
    {
        if (_resultProvider != null)
            _resultProvider.init(rc);
    }


    public void cleanup(RenderingContext rc)
    {
        if (_resultProvider != null)
            _resultProvider.cleanup(rc);
    }


    private DataProvider _resultProvider;
    /**
     * A single instance is shared by every provider and request, and it is returned directly
     * rather than copied.
     */
    private static final DataObject  _sEmptyDataObject = new DictionaryData();
}
