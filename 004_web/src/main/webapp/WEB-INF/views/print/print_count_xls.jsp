<%@ include file="/WEB-INF/views/common/xls.jspf" %>
<% response.setHeader("Content-Disposition", "attachment; filename=print-statistics.xls"); %>
<%@ include file="/WEB-INF/views/print/count.jspf" %>
