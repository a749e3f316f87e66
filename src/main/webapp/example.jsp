<%@ page contentType="text/html;charset=UTF-8" session="false" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://xmlns.oracle.com/uix/ui/jsp" prefix="uix" %>
<%-- The tag library at work. ?configName= names the configuration (look and feel);
     ?show=catch|categories|headerInstructions picks the switcher's case; ?event=show opens
     the hideShow (its link sends it). --%>
<html>
<uix:renderingContext configName="${param.configName}">
  <uix:bundle class="oracle.cabo.ui.laf.browser.resource.BLAFBundle" name="blaf"/>
  <uix:head title="Tag library example">
    <uix:importScript names="MarlinCore"/>
  </uix:head>
  <body>
  <uix:form id="demoForm" name="demo" destination="example.jsp">
    <uix:formValue name="step" value="1"/>
    <uix:formParameter name="action"/>
    <uix:button text="Save" destination="example.jsp?saved=1" onFocus="window.status='Save'"/>
    <uix:button textBinding="CANCEL_BUTTON_LABEL@blaf" destination="example.jsp"/>
    <uix:cellFormat hAlign="center" width="50%" headers="sortHeader" shortText="Sort">
      <uix:image source="images/m-sort.gif" shortDesc="Sort" borderWidth="1"
                 longDescURL="example.jsp?about=sort" imageMapType="server"/>
    </uix:cellFormat>
    <uix:importScript names="MarlinCore"/>
    <uix:hideShow disclosed="${param.event == 'show'}"
                  disclosedText="Hide details" undisclosedText="Show details">
      <uix:formattedText text="The <b>details</b> of the form."/>
    </uix:hideShow>
  </uix:form>
  <uix:switcher childName="${param.show}" defaultCase="none">
    <uix:case name="none"><uix:formattedText text="No case chosen."/></uix:case>
    <uix:catch><uix:formattedText text="The catch child."/></uix:catch>
    <uix:categories><uix:formattedText text="The categories child."/></uix:categories>
    <uix:headerInstructions>
      <uix:formattedText text="The headerInstructions child."/>
    </uix:headerInstructions>
  </uix:switcher>
  </body>
</uix:renderingContext>
</html>
