<%@ include file="/WEB-INF/views/common/xls.jspf" %>
<% response.setHeader("Content-Disposition", "attachment; filename=meal-statistics-org.xls"); %>
<%@ include file="/WEB-INF/views/meal/count_org.jspf" %>
