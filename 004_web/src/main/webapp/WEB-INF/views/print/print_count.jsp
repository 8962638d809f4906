<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>文印统计</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>文印统计</h1>
<%@ include file="/WEB-INF/views/print/links.jspf" %>
<fmt:formatDate var="start" value="${startDate}" pattern="yyyy-MM-dd"/><fmt:formatDate var="end" value="${endDate}" pattern="yyyy-MM-dd"/>
<form method="get" action="${ctx}/print/count">
    <input name="startDate" value="${start}"/> - <input name="endDate" value="${end}"/> <button type="submit">统计</button>
    <a href="${ctx}/print/print-count-excel?startDate=${start}&amp;endDate=${end}">导出</a>
</form>
<p>统计时间 <fmt:formatDate value="${countDate}" pattern="yyyy-MM-dd"/></p>
<%@ include file="/WEB-INF/views/print/count.jspf" %>
</body></html>
