<%@ include file="/WEB-INF/views/common/xls.jspf" %>
<% response.setHeader("Content-Disposition", "attachment; filename=usecar-statistics-apply-org.xls"); %>
<c:set var="statisName" value="部门"/><c:set var="statisOrg" value="true"/>
<%@ include file="/WEB-INF/views/usecar/statis_xls.jspf" %>
