<%@ include file="/WEB-INF/views/common/xls.jspf" %>
<% response.setHeader("Content-Disposition", "attachment; filename=attendance.xls"); %>
<table border="1">
    <tr><th>用户</th><th>日期</th><th>签到时间</th><th>签到状态</th><th>签退时间</th><th>签退状态</th></tr>
<c:forEach var="r" items="${pageModel.pageData}">
    <tr><td><c:out value="${r.id.username}"/></td><td>${r.id.recordDate}</td><td><fmt:formatDate value="${r.signInTime}" pattern="HH:mm:ss"/></td><td>${r.signInStatus}</td>
        <td><fmt:formatDate value="${r.signOutTime}" pattern="HH:mm:ss"/></td><td>${r.signOutStatus}</td></tr>
</c:forEach>
</table>
