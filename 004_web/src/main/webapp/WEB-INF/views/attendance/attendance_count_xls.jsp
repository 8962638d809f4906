<%@ include file="/WEB-INF/views/common/xls.jspf" %>
<% response.setHeader("Content-Disposition", "attachment; filename=attendance-statistics.xls"); %>
<table border="1">
    <tr><th>用户</th><th>正常签到</th><th>迟到</th><th>签到合计</th><th>正常签退</th><th>早退</th><th>签退合计</th></tr>
<c:forEach var="s" items="${pageModel.pageData}">
    <tr><td><c:out value="${s.userId}"/></td><td>${s.signIn}</td><td>${s.lateSignIn}</td><td>${s.totalSignIn}</td>
        <td>${s.signOut}</td><td>${s.earlySignOut}</td><td>${s.totalSignOut}</td></tr>
</c:forEach>
</table>
