<%@ include file="/WEB-INF/views/common/xls.jspf" %>
<% response.setHeader("Content-Disposition", "attachment; filename=usecar-statistics-apply-out-user.xls"); %>
<c:set var="statisName" value="司机"/><c:set var="statisOrg" value="false"/>
<%@ include file="/WEB-INF/views/usecar/statis_xls.jspf" %>
