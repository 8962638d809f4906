<%@ include file="/WEB-INF/views/common/xls.jspf" %>
<% response.setHeader("Content-Disposition", "attachment; filename=meal-statistics-user.xls"); %>
<%@ include file="/WEB-INF/views/meal/count_user.jspf" %>
