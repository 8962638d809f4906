<%@ include file="/WEB-INF/views/common/taglibs.jspf" %>
<!DOCTYPE html>
<html><head><title>请假统计</title></head>
<body>
<%@ include file="/WEB-INF/views/common/menu.jspf" %>
<h1>请假统计</h1>
<p><c:forEach var="t" items="${typeMap}"><a href="${ctx}/leave/statistics/${t.key}">${t.value}</a> </c:forEach> 共 ${COUNT} 条假条</p>
<form method="get" action="${ctx}/leave/statistics/${type}">
    从 <input name="startTime" value="<c:out value="${startTime}"/>"/> 到 <input name="endTime" value="<c:out value="${endTime}"/>"/>
    (yyyy-MM-dd HH:mm) <button type="submit">统计</button>
    <button type="submit" name="download" value="xls">导出Excel</button>
</form>
<table id="statistics" border="1">
    <tr><th>${type == 0 ? '人员' : '部门'}</th><th>待审批</th><th>通过</th><th>未通过</th><th>公假</th><th>事假</th><th>销假</th><th>合计</th><th>公假小时</th><th>事假小时</th></tr>
<c:forEach var="s" items="${statistics}">
    <tr><td><c:out value="${type == 0 ? s.userId : s.orgId}"/></td><td>${s.waitApproval}</td><td>${s.approvaled}</td><td>${s.unApproval}</td><td>${s.commonal}</td>
        <td>${s.personal}</td><td>${s.resumptionLeave}</td><td>${s.count}</td><td>${s.commonalHour}</td><td>${s.personalHour}</td></tr>
</c:forEach>
</table>
</body></html>
