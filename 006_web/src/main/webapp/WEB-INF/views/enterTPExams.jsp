<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>成绩录入</title></head>
<body>
<%@ include file="/WEB-INF/views/common/teacher_menu.jspf" %>
<h1>成绩录入</h1>
<form method="get" action="${ctx}/teacher/enterTPExams">
    <c:set var="selYear" value="${year}"/><c:set var="selTerm" value="${term}"/>
    <%@ include file="/WEB-INF/views/common/termyear_select.jspf" %>
    <button type="submit">查询</button>
</form>
<table id="exams" border="1">
    <tr><th>考试</th><th>年级</th><th>进度</th><th>操作</th></tr>
    <c:forEach items="${examList}" var="e">
        <tr class="exam" data-id="${e.id}"><td><c:out value="${e.name}"/></td><td><sc:orgName parameter="${e.orgId}"/></td>
            <td class="progress" data-id="${e.id}"></td>
            <td><a href="${ctx}/teacher/enterTP/${e.id}">录入</a> <a href="${ctx}/teacher/entered/${e.id}">已录入</a></td></tr>
    </c:forEach>
</table>
<script>
document.querySelectorAll('td.progress').forEach(function (td) {
    fetch('${ctx}/teacher/dataExams/' + td.dataset.id).then(function (r) { return r.json(); })
        .then(function (d) { td.textContent = d.ed + '/' + d.total; });
});
</script>
</body></html>
