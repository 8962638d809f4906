<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>考勤统计</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>考勤统计</h1>
<form method="get" action="${ctx}/attendance/statis">
    从 <input name="startDate" value="<fmt:formatDate value="${startDate}" pattern="yyyy-MM-dd"/>"/>
    到 <input name="endDate" value="<fmt:formatDate value="${endDate}" pattern="yyyy-MM-dd"/>"/>
    <button type="submit">统计</button>
    <a href="${ctx}/attendance/statis-xls?startDate=<fmt:formatDate value="${startDate}" pattern="yyyy-MM-dd"/>&amp;endDate=<fmt:formatDate value="${endDate}" pattern="yyyy-MM-dd"/>">导出Excel</a>
</form>
<p>共 ${TOTAL_RECORD} 人</p>
<table id="statistics" border="1">
    <tr><th>用户</th><th>正常签到</th><th>迟到</th><th>签到合计</th><th>正常签退</th><th>早退</th><th>签退合计</th></tr>
<c:forEach var="s" items="${pageModel.pageData}">
    <tr><td><c:out value="${s.userId}"/></td><td>${s.signIn}</td><td>${s.lateSignIn}</td><td>${s.totalSignIn}</td>
        <td>${s.signOut}</td><td>${s.earlySignOut}</td><td>${s.totalSignOut}</td></tr>
</c:forEach>
</table>
</body></html>
