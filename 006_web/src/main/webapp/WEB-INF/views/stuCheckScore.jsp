<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>我的成绩</title></head>
<body>
<h1>我的成绩 <span id="uid"><c:out value="${uid}"/></span></h1>
<form method="get" action="${ctx}/student/stuCheckScore">
    <select name="examid">
        <c:forEach items="${examList}" var="e">
            <option value="${e.id}" <c:if test="${e.id == examid}">selected</c:if>><c:out value="${e.name}"/></option>
        </c:forEach>
    </select>
    <button type="submit">查看</button>
    <a href="${ctx}/student/studentPersonalTracking">成绩跟踪</a>
</form>
<h2 id="title"><c:out value="${title}"/></h2>
<table id="scores" border="1">
    <tr><th>科目</th><th>成绩</th><th>等第</th><th>班级排名</th><th>年级排名</th></tr>
    <c:forEach items="${list}" var="z">
        <tr>
            <td><sc:courseName parameter="${z.examSubject.jctb010403}"/></td>
            <td class="score"><c:out value="${z.jcxs020305}"/></td>
            <td><c:out value="${DDMAP[z.jcxs020306]}"/></td>
            <td class="crank" data-subject="${z.examSubject.jctb010403}"></td>
            <td class="grank" data-subject="${z.examSubject.jctb010403}"></td>
        </tr>
    </c:forEach>
</table>
<script>
document.querySelectorAll('td.crank, td.grank').forEach(function (td) {
    var body = 'eid=${examid}&subject=' + encodeURIComponent(td.dataset.subject) + '&cid=${cid}';
    fetch('${ctx}/student/' + (td.className === 'crank' ? 'getCRank' : 'getGRank'), {method: 'POST',
        headers: {'Content-Type': 'application/x-www-form-urlencoded'}, body: body})
        .then(function (r) { return r.text(); }).then(function (t) { td.textContent = t; });
});
</script>
</body></html>
