<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>统计更新</title></head>
<body>
<%@ include file="/WEB-INF/views/common/manager_menu.jspf" %>
<h1>统计更新</h1>
<form method="get" action="${ctx}/statistics/toUpdate">
    <c:set var="selYear" value="${YEAR}"/><c:set var="selTerm" value="${TERM}"/>
    <%@ include file="/WEB-INF/views/common/termyear_select.jspf" %>
    <button type="submit">查询</button>
</form>
<p id="result"></p>
<table id="exams" border="1">
    <tr><th>考试</th><th>上次统计</th><th>此后的成绩修改</th><th></th></tr>
    <c:forEach items="${EXAMS}" var="e">
        <tr class="exam" data-id="${e.id}"><td><c:out value="${e.name}"/></td><td><fmt:formatDate value="${e.lastestStatisticsTime}" pattern="yyyy-MM-dd HH:mm"/></td>
            <td><c:forEach items="${REASONMAP[e.id]}" var="r"><sc:userName parameter="${r.studentId}"/>：<c:out value="${r.reason}"/>；</c:forEach></td>
            <td><button onclick="post('${ctx}/statistics/doUpdate/${e.id}', '', function (t) { document.getElementById('result').innerHTML = JSON.parse(t).msg; })">更新统计</button></td></tr>
    </c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/post.jspf" %>
</body></html>
