<%@ page contentType="text/html;charset=UTF-8" session="false" %>
<%@ taglib uri="http://xmlns.oracle.com/uix/ui/jsp" prefix="uix" %>
<%-- A bundle tag outside renderingContext and dataScope: the page fails with its message. --%>
<uix:bundle class="oracle.cabo.ui.laf.browser.resource.BLAFBundle" name="blaf"/>
