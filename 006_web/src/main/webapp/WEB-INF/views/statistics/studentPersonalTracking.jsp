<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>成绩跟踪</title></head>
<body>
<p class="menu"><a href="${ctx}/student/stuCheckScore">我的成绩</a> | <a href="${ctx}/student/studentPersonalTracking">成绩跟踪</a></p>
<h1>成绩跟踪 <c:out value="${username}"/></h1>
<form method="get">
    <select name="trackingType"><c:forEach items="${SCTrackingType}" var="t"><option value="${t.code}" <c:if test="${t.code == trackingType}">selected</c:if>>${t.description}</option></c:forEach></select>
    最近 <input name="size" value="${size}" size="3"/> 次
    <p><c:forEach items="${list}" var="e"><label><input type="checkbox" name="scExamid" value="${e.id}" <c:if test="${exammap[e.id]}">checked</c:if>/><c:out value="${e.name}"/></label> </c:forEach></p>
    <button type="submit">跟踪</button>
</form>
<%@ include file="/WEB-INF/views/common/series_table.jspf" %>
<c:if test="${not empty series}">
    <table id="series" border="1"></table>
    <script>seriesTable(document.getElementById('series'), ${series}, '${fn:escapeXml(names)}'.split(',').filter(function (c) { return c; }));</script>
</c:if>
<c:forEach items="${sList}" var="s" varStatus="i">
    <h2><c:out value="${namesMap[i.count]}"/></h2>
    <table class="tracking" id="s${i.count}" border="1"></table>
    <script>seriesTable(document.getElementById('s${i.count}'), ${s}, []);</script>
</c:forEach>
</body></html>
