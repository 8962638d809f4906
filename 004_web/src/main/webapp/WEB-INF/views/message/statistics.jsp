<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>阅读统计</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1><c:out value="${CLASSIFICATION.name}"/> 阅读统计</h1>
<form method="get" action="${ctx}/message/statistics/${CLASSIFICATION.id}">从 <input name="startTime" value="${startTime}"/> 到 <input name="endTime" value="${endTime}"/> (yyyy-MM-dd)
    <button type="submit">统计</button> <a href="${ctx}/message/statistics-xls/${CLASSIFICATION.id}?startTime=${startTime}&amp;endTime=${endTime}">导出</a></form>
<p>消息 <span id="message-count">${count}</span> 条</p>
<%@ include file="/WEB-INF/views/message/statistics_table.jspf" %>
</body></html>
