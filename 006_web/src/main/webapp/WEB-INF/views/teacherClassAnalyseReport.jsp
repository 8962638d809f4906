<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>班级分析图表</title></head>
<body>
<h1><c:out value="${columnTitle}"/></h1>
<h2><c:out value="${subTitle}"/>（<c:out value="${yText}"/>）</h2>
<%-- the chart's data as a table: one row per series, one column per category --%>
<table id="chart" border="1"></table>
<c:if test="${not empty pies}">
    <table id="pies" border="1">
        <c:forEach items="${pies}" var="p"><tr><c:forEach items="${p}" var="v"><td><c:out value="${v}"/></td></c:forEach></tr></c:forEach>
    </table>
</c:if>
<script>
var series = ${empty series ? '[]' : series}, categories = '${fn:escapeXml(xCategorie)}'.split(',').filter(function (c) { return c; });
var html = '<tr><th></th>' + categories.map(function (c) { return '<th>' + c + '</th>'; }).join('') + '</tr>';
series.forEach(function (s) {
    html += '<tr><th>' + s.name + '</th>' + (s.data || []).map(function (d) { return '<td>' + (d == null ? '' : d) + '</td>'; }).join('') + '</tr>';
});
document.getElementById('chart').innerHTML = html;
</script>
</body></html>
