<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>每日考勤</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>每日考勤</h1>
<p><a href="${ctx}/attendance/statis">考勤统计</a> | <a href="${ctx}/attendance/time-setting">签到时间设置</a></p>
<form method="get" action="${ctx}/attendance">
    日期 <input name="attendanceDate" value="${AttendanceRecordCriteria.attendanceDate}"/>
    姓名 <input name="username" value="<c:out value="${AttendanceRecordCriteria.username}"/>"/>
    迟到超过 <input name="delayTimeHour" size="2" value="<c:out value="${delayTimeHour}"/>"/> 时
    <input name="delayTimeMin" size="2" value="<c:out value="${delayTimeMin}"/>"/> 分
    <button type="submit">查询</button>
    <a href="${ctx}/attendance/excel?attendanceDate=${AttendanceRecordCriteria.attendanceDate}">导出Excel</a>
</form>
<table id="records" border="1">
    <tr><th>用户</th><th>日期</th><th>签到时间</th><th>签到状态</th><th>签到IP</th><th>签退时间</th><th>签退状态</th><th>签退IP</th></tr>
<c:forEach var="r" items="${pageModel.pageData}">
    <tr><td><a href="${ctx}/attendance/detail?detailUsername=${r.id.username}"><c:out value="${r.id.username}"/></a></td><td>${r.id.recordDate}</td>
        <td><fmt:formatDate value="${r.signInTime}" pattern="HH:mm:ss"/></td><td>${r.signInStatus}</td><td><c:out value="${r.signInIp}"/></td>
        <td><fmt:formatDate value="${r.signOutTime}" pattern="HH:mm:ss"/></td><td>${r.signOutStatus}</td><td><c:out value="${r.signOutIp}"/></td></tr>
</c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jspf" %>
</body></html>
