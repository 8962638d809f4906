<%@ include file="/WEB-INF/views/common/xls.jspf" %>
<% response.setHeader("Content-Disposition", "attachment; filename=message-statistics.xls"); %>
<h1><c:out value="${CLASSIFICATIONNAME}"/></h1>
<%@ include file="/WEB-INF/views/message/statistics_table.jspf" %>
