<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>考勤详情</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>考勤详情 <c:out value="${AttendanceRecordCriteria.detailUsername}"/></h1>
<p><a href="${ctx}/attendance/detail/excel?detailUsername=<c:out value="${AttendanceRecordCriteria.detailUsername}"/>">导出Excel</a></p>
<table id="records" border="1">
    <tr><th>日期</th><th>签到时间</th><th>签到状态</th><th>签退时间</th><th>签退状态</th></tr>
<c:forEach var="r" items="${pageModel.pageData}">
    <tr><td>${r.id.recordDate}</td><td><fmt:formatDate value="${r.signInTime}" pattern="HH:mm:ss"/></td><td>${r.signInStatus}</td>
        <td><fmt:formatDate value="${r.signOutTime}" pattern="HH:mm:ss"/></td><td>${r.signOutStatus}</td></tr>
</c:forEach>
</table>
<%@ include file="/WEB-INF/views/common/pager.jspf" %>
</body></html>
