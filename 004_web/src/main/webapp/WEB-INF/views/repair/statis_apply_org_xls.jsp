<%@ include file="/WEB-INF/views/common/xls.jspf" %>
<% response.setHeader("Content-Disposition", "attachment; filename=repair-statistics-apply-org.xls"); %>
<c:set var="xls" value="true"/>
<fmt:formatDate var="start" value="${startDate}" pattern="yyyy-MM-dd"/><fmt:formatDate var="end" value="${endDate}" pattern="yyyy-MM-dd"/>
<%@ include file="/WEB-INF/views/repair/statis_org.jspf" %>
