<%@ page contentType="text/html;charset=UTF-8" session="false" trimDirectiveWhitespaces="true" %>
<%@ page import="java.util.*, oracle.cabo.ui.RenderingContext, oracle.cabo.ui.data.*,
                 oracle.cabo.ui.data.bean.BeanAdapterUtils, oracle.cabo.ui.data.tree.ClientStateHGridDataProxy,
                 oracle.cabo.ui.jsps.tags.RenderingContextTag" %>
<%@ taglib uri="http://xmlns.oracle.com/uix/ui/jsp" prefix="uix" %>
<%-- An hGrid whose expand/collapse, focus and expand/collapse all state the page keeps on the
     client: its proxy submits the form with event, source, state, root and node; the page makes
     the proxy from them. --%>
<%!
  static Map node(String text, String expandable, Map... children)
  {
    Map node = new HashMap();
    node.put("text", text);
    node.put("expandable", expandable);
    node.put("nodes", Arrays.asList(children));
    return node;
  }
%>
<%
  String event = request.getParameter("event");
  String state = request.getParameter("state");
  String root = request.getParameter("root");
  ClientStateHGridDataProxy proxy;
  if (!"files".equals(request.getParameter("source")))
    proxy = new ClientStateHGridDataProxy();
  else if ("expand".equals(event))
    proxy = new ClientStateHGridDataProxy(state, root, request.getParameter("node"));
  else if ("focus".equals(event))
    proxy = new ClientStateHGridDataProxy(state, root);
  else
    proxy = new ClientStateHGridDataProxy(state, root, "expandAll".equals(event));

  final Map data = new HashMap();
  data.put("proxy", proxy);
  data.put("tree", node("Documents", "expanded",
                        node("Reports", "collapsed", node("2023", "collapsed", node("Q4", null)),
                                                     node("2024", null)),
                        node("Letters", null)));
%>
<html>
<uix:renderingContext>
<%
  RenderingContextTag.__getRenderingContext(pageContext, false).addDataProvider(new DataProvider()
  {
    public void init(RenderingContext context) {}
    public void cleanup(RenderingContext context) {}
    public DataObject getDataObject(RenderingContext context, String namespace, String name)
    {
      return "".equals(namespace) && "hgrid".equals(name)
        ? BeanAdapterUtils.getAdapter(context, data) : null;
    }
  });
%>
  <uix:head title="HGrid example">
    <uix:importScript names="MarlinCore"/>
  </uix:head>
  <body>
  <uix:form name="main" method="get">
    <uix:hGrid id="files" formSubmitted="true"
               proxyBinding="proxy@hgrid" treeDataBinding="tree@hgrid"/>
  </uix:form>
  </body>
</uix:renderingContext>
</html>
