<%@ include file="/WEB-INF/views/common/xls.jspf" %>
<% response.setHeader("Content-Disposition", "attachment; filename=buy-statistics-apply-org.xls"); %>
<c:set var="statisName" value="部门"/><c:set var="statisOrg" value="true"/>
<%@ include file="/WEB-INF/views/buy/statis_xls.jspf" %>
