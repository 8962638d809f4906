<%@ include file="/WEB-INF/views/common/xls.jspf" %>
<% response.setHeader("Content-Disposition", "attachment; filename=buy-statistics-apply-buyer.xls"); %>
<c:set var="statisName" value="采购人"/><c:set var="statisOrg" value="false"/>
<%@ include file="/WEB-INF/views/buy/statis_xls.jspf" %>
